/*
 * Runs the platform end to end in Robolectric on a JSON file. run reads the file into input and
 * builds GameActivity, whose onCreate creates and inits SPlatformWrapper from the config in input.
 * It then calls login, role, level, pay, account switch and exit in that order, and finally walks
 * the activity through its remaining lifecycle. PrintingListener prints every result, and Android
 * log lines also go to standard output, so one console shows both in the order they happened.
 */
package com.s.plugin.platform;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.s.plugin.platform.base.PlatformListener;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import sdk.newsdk.com.juhesdk.juhexykjsdk;
import sdk.newsdk.com.juhesdk.model.JuheLoginback;

/**
 * The game's part, as a game runs the platform, on the JSON file that -Dinput names: config (gid,
 * pid), account (uname, uid, token), role, level and pay. Start it with
 * {@code mvn -q test -Dtest=ExampleGame -Dinput=FILE}; it asserts nothing, and Surefire's default
 * includes leave it out of {@code mvn test}.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * Static so that GameActivity.onCreate, which Robolectric runs during setup, can read it; run
     * must assign it before building the activity, or onCreate throws NullPointerException.
     */
    static JSONObject input;

    /** The game's activity: creates and inits the platform and forwards its lifecycle to it. */
    public static class GameActivity extends Activity {

        SPlatformWrapper platform;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            platform = new SPlatformWrapper();
            // optJSONObject gives null when the file has no config object, and that null goes to
            // init unchanged.
            platform.init(this, input.optJSONObject("config"), new PrintingListener());
        }

        @Override
        protected void onStart() {
            super.onStart();
            platform.dispatchStart();
        }

        @Override
        protected void onRestart() {
            super.onRestart();
            platform.dispatchRestart();
        }

        @Override
        protected void onResume() {
            super.onResume();
            platform.dispatchResume();
        }

        @Override
        protected void onPause() {
            super.onPause();
            platform.dispatchPause();
        }

        @Override
        protected void onStop() {
            super.onStop();
            platform.dispatchStop();
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            platform.dispatchDestroy();
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            platform.dispatchNewIntent(intent);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            platform.dispatchActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onBackPressed() {
            // super runs first, so Activity's default back handling, which finishes the activity,
            // happens before the platform hears.
            super.onBackPressed();
            platform.dispatchBackPressed();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            super.onWindowFocusChanged(hasFocus);
            platform.dispatchWindowFocusChanged(hasFocus);
        }
    }

    /**
     * Prefixes each result with game heard, so listener output stands apart from the SDK's log
     * lines.
     */
    static class PrintingListener implements PlatformListener {

        public void onInitSuccess() {
            System.out.println("game heard: init success");
        }

        public void onInitFailed(String message) {
            System.out.println("game heard: init failed: " + message);
        }

        public void onLoginSuccess(Map<String, String> loginInfo) {
            System.out.println("game heard: login success: " + loginInfo);
        }

        public void onLoginFailed(String message) {
            System.out.println("game heard: login failed: " + message);
        }

        public void onLogout() {
            System.out.println("game heard: logout");
        }

        public void onPaySuccess() {
            System.out.println("game heard: pay success");
        }

        public void onPayFailed(String message) {
            System.out.println("game heard: pay failed: " + message);
        }

        public void onExitGame() {
            System.out.println("game heard: exit game");
        }
    }

    @BeforeClass
    public static void printLog() {
        // Sends the Log output that Robolectric captures to standard output, so the SDK's log
        // lines appear among the listener's prints.
        ShadowLog.stream = System.out;
    }

    /**
     * optString turns every value into text, so a JSON number such as 12 becomes "12", which
     * setRoleInfo and doPay parse back with Integer.parseInt.
     */
    private static Map<String, String> toMap(JSONObject object) {
        Map<String, String> map = new HashMap<String, String>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }

    @Test
    public void run() throws Exception {
        // Without -Dinput, System.getProperty gives null and Paths.get throws before anything
        // runs.
        input = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("input"))),
                StandardCharsets.UTF_8));
        // setup drives create, start and resume, so init and the start and resume forwards all
        // happen here.
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        SPlatformWrapper platform = activity.platform;
        System.out.println("channel " + platform.getChannelName() + ", SDK " + platform.getPlatformSDKVersion());

        JSONObject account = input.optJSONObject("account");
        // Signing in is optional; without an account object, login answers with whatever account
        // the SDK already holds.
        if (account != null) {
            juhexykjsdk.getInstance(activity).setAccount(new JuheLoginback(account.getString("uname"),
                    account.getString("uid"), account.getString("token")));
        }
        platform.doLogin();
        // role and pay must be JSON objects and level a number, or getJSONObject and getInt throw
        // JSONException.
        platform.setRoleInfo(toMap(input.getJSONObject("role")));
        platform.onRoleLevelUpgrade(input.getInt("level"));
        platform.doPay(toMap(input.getJSONObject("pay")));
        platform.doAccountSwitch();
        platform.doExit();

        controller.newIntent(new Intent("com.s.plugin.platform.NEXT"));
        // Called directly on the activity; RESULT_OK is -1, so the platform receives 1 and -1.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        activity.onBackPressed();
        controller.windowFocusChanged(false);
        // Ends with pause, stop, restart and destroy in that order, and GameActivity forwards each
        // one to the platform.
        controller.pause().stop().restart().destroy();
    }
}
