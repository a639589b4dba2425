/*
 * Carries one payment's orderId from doPay to the channel's pay.
 */
package com.s.plugin.platform.model;

/**
 * The platform's order for one payment.
 */
public class PlatformOrder {

    public String orderId;
}
