/*
 * Gives the release string that becomes the app model's system_version.
 */
package com.mm.adlibrary.tool;

import android.os.Build;

public class SystemUtil {

    /**
     * 系统版本号，如 "15"
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
