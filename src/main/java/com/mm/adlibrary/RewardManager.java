/*
 * Wraps one TTAdSdk rewarded-video slot for an activity. The constructor builds the AdSlot from a
 * configured code ID and starts the first load, and showRewardVideoAd plays the loaded ad once.
 * Every SDK event is forwarded to the optional RewardVideoListern, which can be set or replaced at
 * any time because each callback reads the field when it fires. Closing an ad starts a new load,
 * so each show and close cycle keeps one ad ready.
 */
package com.mm.adlibrary;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.mm.adlibrary.callback.RewardVideoListern;
import com.mm.adlibrary.tool.FromMateDataUtils;

public class RewardManager {

    private Activity mActivity;
    private RewardVideoListern rewardVideoListern;

    private TTAdNative mTTAdNative;
    //视屏是否加载完成
    private boolean mIsLoaded = false;
    /**
     * Set by onRewardVideoAdLoad and cleared by showRewardVideoAd, so each loaded ad is shown at
     * most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private AdSlot adSlot;

    public RewardManager(Activity activity) {
        this.mActivity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // String.valueOf turns a missing value into the text "null" instead of throwing.
        String rewardCode = String.valueOf(FromMateDataUtils.getObjectFromMateData(mActivity, Constant.REWARDCODEID));
        Log.e(Constant.TAG, "codeId=" + FromMateDataUtils.getObjectFromMateData(mActivity, Constant.REWARDCODEID));
        adSlot = new AdSlot.Builder()
                .setCodeId(rewardCode)
                .setUserID("tag123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(1) //期望视频的播放方向：竖屏
                .build();
        Log.e(Constant.TAG, "RewardManager");
        // Loading starts inside the constructor, so a listener set afterwards can miss an early
        // onError or load callback.
        loadRewardVideoAd();

    }

    public void setRewardVideoListern(RewardVideoListern rewardVideoListern) {
        this.rewardVideoListern = rewardVideoListern;
    }

    /**
     * 加载广告
     */
    public void loadRewardVideoAd() {

        // Each successful load replaces mttRewardVideoAd and attaches the interaction listener to
        // the new instance.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(Constant.TAG, "loadRewardVideoAd onError: " + message);
                if (rewardVideoListern != null) {
                    rewardVideoListern.onError(code, message);
                }
            }

            @Override
            public void onRewardVideoCached() {//广告素材下载完成
                Log.e(Constant.TAG, "loadRewardVideoAd onRewardVideoCached");
                // mIsLoaded is set both here and in onRewardVideoAdLoad, but showRewardVideoAd
                // also needs mttRewardVideoAd, so only onRewardVideoAdLoad makes the ad showable.
                mIsLoaded = true;
                if (rewardVideoListern != null) {
                    rewardVideoListern.onRewardVideoCached();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {//广告素材加载完成
                Log.e(Constant.TAG, "loadRewardVideoAd onRewardVideoAdLoad");
                mIsLoaded = true;
                mttRewardVideoAd = ad;
                // Events are tied to this ad instance, so the listener has to be attached before
                // the ad is shown.
                setRewardAdInteractionListener();

                if (rewardVideoListern != null) {
                    rewardVideoListern.onRewardVideoAdLoad();
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {//广告素材下载完成

            }
        });

    }

    /**
     * 广告监听
     */
    private void setRewardAdInteractionListener() {
        mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {//视频广告展示
                if (rewardVideoListern != null) {
                    rewardVideoListern.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {//视频广告的点击事件
                if (rewardVideoListern != null) {
                    rewardVideoListern.onAdVideoBarClick();
                }
            }

            @Override
            public void onAdClose() {//视频广告关闭
                if (rewardVideoListern != null) {
                    rewardVideoListern.onAdClose();
                }
                // Reloads after the listener's onAdClose has run, so the next showRewardVideoAd
                // call has a fresh ad.
                loadRewardVideoAd();
            }

            @Override
            public void onVideoComplete() {//视频广告播放完毕
                if (rewardVideoListern != null) {
                    rewardVideoListern.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {//视频广告出现错误
                if (rewardVideoListern != null) {
                    rewardVideoListern.onVideoError();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {//视频广告奖励验证
                if (rewardVideoListern != null) {
                    rewardVideoListern.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                }
            }

            @Override
            public void onSkippedVideo() {//视频广告被跳过
                if (rewardVideoListern != null) {
                    rewardVideoListern.onSkippedVideo();
                }
            }

        });
    }

    /**
     * 播放视频
     */
    public void showRewardVideoAd() {
        Log.e(Constant.TAG, "mttRewardVideoAd:" + (mttRewardVideoAd == null) + "-------mIsLoaded:" + mIsLoaded);
        // Both conditions must hold: after a show, mttRewardVideoAd stays null until the reload
        // started by onAdClose delivers a new ad.
        if (mttRewardVideoAd != null && mIsLoaded) {
            mttRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // mIsLoaded stays true, but clearing the ad makes the null check block a second play
            // of the same ad.
            mttRewardVideoAd = null;
        } else {
            // A missing ad is reported to the listener as onVideoError, the same callback used for
            // playback failures.
            Toast.makeText(mActivity, "请先加载广告", Toast.LENGTH_SHORT).show();
            if (rewardVideoListern != null) {
                rewardVideoListern.onVideoError();
            }
        }
    }
}
