// Stand-in for the 5144wan channel SDK's result listener, which no registry serves.
package sdk.newsdk.com.juhesdk;

public interface JuheXinyouListener {

    void onSuccess(int code, Object data);
}
