/*
 * Stand-in for the ad SDK's reward video, not the real SDK: showing it plays no video, it reports
 * a whole play at once, posted on the main thread: shown, completed, reward verified, closed.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        final RewardAdInteractionListener played = listener;
        TTAdSdk.main().post(new Runnable() {
            @Override
            public void run() {
                if (played == null) {
                    return;
                }
                // Only a full play is reported: onSkippedVideo, onVideoError and onAdVideoBarClick
                // never fire here, unlike the real SDK when the user skips, playback fails or the
                // bar is tapped.
                played.onAdShow();
                played.onVideoComplete();
                played.onRewardVerify(true, 1, "reward", 0, "");
                played.onAdClose();
            }
        });
    }
}
