/*
 * Keeps the state that a game and one channel's subclass share. init stores the activity, config
 * and listener, then runs initSdk. The game's role and pay maps are parsed into RoleInfo and
 * PayInfo before the subclass acts. The subclass reports through the on... methods, which update
 * flags and then tell the listener. Each dispatch... call runs one protected hook that is empty
 * here. init must come first, since every report uses the listener it stores.
 */
package com.s.plugin.platform.base;

import android.app.Activity;
import android.content.Intent;

import com.s.plugin.platform.model.PayInfo;
import com.s.plugin.platform.model.PlatformOrder;
import com.s.plugin.platform.model.RoleInfo;

import java.util.Map;

import org.json.JSONObject;

/**
 * The game's entry to a channel. The game inits it with its activity, config and listener, makes
 * its calls here and forwards its activity's lifecycle; a channel's subclass does the channel's work
 * and reports each result through the on... methods, which tell the game's listener.
 */
public abstract class PlatformBase {

    /**
     * Set only by init; reports use listener without a null check, so a report made before init
     * throws NullPointerException.
     */
    private Activity activity;
    private PlatformListener listener;

    /**
     * The game's own object, stored as passed, so keys the game adds to it later show up in the
     * subclass's next read.
     */
    protected JSONObject config;
    /**
     * Each setRoleInfo or doPay overwrites the fields of these same two objects.
     */
    protected RoleInfo roleInfo = new RoleInfo();
    protected PayInfo payInfo = new PayInfo();
    protected boolean initStarted;
    /** Set when a login is asked for; cleared by its result. */
    protected boolean loginRequested;

    /**
     * Turned true by onInitSuccess; nothing here turns it back.
     */
    public boolean initDone;
    public int accountState;

    public abstract String getChannelName();

    public abstract String getPlatformSDKVersion();

    protected abstract void initSdk();

    protected abstract void pay(PlatformOrder order);

    protected abstract void onLogoutDone();

    /**
     * All three fields are stored before initSdk, so a subclass that reports from inside initSdk
     * already finds the listener.
     */
    public void init(Activity activity, JSONObject config, PlatformListener listener) {
        this.activity = activity;
        this.config = config;
        this.listener = listener;
        initSdk();
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Does nothing here, as do doAccountSwitch and doExit, unless a channel overrides them.
     */
    public void doLogin() {
    }

    public void doAccountSwitch() {
    }

    public void doExit() {
    }

    /**
     * Integer.parseInt throws NumberFormatException if roleLevel or coins is missing or not a
     * whole number, and the fields set before it keep their new values. isNewRole is true only for
     * the exact text true, so a missing key gives false; roleLevel "12" gives 12.
     */
    public void setRoleInfo(Map<String, String> info) {
        roleInfo.roleId = info.get("roleId");
        roleInfo.roleName = info.get("roleName");
        roleInfo.roleLevel = Integer.parseInt(info.get("roleLevel"));
        roleInfo.serverId = info.get("serverId");
        roleInfo.serverName = info.get("serverName");
        roleInfo.coins = Integer.parseInt(info.get("coins"));
        roleInfo.isNewRole = "true".equals(info.get("isNewRole"));
    }

    public void onRoleLevelUpgrade(int newLevel) {
        roleInfo.roleLevel = newLevel;
    }

    /** The game's pay call. */
    public void doPay(Map<String, String> info) {
        // amount is parsed first, so a bad amount throws before payInfo changes or pay runs. The
        // order carries only orderId, so pay reads the rest from payInfo.
        payInfo.amount = Integer.parseInt(info.get("amount"));
        payInfo.productId = info.get("productId");
        payInfo.productName = info.get("productName");
        payInfo.roleId = info.get("roleId");
        payInfo.roleName = info.get("roleName");
        PlatformOrder order = new PlatformOrder();
        order.orderId = info.get("orderId");
        pay(order);
    }

    public void onInitSuccess() {
        // Set before the listener is told, so a game that reads initDone in its callback sees
        // true.
        initDone = true;
        listener.onInitSuccess();
        // A login asked for while init was pending follows now.
        if (loginRequested) {
            doLogin();
        }
    }

    protected void onInitFailed(String message) {
        listener.onInitFailed(message);
    }

    protected void onLoginSuccess(Map<String, String> loginInfo) {
        // Cleared before the game hears, so a later onInitSuccess does not start the login again.
        loginRequested = false;
        listener.onLoginSuccess(loginInfo);
    }

    protected void onLoginFailed(String message) {
        loginRequested = false;
        listener.onLoginFailed(message);
    }

    public void onLogout() {
        listener.onLogout();
        onLogoutDone();
    }

    public void onPaySuccess() {
        listener.onPaySuccess();
    }

    public void onPayFailed(String message) {
        listener.onPayFailed(message);
    }

    public void onExitGame() {
        listener.onExitGame();
    }

    // The game's activity forwards its lifecycle through these public calls, each running its hook.

    public void dispatchStart() {
        onStart();
    }

    public void dispatchRestart() {
        onRestart();
    }

    public void dispatchPause() {
        onPause();
    }

    public void dispatchResume() {
        onResume();
    }

    public void dispatchStop() {
        onStop();
    }

    public void dispatchDestroy() {
        onDestroy();
    }

    public void dispatchNewIntent(Intent intent) {
        onNewIntent(intent);
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    public void dispatchBackPressed() {
        onBackPressed();
    }

    public void dispatchWindowFocusChanged(boolean hasFocus) {
        onWindowFocusChanged(hasFocus);
    }

    protected void onStart() {
    }

    protected void onRestart() {
    }

    protected void onPause() {
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected void onDestroy() {
    }

    protected void onNewIntent(Intent intent) {
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onBackPressed() {
    }

    protected void onWindowFocusChanged(boolean hasFocus) {
    }
}
