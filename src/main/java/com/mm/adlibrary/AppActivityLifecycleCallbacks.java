/*
 * Shows SplashActivity when the cocos2d-x AppActivity is created, and again when the app comes
 * back to the foreground after more than ten seconds in the background. mStartedCount holds the
 * number of started activities that have not yet stopped. onActivityStopped records the time when
 * that count falls to zero, and onActivityStarted checks the gap when the count returns to one.
 */
package com.mm.adlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

public class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; 0 means no activity
     * of this app is visible.
     */
    private int mStartedCount;
    /**
     * Wall-clock time of the last drop of mStartedCount to 0; it stays 0 until the app first goes
     * to the background.
     */
    private long stoppedAtMillis = 0;
    private boolean onAdFailedToLoad = false;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {

        // The class name is compared as a string, and the splash is started on top of that
        // activity each time it is created, including when it is recreated.
        if (activity.getClass().getName().equals(
                "org.cocos2dx.javascript.AppActivity"))
        {
            startSplashActivity(activity);
        }
    }
    private void startSplashActivity(Activity activity) {
        activity.startActivity(new Intent(activity, SplashActivity.class));
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        //这里是解决应用从后台切换到app再回到app时触发开启广告页
        mStartedCount++;
        Log.e("onActivityStarted", mStartedCount + "");
        if (mStartedCount == 1) {
            // If the app is stopped at 0 ms and started at 10 999 ms, 10 is not > 10, so no
            // splash. At 11 000 ms the result is 11 and the splash opens. A zero stoppedAtMillis
            // means the app was never backgrounded.
            boolean fromOtherApp = (System.currentTimeMillis() - stoppedAtMillis) / 1000 > 10 && stoppedAtMillis != 0;
            // The splash itself is excluded so that SplashActivity becoming the first visible
            // activity does not open a second splash on top of it.
            if (fromOtherApp && !activity.getClass().getName().equals(SplashActivity.class.getName())) {
                startSplashActivity(activity);
            }
        }
    }


    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Log.e("AppActivityLifecycleCallbacks", "onActivityResumed" + activity.getLocalClassName());
    }


    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        mStartedCount--;
        Log.i("onActivityStopped", "" + mStartedCount);
        if (mStartedCount == 0) {//表示从app切到后台
            stoppedAtMillis = System.currentTimeMillis();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

}
