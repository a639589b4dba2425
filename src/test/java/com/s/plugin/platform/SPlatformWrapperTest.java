/*
 * Drives SPlatformWrapper against juhexykjsdk, which logs each call under its tag and answers at
 * once on the calling thread. Each test can therefore check two lists right after its call: the
 * SDK calls read back from ShadowLog, and the results the game's listener heard. Dialog tests push
 * the wrapper's click listeners through real AlertDialog buttons, and ShadowToast shows what was
 * toasted.
 */
package com.s.plugin.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.s.plugin.platform.base.PlatformListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import sdk.newsdk.com.juhesdk.JuheXinyouCallBackNumber;
import sdk.newsdk.com.juhesdk.juhexykjsdk;
import sdk.newsdk.com.juhesdk.model.JuheLoginback;

@RunWith(RobolectricTestRunner.class)
public class SPlatformWrapperTest {

    /**
     * The listener renders login info through a TreeMap, so keys come out sorted; this is the
     * account setUp signs in, JuheLoginback("player", "u1", "t1"), read as uname, uid and token.
     */
    private static final String LOGIN = "login {token=t1, uid=u1, uname=player}";
    /**
     * The role model's text for role(...) with roleLevel 12: roleid, rolename, sid, sname and
     * coins come from the map, and the other fields hold fixed values.
     */
    private static final String ROLE = "conversion=1 level=12 experience=1 fighting=1 roleid=r1"
            + " rolename=Hero professional=无 sid=s1 sname=Server 1 sex=0 coins=500"
            + " roleData=roledata createTime=";

    private final List<String> heard = new ArrayList<String>();
    private Activity activity;
    private SPlatformWrapper wrapper;

    /** The game's listener: records what it hears, and whether init was done by then. */
    private final PlatformListener listener = new PlatformListener() {
        public void onInitSuccess() {
            heard.add("init success, initDone=" + wrapper.initDone);
        }

        public void onInitFailed(String message) {
            heard.add("init failed " + message);
        }

        public void onLoginSuccess(Map<String, String> loginInfo) {
            heard.add("login " + new TreeMap<String, String>(loginInfo));
        }

        public void onLoginFailed(String message) {
            heard.add("login failed " + message);
        }

        public void onLogout() {
            heard.add("logout");
        }

        public void onPaySuccess() {
            heard.add("pay success");
        }

        public void onPayFailed(String message) {
            heard.add("pay failed " + message);
        }

        public void onExitGame() {
            heard.add("exit, toasts=" + ShadowToast.shownToastCount());
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        wrapper = new SPlatformWrapper();
        // juhexykjsdk keeps its single instance in a static field, so the account is signed in
        // again before each test. No test then depends on what an earlier one left behind, such as
        // the sign-out in loginWithoutAccountFails.
        juhexykjsdk.getInstance(activity).setAccount(new JuheLoginback("player", "u1", "t1"));
    }

    private static JSONObject config(String gid, String pid) throws Exception {
        JSONObject config = new JSONObject();
        config.put("gid", gid);
        // A null pid leaves the key out entirely; put returns the same object, so both branches
        // return config.
        return pid == null ? config : config.put("pid", pid);
    }

    /** Inits the wrapper as the game does, then forgets what was heard and called so far. */
    private void initOk() throws Exception {
        wrapper.init(activity, config("g1", "p1"), listener);
        heard.clear();
        ShadowLog.clear();
    }

    private static List<String> sdkCalls() {
        List<String> calls = new ArrayList<String>();
        // Only lines under juhexykjsdk's tag count, in the order they were logged, one per SDK
        // call.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("juhexykjsdk")) {
            calls.add(item.msg);
        }
        return calls;
    }

    private static Map<String, String> role(String isNewRole) {
        return Map.of("roleId", "r1", "roleName", "Hero", "roleLevel", "12", "serverId", "s1",
                "serverName", "Server 1", "coins", "500", "isNewRole", isNewRole);
    }

    /** Clicks the button of a real AlertDialog that carries the handler. */
    private void click(DialogInterface.OnClickListener handler) {
        // performClick goes through the dialog's own click handling, and idling the main looper
        // runs what that posts, so the handler has run and the dialog has closed before the
        // assertion.
        AlertDialog dialog = new AlertDialog.Builder(activity).setPositiveButton("OK", handler).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void channelIdentity() {
        assertEquals("5144wan", wrapper.getChannelName());
        assertEquals("3.3", wrapper.getPlatformSDKVersion());
    }

    @Test
    public void initCreatesSdkAndInitsWithGidAndPid() throws Exception {
        wrapper.init(activity, config("g1", "p1"), listener);
        // The SDK is created with the test's activity before init, and init carries gid and pid
        // from the config.
        assertEquals(List.of("juheonCreate " + activity, "init gid=g1 pid=p1"), sdkCalls());
        assertEquals(List.of("init success, initDone=true"), heard);
    }

    @Test
    public void initFailureAndIncompleteConfig() throws Exception {
        // An empty gid ends in an init failure; this half checks only the heard text, not the SDK
        // calls.
        wrapper.init(activity, config("", "p1"), listener);
        assertEquals(List.of("init failed 初始化5144wan失败"), heard);

        heard.clear();
        ShadowLog.clear();
        // A fresh wrapper, since the first one has already run init. With pid missing, the SDK is
        // created but never asked to init, yet the game hears the same failure text.
        new SPlatformWrapper().init(activity, config("g1", null), listener);
        assertEquals(List.of("juheonCreate " + activity), sdkCalls());
        assertEquals(List.of("init failed 初始化5144wan失败"), heard);
    }

    @Test
    public void loginAfterInitHandsOnExactlyUnameUidToken() throws Exception {
        initOk();
        wrapper.doLogin();
        // Exactly one SDK login, answered with the signed-in account.
        assertEquals(List.of("login"), sdkCalls());
        assertEquals(List.of(LOGIN), heard);
    }

    @Test
    public void loginBeforeInitRunsInitThenLogin() throws Exception {
        JSONObject config = config("g1", null);
        wrapper.init(activity, config, listener);
        // The wrapper holds this same config object, so adding pid after the failed init lets the
        // next init succeed.
        config.put("pid", "p1");
        heard.clear();
        ShadowLog.clear();

        // A login while init has not succeeded runs the SDK's create and init again, and logs in
        // only after init success, as the expected order of both lists shows.
        wrapper.doLogin();
        assertEquals(List.of("juheonCreate " + activity, "init gid=g1 pid=p1", "login"), sdkCalls());
        assertEquals(List.of("init success, initDone=true", LOGIN), heard);
    }

    @Test
    public void loginWithoutAccountFails() throws Exception {
        // Signing out before init makes the SDK's login answer CallBack_LoginFail, which reaches
        // the game as the fixed login failure text.
        juhexykjsdk.getInstance(activity).setAccount(null);
        initOk();
        wrapper.doLogin();
        assertEquals(List.of("login failed 登录失败"), heard);
    }

    @Test
    public void sdkLogoutTellsGame() throws Exception {
        initOk();
        // xinyouListener is the wrapper's own SDK listener; here it is fed a code directly, as the
        // SDK would send it.
        wrapper.xinyouListener.onSuccess(JuheXinyouCallBackNumber.CallBack_CutLogin, null);
        assertEquals(List.of("logout"), heard);
    }

    @Test
    public void passwordChangeLogsOutThenLogsInAfter2000Ms() throws Exception {
        initOk();
        wrapper.xinyouListener.onSuccess(JuheXinyouCallBackNumber.CallBack_UpdatePwd, null);
        assertEquals(List.of("logout"), heard);

        // The delay is exactly 2000 ms: at 1999 ms no SDK call has been made, and one more
        // millisecond brings the login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertEquals(List.of(), sdkCalls());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("login"), sdkCalls());
        assertEquals(List.of("logout", LOGIN), heard);
    }

    @Test
    public void roleReportCreatesNewRoleAndUpdatesExistingOne() throws Exception {
        initOk();
        // isNewRole "true" reports a new role with creatRole; "false" reports an update with
        // upRole, both with the same role data.
        wrapper.setRoleInfo(role("true"));
        wrapper.setRoleInfo(role("false"));
        assertEquals(List.of("creatRole " + ROLE, "upRole " + ROLE), sdkCalls());
    }

    @Test
    public void levelUpSendsRoleUpdateWithNewLevel() throws Exception {
        initOk();
        wrapper.setRoleInfo(role("false"));
        ShadowLog.clear();
        wrapper.onRoleLevelUpgrade(13);
        // Only the level changes, from 12 to 13; everything else comes from the role set before.
        assertEquals(List.of("upRole " + ROLE.replace("level=12", "level=13")), sdkCalls());
    }

    @Test
    public void accountSwitchLogsOutAtSdk() throws Exception {
        initOk();
        wrapper.doAccountSwitch();
        // The SDK answers loginout with CallBack_CutLogin, which the game hears as logout.
        assertEquals(List.of("loginout"), sdkCalls());
        assertEquals(List.of("logout"), heard);
    }

    @Test
    public void payIsUnpaidAtStandInAndPaidOnPaySuccess() throws Exception {
        initOk();
        wrapper.doPay(Map.of("orderId", "o1", "amount", "6", "productId", "p6", "productName", "Gems",
                "roleId", "r1", "roleName", "Hero"));
        // orderId maps to other, amount to money, productId to goodid and productName to goodname;
        // the role's id and name pass through unchanged.
        assertEquals(List.of("Pay other=o1 money=6 goodid=p6 goodname=Gems roleid=r1 rolename=Hero curcode="),
                sdkCalls());
        // juhexykjsdk.Pay always answers CallBack_PayExit, so the game first hears the fixed pay
        // failure text; a later CallBack_PaySuccess adds pay success.
        assertEquals(List.of("pay failed 支付失败或取消"), heard);

        wrapper.xinyouListener.onSuccess(JuheXinyouCallBackNumber.CallBack_PaySuccess, null);
        assertEquals(List.of("pay failed 支付失败或取消", "pay success"), heard);
    }

    @Test
    public void exitCallsSdkLogoutGame() throws Exception {
        initOk();
        wrapper.doExit();
        assertEquals(List.of("loginoutGame"), sdkCalls());
        // The SDK answers loginoutGame with CallBack_LoginExitGame, and the game hears nothing
        // from it.
        assertEquals(List.of(), heard);
    }

    @Test
    public void lifecycleIsForwardedToSdk() throws Exception {
        initOk();
        Intent intent = new Intent("next");
        wrapper.dispatchStart();
        wrapper.dispatchRestart();
        wrapper.dispatchPause();
        wrapper.dispatchResume();
        wrapper.dispatchStop();
        wrapper.dispatchDestroy();
        wrapper.dispatchNewIntent(intent);
        wrapper.dispatchActivityResult(7, Activity.RESULT_OK, intent);
        wrapper.dispatchBackPressed();
        wrapper.dispatchWindowFocusChanged(true);
        // Each dispatch reaches one SDK call, in the same order; RESULT_OK is -1 in Android, hence
        // 7 -1 in the logged result.
        assertEquals(List.of("juheonStart", "juheonRestart", "juheonPause", "juheonResume", "juheonStop",
                "juheonDestroy", "juheonNewIntent " + intent, "juheonActivityResult 7 -1 " + intent,
                "juheonBackPressed", "juheonWindowFocusChanged true"), sdkCalls());
    }

    @Test
    public void initDialogCompletesInitBeforeGameHears() throws Exception {
        // Init with pid missing fails, so the dialog's handler is what brings init success, with
        // initDone already true when the game hears.
        wrapper.init(activity, config("g1", null), listener);
        heard.clear();
        click(new SPlatformWrapper.InitSuccessClickListener(wrapper));
        assertEquals(List.of("init success, initDone=true"), heard);
    }

    @Test
    public void payDialogsReportSuccessAndFailure() throws Exception {
        initOk();
        click(new SPlatformWrapper.PaySuccessClickListener(wrapper));
        click(new SPlatformWrapper.PayFailedClickListener(wrapper));
        assertEquals(List.of("pay success", "pay failed 确定要退出游戏吗？"), heard);
    }

    @Test
    public void switchSuccessDialogLogsOutAndLogsInAgain() throws Exception {
        initOk();
        click(new SPlatformWrapper.SwitchAccountSuccessClickListener(wrapper));
        // The switch handler reports logout and then a fresh login through the SDK, and shows a
        // long toast.
        assertEquals(List.of("logout", LOGIN), heard);
        assertEquals(List.of("login"), sdkCalls());
        assertEquals("切换账号成功，此时SDK会重新调起登录，游戏请返回登录前的页面", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void switchFailureDialogOnlyToasts() throws Exception {
        initOk();
        // The failure handler only shows a short toast: nothing is heard and no SDK call is made.
        click(new SPlatformWrapper.SwitchAccountFailedClickListener(wrapper));
        assertEquals(List.of(), heard);
        assertEquals(List.of(), sdkCalls());
        assertEquals("切换账号失败，不作处理", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void accountStateDialogSetsStateOnly() throws Exception {
        initOk();
        click(new SPlatformWrapper.AccountStateClickListener(wrapper));
        // The handler sets accountState to 2 and reports nothing.
        assertEquals(2, wrapper.accountState);
        assertEquals(List.of(), heard);
    }

    @Test
    public void exitDialogReportsExitThenToasts() throws Exception {
        initOk();
        // There is no toast before the click, and toasts=0 in the heard line means the game heard
        // exit before the toast was shown.
        assertNull(ShadowToast.getLatestToast());
        click(new SPlatformWrapper.ExitClickListener(wrapper));
        assertEquals(List.of("exit, toasts=0"), heard);
        assertEquals("请显示游戏退出对话框", ShadowToast.getTextOfLatestToast());
    }
}
