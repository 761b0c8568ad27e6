/*
 * Opens SplashActivity with the agreement done and all permissions granted. It checks how the ad
 * fills the screen and how the splash ends: by a click on the ad, at the end of its countdown, or
 * on a load error.
 */
package com.mm.adlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.mm.adlibrary.bean.CommomBusEvent;
import com.mm.adlibrary.tool.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash ad, once agreed and with the permissions granted. */
@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    /**
     * Reuses the AdmanagerTest subscriber to catch the events the splash posts.
     */
    private final AdmanagerTest.Game game = new AdmanagerTest.Game();

    @Before
    public void agreedAndGranted() {
        // Skips the first-run dialog and the permission screen, so the splash goes straight to the
        // ad.
        SPUtils.put(RuntimeEnvironment.getApplication(), SPUtils.isFirstEnterApp, false);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionsTest.ASKED);
        EventBus.getDefault().register(game);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(game);
    }

    private SplashActivity openSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets work posted during setup run before the test looks at the splash.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void adFillsTheContainerAndSkipFinishes() {
        SplashActivity splash = openSplash();
        // Code 100 comes first, ahead of anything else the splash posts.
        assertEquals(100, ((CommomBusEvent) game.events.get(0)).getCode());

        FrameLayout container = splash.findViewById(R.id.splashContainer);
        View ad = container.getChildAt(0);
        assertTrue(container.getWidth() > 0);
        // The ad view takes the container's laid-out size, so the container must have a non-zero
        // width first.
        assertEquals(container.getWidth(), ad.getLayoutParams().width);
        assertEquals(container.getHeight(), ad.getLayoutParams().height);

        assertFalse(splash.isFinishing());
        ad.performClick();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void countdownEndFinishes() {
        SplashActivity splash = openSplash();
        assertFalse(splash.isFinishing());
        // Five seconds of looper time run the countdown out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loadErrorFinishes() throws PackageManager.NameNotFoundException {
        // Removing SPLASHCODE from the manifest meta-data before the splash opens makes the ad
        // lookup fail.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.remove(Constant.SPLASHCODE);
        SplashActivity splash = openSplash();
        // Nothing is added to the container, and the splash closes itself.
        assertEquals(0, ((FrameLayout) splash.findViewById(R.id.splashContainer)).getChildCount());
        assertTrue(splash.isFinishing());
    }
}
