/*
 * Initialises the TTAdSdk once at application start, taking the app ID from the configured
 * TTADSDKAPPID entry and logging whether initialisation succeeded.
 */
package com.mm.adlibrary;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.mm.adlibrary.tool.FromMateDataUtils;

/**
 * @desc: 广告管理器
 **/

public class TTAdSdkManager {

    public static void onCreate(Application application) {
        // String.valueOf turns a missing ID into the text "null" instead of throwing.
        String appId = String.valueOf(FromMateDataUtils.getObjectFromMateData(application,Constant.TTADSDKAPPID));
        // With asyncInit(true), init returns before setup finishes, so success or fail arrives
        // later, possibly after Application.onCreate has returned and ad code such as
        // SplashActivity has started.
        TTAdSdk.init(application,
                new TTAdConfig.Builder()
                        .appId(appId)
                        .useTextureView(true) //使用TextureView控件播放视频
                        .appName("APP测试媒体")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示
                        .debug(true)  //打开调试日志
                        .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                        .supportMultiProcess(false)//是否支持多进程，true支持
                        .asyncInit(true) //true 异步 init
                        .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                Log.e(Constant.TAG, " TTAdSdk.init success:");
            }

            @Override
            public void fail(int code, String message) {
                // Failures are only logged; nothing here retries or blocks later ad requests.
                Log.e(Constant.TAG, " TTAdSdk.init fail:code:" + code + ",msg:" + message);
            }
        });
    }

}
