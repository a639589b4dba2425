// Stand-in for the 5144wan channel SDK's result codes, which no registry serves. Each code is distinct.
package sdk.newsdk.com.juhesdk;

public final class JuheXinyouCallBackNumber {

    public static final int CallBack_Start = 1;
    public static final int CallBack_Login = 2;
    public static final int CallBack_CutLogin = 3;
    public static final int CallBack_PaySuccess = 4;
    public static final int CallBack_CreatRole = 5;
    public static final int CallBack_Role = 6;
    public static final int CallBack_Renzheng = 7;
    public static final int CallBack_LoginExit = 8;
    public static final int CallBack_LoginExitGame = 9;
    public static final int CallBack_StartFail = 10;
    public static final int CallBack_LoginFail = 11;
    public static final int CallBack_LoginExitFail = 12;
    public static final int CallBack_CreatRoleFail = 13;
    public static final int CallBack_RoleFail = 14;
    public static final int CallBack_PayExit = 15;
    public static final int CallBack_UpdatePwd = 16;

    private JuheXinyouCallBackNumber() {
    }
}
