/*
 * Stores the running Application in a static field as soon as it is created.
 */
package com.zenlarel.app;

import android.app.Application;

public class LywApplication extends Application {
    public static LywApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        LywApplication.instance = this;
    }
}
