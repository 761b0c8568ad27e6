/*
 * Looks up two device and app values for the app model; getVersionCode falls back to 0 when the
 * package manager cannot find the running package.
 */
package com.mm.adlibrary.tool;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

public class Apputils {

    /**
     * 设备的ANDROID_ID
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * 本app的版本号，取不到时为0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The trace is only printed; callers see 0, not the failure.
            e.printStackTrace();
            return 0;
        }
    }
}
