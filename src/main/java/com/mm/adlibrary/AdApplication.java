/*
 * Installs MultiDex, registers the lifecycle callbacks that bring up the splash screen, keeps a
 * static reference to itself, and then initialises the TTAdSdk and UMConfigure.
 */
package com.mm.adlibrary;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

public class AdApplication extends Application {
    private static AdApplication baseApplication;

    /**
     * 获取全局上下文
     */
    public static Context getAppContext() {
        return baseApplication;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);

        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set only here, so getAppContext returns null if it is called before onCreate runs.
        baseApplication = this;

        TTAdSdkManager.onCreate(this);
        UmManager.init(this);
    }


}
