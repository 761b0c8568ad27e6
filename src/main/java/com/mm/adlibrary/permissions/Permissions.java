/*
 * Asks only for the permissions that are not yet granted, and reports every asked name to a
 * PermissionsObserver. ensureEach fills a shared answers map with the permissions already held. If
 * any are missing, it adds a headless PermissionsFragment whose callback stores the system's
 * answers, removes the fragment and hands the map to report. report always walks the original
 * array, so answers come back in the order asked, whatever order the system used.
 */
package com.mm.adlibrary.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks Android for the permissions not yet granted, through a headless fragment, so the activity
 * needs no onRequestPermissionsResult of its own.
 */
public class Permissions {
    private static final String TAG = "PermissionsFragment";
    private static final int REQUEST_CODE = 42;

    private Activity mActivity;

    public Permissions(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Call this on the main thread, because it runs pending fragment transactions. When nothing is
     * missing, the observer is answered before this returns; otherwise it is answered later, when
     * the result arrives.
     */
    public void ensureEach(final PermissionsObserver observer, final String... permissions) {
        final Map<String, Boolean> answers = new HashMap<>();
        List<String> unGranted = new ArrayList<>();
        for (String name : permissions) {
            // Below Android 6, permissions are granted at install, so every name counts as granted
            // without checking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                    || mActivity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED) {
                answers.put(name, true);
            } else {
                unGranted.add(name);
            }
        }
        if (unGranted.isEmpty()) {
            report(observer, permissions, answers);
            return;
        }

        final FragmentManager manager = mActivity.getFragmentManager();
        final PermissionsFragment fragment = new PermissionsFragment();
        fragment.callback = new PermissionsFragment.Callback() {
            @Override
            public void onResult(String[] names, int[] grantResults) {
                manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
                // Each result index matches its name. A cancelled request brings empty arrays,
                // which leaves the asked names out of the map.
                for (int i = 0; i < names.length; i++) {
                    answers.put(names[i], grantResults[i] == PackageManager.PERMISSION_GRANTED);
                }
                report(observer, permissions, answers);
            }
        };
        manager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        // The fragment must be attached before requestPermissions is called, so the add is run now
        // rather than left queued.
        manager.executePendingTransactions();
        fragment.requestPermissions(unGranted.toArray(new String[0]), REQUEST_CODE);
    }

    private static void report(PermissionsObserver observer, String[] permissions, Map<String, Boolean> answers) {
        boolean allGranted = true;
        for (String name : permissions) {
            // 没有回复的权限（如请求被取消）算作拒绝
            boolean granted = Boolean.TRUE.equals(answers.get(name));
            allGranted &= granted;
            observer.onNext(new Permission(name, granted));
        }
        if (allGranted) {
            observer.onGranted();
        } else {
            observer.onDenied();
        }
        observer.onComplete(allGranted ? "权限已全部授予" : "有权限被拒绝");
    }

    /**
     * 无界面的Fragment，只用来请求权限并接收结果
     */
    public static class PermissionsFragment extends Fragment {
        interface Callback {
            void onResult(String[] names, int[] grantResults);
        }

        Callback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] grantResults) {
            if (requestCode == REQUEST_CODE && callback != null) {
                callback.onResult(names, grantResults);
            }
        }
    }
}
