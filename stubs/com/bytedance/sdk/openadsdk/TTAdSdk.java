/*
 * Stand-in for the ad SDK's entry point, not the real SDK: no network, no ad server. It checks the
 * app id and hands out the stand-in ad loader, with callbacks posted on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class TTAdSdk {
    static final String TAG = "TTAdSdk";
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig config, final InitCallback callback) {
        final String appId = config.appId;
        Log.i(TAG, "init appId=" + appId);
        main().post(new Runnable() {
            @Override
            public void run() {
                if (isMissing(appId)) {
                    callback.fail(4000, "app id is missing");
                } else {
                    callback.success();
                }
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** Callbacks go to the main thread, as the SDK's do. */
    static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** An id that is empty, or the text "null" that a missing meta-data becomes. */
    static boolean isMissing(String id) {
        return id == null || id.isEmpty() || "null".equals(id);
    }
}
