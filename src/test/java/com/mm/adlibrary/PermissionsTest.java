/*
 * Checks Permissions.ensureEach against Robolectric's permission handling, and the splash's
 * behaviour after a refusal. The observer appends one string per callback, so each test compares
 * the full sequence and its order. A request shows up as a started-for-result intent, which answer
 * reads and replies to as the system screen would.
 */
package com.mm.adlibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.FrameLayout;

import com.mm.adlibrary.permissions.Permission;
import com.mm.adlibrary.permissions.Permissions;
import com.mm.adlibrary.permissions.PermissionsObserver;
import com.mm.adlibrary.tool.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The permission requests, and the splash ad that follows even a denial. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsTest {
    /**
     * Four names whose order the observer's answers must follow; SplashAdTest grants this same
     * array.
     */
    static final String[] ASKED = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"};

    private final List<String> answers = new ArrayList<>();
    private final PermissionsObserver observer = new PermissionsObserver() {
        @Override
        public void onNext(Permission permission) {
            answers.add(permission.name + "=" + permission.granted);
        }

        @Override
        public void onComplete(String message) {
            answers.add("complete");
        }

        @Override
        public void onGranted() {
            answers.add("granted");
        }

        @Override
        public void onDenied() {
            answers.add("denied");
        }
    };

    @Test
    public void grantedPermissionsAreAnsweredWithoutAsking() {
        // Granted before the activity exists, so ensureEach finds nothing missing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Permissions(activity).ensureEach(observer, ASKED);

        // No request was started, so the answers were given synchronously inside ensureEach.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Arrays.asList(ASKED[0] + "=true", ASKED[1] + "=true", ASKED[2] + "=true", ASKED[3] + "=true",
                "granted", "complete"), answers);
    }

    @Test
    public void onlyTheUngrantedAreAskedAndADenialStillCompletes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ASKED[2]);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new Permissions(activity).ensureEach(observer, ASKED);
        // Some permissions are missing, so nothing is reported until the result comes back.
        assertEquals(0, answers.size());

        String[] requested = answer(activity, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_GRANTED);
        // Only the three ungranted names were asked for, in their original order.
        assertArrayEquals(new String[]{ASKED[0], ASKED[1], ASKED[3]}, requested);
        // The report follows ASKED, not the request, and fills in ASKED[2] from the earlier check;
        // the one denial turns the outcome into denied.
        assertEquals(Arrays.asList(ASKED[0] + "=true", ASKED[1] + "=false", ASKED[2] + "=true", ASKED[3] + "=true",
                "denied", "complete"), answers);
    }

    @Test
    public void splashLoadsTheAdAfterADenial() {
        // Marks the agreement as done, so the splash skips the first-run dialog and asks for
        // permissions straight away.
        SPUtils.put(RuntimeEnvironment.getApplication(), SPUtils.isFirstEnterApp, false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // One result for each asked name, all refused.
        answer(splash, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        shadowOf(Looper.getMainLooper()).idle();
        // An ad view in the container shows that loading went ahead despite every refusal.
        assertEquals(1, ((FrameLayout) splash.findViewById(R.id.splashContainer)).getChildCount());
    }

    /** Answers the request that Android received, as the system's permission screen would; returns what it named. */
    private static String[] answer(Activity activity, int... results) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        Intent result = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Delivers the reply to the activity, which passes it on to whoever made the request.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result);
        return names;
    }
}
