/*
 * Checks the reward video flow of a RewardManager created on a running AppActivity. The listener
 * records a short name for each callback, so every test compares the whole sequence. Loading only
 * makes progress when the main looper is run.
 */
package com.mm.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mm.adlibrary.callback.RewardVideoListern;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The reward video that the game shows through RewardManager. */
@RunWith(RobolectricTestRunner.class)
public class RewardManagerTest {
    private final List<String> events = new ArrayList<>();
    private RewardManager rewards;

    @Before
    public void makeOnTheGameActivity() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // The manager is made on a fully set-up game activity, as the game would have it.
        rewards = new RewardManager(game);
        rewards.setRewardVideoListern(new RewardVideoListern() {
            public void onRewardVideoAdLoad() {
                events.add("load");
            }

            public void onError(int code, String msg) {
                events.add("error");
            }

            public void onRewardVideoCached() {
                events.add("cached");
            }

            public void onAdShow() {
                events.add("show");
            }

            public void onAdVideoBarClick() {
                events.add("click");
            }

            public void onAdClose() {
                events.add("close");
            }

            public void onVideoComplete() {
                events.add("complete");
            }

            public void onVideoError() {
                events.add("videoError");
            }

            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Only the verify flag is recorded; the amount, name and error fields are not
                // checked.
                events.add("verify " + rewardVerify);
            }

            public void onSkippedVideo() {
                events.add("skipped");
            }
        });
    }

    @Test
    public void loadsShowsForwardsAndLoadsTheNext() {
        // Nothing is recorded before this point, so the first load runs through the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("load", "cached"), events);

        rewards.showRewardVideoAd();
        shadowOf(Looper.getMainLooper()).idle();
        // After close a fresh load starts, so the next show has an ad ready without another call.
        assertEquals(Arrays.asList("load", "cached", "show", "complete", "verify true", "close", "load", "cached"), events);
    }

    @Test
    public void showWithNoAdReadyToastsAndReportsAVideoError() {
        // The looper has not run, so no ad is cached yet.
        rewards.showRewardVideoAd();
        assertEquals("请先加载广告", ShadowToast.getTextOfLatestToast());
        // The failed show reports only a video error; no load events were recorded.
        assertEquals(Arrays.asList("videoError"), events);
    }
}
