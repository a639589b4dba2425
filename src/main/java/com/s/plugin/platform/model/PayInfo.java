/*
 * Holds the fields of the latest pay request, which doPay overwrites before every pay.
 */
package com.s.plugin.platform.model;

/**
 * What the game asks to pay for.
 */
public class PayInfo {

    public int amount;
    public String productId;
    public String productName;
    public String roleId;
    public String roleName;
}
