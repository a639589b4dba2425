/*
 * Receives each result the platform reports, one method per outcome; PlatformBase's on... methods
 * pass each message or login map on unchanged.
 */
package com.s.plugin.platform.base;

import java.util.Map;

/**
 * The game's side of the platform: one call for each result.
 */
public interface PlatformListener {

    void onInitSuccess();

    void onInitFailed(String message);

    void onLoginSuccess(Map<String, String> loginInfo);

    void onLoginFailed(String message);

    void onLogout();

    void onPaySuccess();

    void onPayFailed(String message);

    void onExitGame();
}
