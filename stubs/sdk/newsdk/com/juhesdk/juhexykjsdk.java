// Stand-in for the 5144wan channel's login and payment SDK, a sign-in and billing service that no
// registry serves. Each call logs one line and answers at once, on the calling thread, through the
// listener it was handed. Login answers with the account signed in through setAccount; payment is
// never made.
package sdk.newsdk.com.juhesdk;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import sdk.newsdk.com.juhesdk.model.JuheCreatRoleModel;
import sdk.newsdk.com.juhesdk.model.JuheIninModel;
import sdk.newsdk.com.juhesdk.model.JuheLoginback;
import sdk.newsdk.com.juhesdk.model.JuhePayModel;

public final class juhexykjsdk {

    private static final String TAG = "juhexykjsdk";
    private static juhexykjsdk instance;

    private Activity activity;
    private JuheLoginback account;

    private juhexykjsdk() {
    }

    public static synchronized juhexykjsdk getInstance(Activity activity) {
        if (instance == null) {
            instance = new juhexykjsdk();
        }
        instance.activity = activity;
        return instance;
    }

    /** The player's sign-in at the channel; null signs the player out. */
    public void setAccount(JuheLoginback account) {
        this.account = account;
    }

    public void init(JuheIninModel model, JuheXinyouListener listener) {
        Log.i(TAG, "init " + model);
        boolean complete = !TextUtils.isEmpty(model.getXy_gid()) && !TextUtils.isEmpty(model.getXy_pid());
        listener.onSuccess(complete ? JuheXinyouCallBackNumber.CallBack_Start
                : JuheXinyouCallBackNumber.CallBack_StartFail, null);
    }

    public void login(JuheXinyouListener listener) {
        Log.i(TAG, "login");
        if (account == null) {
            listener.onSuccess(JuheXinyouCallBackNumber.CallBack_LoginFail, null);
        } else {
            listener.onSuccess(JuheXinyouCallBackNumber.CallBack_Login, account);
        }
    }

    public void loginout(JuheXinyouListener listener) {
        Log.i(TAG, "loginout");
        listener.onSuccess(JuheXinyouCallBackNumber.CallBack_CutLogin, null);
    }

    public void loginoutGame(JuheXinyouListener listener) {
        Log.i(TAG, "loginoutGame");
        listener.onSuccess(JuheXinyouCallBackNumber.CallBack_LoginExitGame, null);
    }

    public void creatRole(JuheCreatRoleModel model, JuheXinyouListener listener) {
        Log.i(TAG, "creatRole " + model);
        listener.onSuccess(JuheXinyouCallBackNumber.CallBack_CreatRole, model);
    }

    public void upRole(JuheCreatRoleModel model, JuheXinyouListener listener) {
        Log.i(TAG, "upRole " + model);
        listener.onSuccess(JuheXinyouCallBackNumber.CallBack_Role, model);
    }

    /** Billing stand-in: nothing is charged, so every payment answers as exited. */
    public void Pay(JuhePayModel model, JuheXinyouListener listener) {
        Log.i(TAG, "Pay " + model);
        listener.onSuccess(JuheXinyouCallBackNumber.CallBack_PayExit, model);
    }

    public void juheonCreate() {
        Log.i(TAG, "juheonCreate " + activity);
    }

    public void juheonStart() {
        Log.i(TAG, "juheonStart");
    }

    public void juheonRestart() {
        Log.i(TAG, "juheonRestart");
    }

    public void juheonPause() {
        Log.i(TAG, "juheonPause");
    }

    public void juheonResume() {
        Log.i(TAG, "juheonResume");
    }

    public void juheonStop() {
        Log.i(TAG, "juheonStop");
    }

    public void juheonDestroy() {
        Log.i(TAG, "juheonDestroy");
    }

    public void juheonNewIntent(Intent intent) {
        Log.i(TAG, "juheonNewIntent " + intent);
    }

    public void juheonActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "juheonActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void juheonBackPressed() {
        Log.i(TAG, "juheonBackPressed");
    }

    public void juheonWindowFocusChanged(boolean hasFocus) {
        Log.i(TAG, "juheonWindowFocusChanged " + hasFocus);
    }
}
