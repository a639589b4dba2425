// Stand-in for the XXY splash helper of the 5144wan channel, which no registry serves. It logs the
// splash request and draws nothing.
package com.xxy.sdk;

import android.content.Context;
import android.util.Log;

public final class XXYApplication {

    private static XXYApplication instance;

    private XXYApplication() {
    }

    public static synchronized XXYApplication getInstance(Context context) {
        if (instance == null) {
            instance = new XXYApplication();
        }
        return instance;
    }

    public void showSplash(boolean show) {
        Log.i("XXYApplication", "showSplash " + show);
    }
}
