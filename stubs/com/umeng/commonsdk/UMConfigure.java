/*
 * Stand-in for the analytics SDK's configuration, not the real SDK: no network. preInit keeps what
 * it was given and logs it.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static String appkey;
    private static String channel;

    public static void preInit(Context context, String appkey, String channel) {
        UMConfigure.appkey = appkey;
        UMConfigure.channel = channel;
        Log.i("UMConfigure", "preInit appkey=" + UMConfigure.appkey + " channel=" + UMConfigure.channel);
    }
}
