/*
 * Checks application start-up and when AppActivity sends the user to SplashActivity. Each test
 * first consumes the splash started at creation with getNextStartedActivity, so later assertions
 * see only what a return from the background starts. Time spent away is simulated with idleFor on
 * the main looper.
 */
package com.mm.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * App start, and the splash on opening the game and on return from the background. The project's
 * package is instrumented so that its clock follows the test's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.mm.adlibrary")
public class AppStartTest {

    @Test
    public void appStartSetsContextAndInitialisesTheSdks() {
        // The application object exists before any test code runs, so the context must already be
        // set.
        assertSame(RuntimeEnvironment.getApplication(), AdApplication.getAppContext());
        // Start-up work may be posted to the main looper, so it is run before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("TTAdSdk", "init appId=5001121"));
        assertTrue(logged(Constant.TAG, " TTAdSdk.init success:"));
        assertTrue(logged("UMConfigure", "preInit appkey=5f2c3f6f9c2e8203fea2000b channel=Umeng"));
    }

    @Test
    public void creatingTheGameActivityOpensTheSplash() {
        AppActivity game = Robolectric.buildActivity(AppActivity.class).create().get();
        // Only create has run, so the splash is started from creation itself, not from start or
        // resume.
        assertEquals(SplashActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnAfterMoreThanTenSecondsOpensTheSplash() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        // Consumes the splash launched at creation.
        shadowOf(game.get()).getNextStartedActivity();

        game.pause().stop();
        // Eleven seconds away is past the ten-second limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        game.restart().resume();

        Intent splash = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
    }

    @Test
    public void aPauseWithoutStopStillLetsTheReturnOpenTheSplash() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(game.get()).getNextStartedActivity();
        game.pause().resume(); // as under a system permission dialog

        // A pause that is resumed without a stop must not spoil the timing of the next real trip
        // to the background.
        game.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        game.restart().resume();
        assertEquals(SplashActivity.class.getName(), shadowOf(game.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnAfterTenSecondsOrLessOrNeverAwayOpensNoSplash() {
        ActivityController<AppActivity> game = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(game.get()).getNextStartedActivity();
        // resumed without having been in the background
        assertNull(shadowOf(game.get()).getNextStartedActivity());

        game.pause().stop();
        // Exactly ten seconds must not open the splash: the limit is strictly more than ten.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        game.restart().resume();
        assertNull(shadowOf(game.get()).getNextStartedActivity());
    }

    @Test
    public void returnToTheSplashItselfOpensNoSecondSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The splash returning from the background must not start a second splash of itself.
        splash.restart().resume();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /**
     * Matches the whole message exactly, within the logs of one tag, so a leading space in the
     * text matters.
     */
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
