/*
 * Stand-in for the ad SDK's ad loader, not the real SDK: no network, no ad server. A request with
 * no code id fails; any other gives a stand-in ad at once. Callbacks are posted on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public void loadSplashAd(final AdSlot adSlot, final SplashAdListener listener) {
        TTAdSdk.main().post(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.isMissing(adSlot.codeId)) {
                    // onTimeout is never called here, whereas the real SDK reports a splash load
                    // that runs too long through onTimeout.
                    listener.onError(40006, "code id is missing");
                } else {
                    listener.onSplashAdLoad(new TTSplashAd(context, adSlot.imageWidth, adSlot.imageHeight));
                }
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        TTAdSdk.main().post(new Runnable() {
            @Override
            public void run() {
                if (TTAdSdk.isMissing(adSlot.codeId)) {
                    listener.onError(40006, "code id is missing");
                } else {
                    listener.onRewardVideoAdLoad(new TTRewardVideoAd());
                    listener.onRewardVideoCached();
                }
            }
        });
    }
}
