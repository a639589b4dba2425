/*
 * Supplies failure texts for the game: the init reason passes through unchanged, while login and
 * pay failures each get one fixed text.
 */
package com.s.plugin.platform.model;

/**
 * Texts that the game is handed with a failed result.
 */
public final class PlatformMessages {

    private PlatformMessages() {
    }

    public static String getInitFailedMessage(String reason) {
        return reason;
    }

    public static String getLoginFailedMessage() {
        return "登录失败";
    }

    public static String getPayExitMessage() {
        return "支付失败或取消";
    }
}
