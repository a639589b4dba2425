// Stand-in for the 5144wan channel SDK's Application, which no registry serves. It only logs its setup.
package sdk.newsdk.com.juhesdk;

import android.app.Application;
import android.util.Log;

public class JuheApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("JuheApplication", "onCreate");
    }
}
