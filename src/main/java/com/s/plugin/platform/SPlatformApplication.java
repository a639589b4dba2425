/*
 * Runs the parent application's onCreate first, then has the XXY application instance show its
 * splash screen at process start.
 */
package com.s.plugin.platform;

import com.xxy.sdk.XXYApplication;

import sdk.newsdk.com.juhesdk.JuheApplication;

public class SPlatformApplication extends JuheApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        XXYApplication.getInstance(this).showSplash(true);
    }

}
