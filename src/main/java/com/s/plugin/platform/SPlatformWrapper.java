/*
 * Connects the platform base to the juhe SDK. initSdk builds one listener that turns the SDK's
 * result codes into the base's init, login, logout and pay callbacks. That listener is then handed
 * to every later SDK request, so all results arrive in one place. doLogin starts initialisation
 * when initDone is false and otherwise asks the SDK to log in. Activity lifecycle events are
 * forwarded to the SDK after the base has handled them. The nested dialog click listeners each
 * dismiss their dialog and then move the wrapper into one given state.
 */
package com.s.plugin.platform;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.s.plugin.platform.base.PlatformBase;
import com.s.plugin.platform.model.PlatformMessages;
import com.s.plugin.platform.model.PlatformOrder;
import com.s.plugin.platform.ui.DialogMessages;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

import sdk.newsdk.com.juhesdk.JuheXinyouCallBackNumber;
import sdk.newsdk.com.juhesdk.JuheXinyouListener;
import sdk.newsdk.com.juhesdk.juhexykjsdk;
import sdk.newsdk.com.juhesdk.model.JuheCreatRoleModel;
import sdk.newsdk.com.juhesdk.model.JuheIninModel;
import sdk.newsdk.com.juhesdk.model.JuheLoginback;
import sdk.newsdk.com.juhesdk.model.JuhePayModel;

public final class SPlatformWrapper extends PlatformBase {

    /**
     * Assigned in initSdk and shared by the login, role, pay, logout and exit requests; it stays
     * null until initSdk has run.
     */
    JuheXinyouListener xinyouListener;

    @Override
    public String getChannelName() {
        return "5144wan";
    }

    @Override
    public String getPlatformSDKVersion() {
        return "3.3";
    }

    @Override
    protected void initSdk() {
        // Returns only when init was both started and finished. A second call while init is still
        // pending runs the whole setup again and builds a fresh listener.
        if (initStarted && initDone) {
            return;
        }
        initStarted = true;

        // Runs on every pass through the setup, before the listener is built and before init is
        // requested.
        juhexykjsdk.getInstance(getActivity()).juheonCreate();

        xinyouListener = new JuheXinyouListener() {
            // Every outcome, failures included, comes through this one method and is told apart
            // only by code. Each branch is tested in turn, and branches with empty bodies
            // deliberately do nothing.
            @Override
            public void onSuccess(int code, Object data) {
                // 初始化
                if (code == JuheXinyouCallBackNumber.CallBack_Start) {
                    onInitSuccess();
                }
                // 登录结果回调
                if (code == JuheXinyouCallBackNumber.CallBack_Login) {
                    // For the login code, data is cast to JuheLoginback; an object of another type
                    // would throw ClassCastException here.
                    JuheLoginback juheLoginback = (JuheLoginback) data;
                    String uname = juheLoginback.getUname();
                    String uid = juheLoginback.getUid();
                    String token = juheLoginback.getToken();

                    // onLoginSuccess receives exactly these three keys, and HashMap keeps a null
                    // value if the SDK supplied none.
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("uname", uname);
                    map.put("uid", uid);
                    map.put("token", token);

                    onLoginSuccess(map);
                }
                // 登出
                if (code == JuheXinyouCallBackNumber.CallBack_CutLogin) {
                    // A cut-login logs the game out without starting a new login, unlike the
                    // password-change branch below.
                    onLogout();
                }
                // 支付
                if (code == JuheXinyouCallBackNumber.CallBack_PaySuccess) {
                    onPaySuccess();
                }
                // 创建角色
                if (code == JuheXinyouCallBackNumber.CallBack_CreatRole) {

                }
                // 更新角色
                if (code == JuheXinyouCallBackNumber.CallBack_Role) {

                }
                // 实名通过
                if (code == JuheXinyouCallBackNumber.CallBack_Renzheng) {

                }
                // 登录界面退出
                if (code == JuheXinyouCallBackNumber.CallBack_LoginExit) {

                }
                // 登录后显示游戏界面退出回调
                if (code == JuheXinyouCallBackNumber.CallBack_LoginExitGame) {

                }

                // 初始化失败
                if (code == JuheXinyouCallBackNumber.CallBack_StartFail) {
                    // Reports the same failure message as the catch block, so the game cannot tell
                    // a bad config from an SDK start failure.
                    onInitFailed(PlatformMessages.getInitFailedMessage("初始化5144wan失败"));
                }
                // 登录失败
                if (code == JuheXinyouCallBackNumber.CallBack_LoginFail) {
                    onLoginFailed(PlatformMessages.getLoginFailedMessage());
                }
                // 登录界面退出失败
                if (code == JuheXinyouCallBackNumber.CallBack_LoginExitFail) {

                }
                // 创建角色失败
                if (code == JuheXinyouCallBackNumber.CallBack_CreatRoleFail) {

                }
                // 更新角色失败
                if (code == JuheXinyouCallBackNumber.CallBack_RoleFail) {

                }
                // 支付失败或取消
                if (code == JuheXinyouCallBackNumber.CallBack_PayExit) {
                    onPayFailed(PlatformMessages.getPayExitMessage());
                }

                // 修改密码后登出，延时重新登录
                if (code == JuheXinyouCallBackNumber.CallBack_UpdatePwd) {
                    // The logout is reported at once, then doLogin is posted to the main looper to
                    // run 2000 ms later. doLogin therefore always runs on the UI thread, whatever
                    // thread delivered this callback.
                    onLogout();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doLogin();
                        }
                    }, 2000);
                }
            }
        };

        // A missing gid or pid throws JSONException. The SDK is then never initialised and the
        // game hears init failed, as for StartFail.
        try {
            String gid = config.getString("gid");
            String pid = config.getString("pid");
            JuheIninModel juheIninModel = new JuheIninModel();
            juheIninModel.setXy_gid(gid);
            juheIninModel.setXy_pid(pid);

            // The outcome of init arrives later through the listener, as CallBack_Start or
            // CallBack_StartFail.
            juhexykjsdk.getInstance(getActivity()).init(juheIninModel, xinyouListener);
        } catch (JSONException e) {
            e.printStackTrace();
            onInitFailed(PlatformMessages.getInitFailedMessage("初始化5144wan失败"));
        }
    }

    @Override
    public void doLogin() {
        super.doLogin();

        // Set in both branches, so the request is recorded even when only initSdk runs here; this
        // method does not itself call login once init completes.
        loginRequested = true;

        if (!initDone) {
            initSdk();
        } else {
            // The SDK login is requested only after initDone is true, and its result returns as
            // CallBack_Login or CallBack_LoginFail.
            juhexykjsdk.getInstance(getActivity()).login(xinyouListener);
        }
    }

    @Override
    public void setRoleInfo(Map<String, String> info) {
        super.setRoleInfo(info);

        // isNewRole picks creatRole over upRole; both calls send the same model built from
        // roleInfo.
        if (roleInfo.isNewRole) {
            juhexykjsdk.getInstance(getActivity()).creatRole(buildCreatRoleModel(), xinyouListener);
        } else {
            juhexykjsdk.getInstance(getActivity()).upRole(buildCreatRoleModel(), xinyouListener);
        }
    }

    @Override
    public void onRoleLevelUpgrade(int newLevel) {
        super.onRoleLevelUpgrade(newLevel);
        // The model is built after super returns, so it reads roleInfo as it stands at that point.
        juhexykjsdk.getInstance(getActivity()).upRole(buildCreatRoleModel(), xinyouListener);
    }

    /**
     * Only level, role id and name, server id and name, and coins come from roleInfo. Conversion,
     * experience, fighting, profession, sex, role data and create time are fixed values. Numbers
     * become strings by concatenation: a roleLevel of 12 is sent as "12".
     */
    private JuheCreatRoleModel buildCreatRoleModel() {
        JuheCreatRoleModel creatRoleModel = new JuheCreatRoleModel();
        creatRoleModel.setConversion("1");
        creatRoleModel.setLevel(roleInfo.roleLevel + "");
        creatRoleModel.setExperience("1");
        creatRoleModel.setFighting("1");
        creatRoleModel.setRoleid(roleInfo.roleId);
        creatRoleModel.setRolename(roleInfo.roleName);
        creatRoleModel.setProfessional("无");
        creatRoleModel.setSid(roleInfo.serverId);
        creatRoleModel.setSname(roleInfo.serverName);
        creatRoleModel.setSex("0");
        creatRoleModel.setCoins(roleInfo.coins + "");
        creatRoleModel.setRoleData("roledata");
        creatRoleModel.setCreateTime("");
        return creatRoleModel;
    }

    @Override
    public void doAccountSwitch() {
        super.doAccountSwitch();

        // The SDK's answer to this logout comes back only through xinyouListener; this method sets
        // no state of its own.
        juhexykjsdk.getInstance(getActivity()).loginout(xinyouListener);
    }

    @Override
    protected void pay(PlatformOrder order) {
        JuhePayModel payModel = new JuhePayModel();
        // The platform order id goes in the "other" field so that it travels with the SDK payment.
        payModel.setOther(order.orderId);
        // The amount is turned into text by concatenation, and the currency code is sent empty.
        payModel.setMoney(payInfo.amount + "");
        payModel.setGoodid(payInfo.productId);
        payModel.setGoodname(payInfo.productName);
        payModel.setRoleid(payInfo.roleId);
        payModel.setRolename(payInfo.roleName);
        payModel.setCurcode("");
        // The pay result returns as CallBack_PaySuccess or CallBack_PayExit, which map to
        // onPaySuccess and onPayFailed.
        juhexykjsdk.getInstance(getActivity()).Pay(payModel, xinyouListener);

    }

    @Override
    public void doExit() {
        super.doExit();

        // Exit is handed to the SDK's loginoutGame. The listener's CallBack_LoginExitGame branch
        // is empty, so onExitGame is not called from there.
        juhexykjsdk.getInstance(getActivity()).loginoutGame(xinyouListener);
    }

    @Override
    protected void onLogoutDone() {

    }

    /**
     * This and every lifecycle hook below call the base first and then the matching SDK hook,
     * passing the Intent and result arguments through unchanged.
     */
    @Override
    protected void onStart() {
        super.onStart();
        juhexykjsdk.getInstance(getActivity()).juheonStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        juhexykjsdk.getInstance(getActivity()).juheonRestart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        juhexykjsdk.getInstance(getActivity()).juheonPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        juhexykjsdk.getInstance(getActivity()).juheonResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        juhexykjsdk.getInstance(getActivity()).juheonStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        juhexykjsdk.getInstance(getActivity()).juheonDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        juhexykjsdk.getInstance(getActivity()).juheonNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        juhexykjsdk.getInstance(getActivity()).juheonActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onBackPressed() {
        super.onBackPressed();
        juhexykjsdk.getInstance(getActivity()).juheonBackPressed();
    }

    @Override
    protected void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        juhexykjsdk.getInstance(getActivity()).juheonWindowFocusChanged(hasFocus);
    }

    /**
     * Dismisses the dialog and only shows a toast; no wrapper state changes.
     */
    static class SwitchAccountFailedClickListener implements DialogInterface.OnClickListener {

        final SPlatformWrapper wrapper;

        SwitchAccountFailedClickListener(SPlatformWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            Toast.makeText(this.wrapper.getActivity(), "切换账号失败，不作处理", Toast.LENGTH_SHORT).show();
        }
    }

    static class AccountStateClickListener implements DialogInterface.OnClickListener {

        final SPlatformWrapper wrapper;

        AccountStateClickListener(SPlatformWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Writes accountState directly, with no callback to the game.
            this.wrapper.accountState = 2;
        }
    }

    static class ExitClickListener implements DialogInterface.OnClickListener {

        final SPlatformWrapper wrapper;

        ExitClickListener(SPlatformWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // onExitGame is called before the toast is shown.
            this.wrapper.onExitGame();
            Toast.makeText(this.wrapper.getActivity(), "请显示游戏退出对话框", Toast.LENGTH_SHORT).show();
        }
    }

    static class InitSuccessClickListener implements DialogInterface.OnClickListener {

        final SPlatformWrapper wrapper;

        InitSuccessClickListener(SPlatformWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // initDone is set before onInitSuccess, so code reached from onInitSuccess already
            // sees init as finished and doLogin goes straight to the SDK login.
            this.wrapper.initDone = true;
            this.wrapper.onInitSuccess();
        }
    }

    static class PaySuccessClickListener implements DialogInterface.OnClickListener {

        final SPlatformWrapper wrapper;

        PaySuccessClickListener(SPlatformWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            this.wrapper.onPaySuccess();
        }
    }

    static class PayFailedClickListener implements DialogInterface.OnClickListener {

        final SPlatformWrapper wrapper;

        PayFailedClickListener(SPlatformWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The failure message passed to onPayFailed is taken from
            // DialogMessages.getExitDialogMessage.
            this.wrapper.onPayFailed(DialogMessages.getExitDialogMessage());
        }
    }

    static class SwitchAccountSuccessClickListener implements DialogInterface.OnClickListener {

        final SPlatformWrapper wrapper;

        SwitchAccountSuccessClickListener(SPlatformWrapper wrapper) {
            this.wrapper = wrapper;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Logout is reported before doLogin, so the game drops the old account before a new
            // login starts; doLogin still runs initSdk first when initDone is false.
            this.wrapper.onLogout();
            this.wrapper.doLogin();
            Toast.makeText(this.wrapper.getActivity(), "切换账号成功，此时SDK会重新调起登录，游戏请返回登录前的页面", Toast.LENGTH_LONG).show();
        }
    }
}
