/*
 * Returns one fixed text for the platform's dialogs, the same on every call.
 */
package com.s.plugin.platform.ui;

/**
 * Texts of the platform's dialogs.
 */
public final class DialogMessages {

    private DialogMessages() {
    }

    public static String getExitDialogMessage() {
        return "确定要退出游戏吗？";
    }
}
