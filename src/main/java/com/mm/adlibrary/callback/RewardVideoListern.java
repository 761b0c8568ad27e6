/*
 * Declares the callbacks a listener receives over a rewarded video ad's life: loading, caching,
 * showing, bar click, close, completion, errors, skipping and reward verification.
 */
package com.mm.adlibrary.callback;

public interface RewardVideoListern {

    void onRewardVideoAdLoad();

    void onError(int code, String msg);

    void onRewardVideoCached();

    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onSkippedVideo();

}
