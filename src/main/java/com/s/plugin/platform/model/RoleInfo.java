/*
 * Holds the role fields that setRoleInfo parses; onRoleLevelUpgrade later replaces roleLevel.
 */
package com.s.plugin.platform.model;

/**
 * The game's current role, as the game last reported it.
 */
public class RoleInfo {

    public boolean isNewRole;
    public int roleLevel;
    public String roleId;
    public String roleName;
    public String serverId;
    public String serverName;
    public int coins;
}
