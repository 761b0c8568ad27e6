/*
 * Reads one manifest meta-data value for the running app, typed as the manifest gave it, so
 * callers must cast the result.
 */
package com.mm.adlibrary.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取manifest中application的meta-data
 */
public class FromMateDataUtils {

    /**
     * @return 该key的值，没有时返回null
     */
    public static Object getObjectFromMateData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // metaData is null when the manifest has no meta-data at all.
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
