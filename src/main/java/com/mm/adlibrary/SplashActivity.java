/*
 * Gets consent and runtime permissions, then loads a TTAdSdk splash ad into splashContainer and
 * finishes when the ad ends or fails. When the SPUtils flag isFirstEnterApp reads true, which is
 * its default, StartDialog is shown and only agree leads on. Otherwise permissions are requested
 * after the container's first layout. Once the permission pass completes, initSplashAd posts a
 * CommomBusEvent on EventBus, sizes the ad request to the container and loads it. Errors,
 * timeouts, skips and the end of the countdown all finish the activity.
 */
package com.mm.adlibrary;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.mm.adlibrary.bean.CommomBusEvent;
import com.mm.adlibrary.callback.StartDialogCallBack;
import com.mm.adlibrary.dialog.StartDialog;
import com.mm.adlibrary.permissions.Permission;
import com.mm.adlibrary.permissions.Permissions;
import com.mm.adlibrary.permissions.PermissionsObserver;
import com.mm.adlibrary.tool.DisPlayUtil;
import com.mm.adlibrary.tool.FromMateDataUtils;
import com.mm.adlibrary.tool.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends Activity {

    private FrameLayout mSplashContainer;
    private List<String[]> permissionsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mSplashContainer = findViewById(R.id.splashContainer);
        permissionsList.add(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
        permissionsList.add(new String[]{"android.permission.READ_PHONE_STATE"});

        // The stored value is cast to Boolean, and the default true sends a fresh install down the
        // dialog path.
        if ((Boolean) SPUtils.get(this, SPUtils.isFirstEnterApp, true)) {
            StartDialog.showStartDialog(getFragmentManager(), new StartDialogCallBack() {
                @Override
                public void agree() {
                    Log.e(Constant.TAG, " agree");
                    // Permissions are requested only from agree; refuse just logs, so no ad is
                    // loaded on that path.
                    initPermissions();
                }

                @Override
                public void refuse() {
                    Log.e(Constant.TAG, " refuse()");
                }
            });
        } else {
            // Waits for layout so the container has a measured size when initSplashAd reads its
            // width and height.
            mSplashContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Global layout fires repeatedly, so without this removal permissions and the
                    // ad would be requested on every layout pass.
                    mSplashContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    initPermissions();
                }
            });
        }
    }

    private void initPermissions() {
        // Only onComplete moves on to initSplashAd; onNext, onGranted and onDenied only log.
        new Permissions(this).ensureEach(new PermissionsObserver() {
            @Override
            public void onNext(Permission permission) {
                Log.e("spiderman", "onNext:" + permission.name);
            }

            @Override
            public void onComplete(String message) {
                Log.e("spiderman", "onComplete:" + message);
                initSplashAd();
            }

            @Override
            public void onGranted() {
                Log.e("spiderman", "onGranted:");
            }

            @Override
            public void onDenied() {
                Log.e("spiderman", "onDenied:");
            }
        }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION");
    }

    private void initSplashAd() {
        // Posted with code 100 before the ad request, to signal that the permission step has
        // finished.
        EventBus.getDefault().post(new CommomBusEvent(100, "完成权限"));
        // Read the same way as the reward code, so a missing value becomes the text "null".
        String splashCode = String.valueOf(FromMateDataUtils.getObjectFromMateData(this, Constant.SPLASHCODE));
        Log.e(Constant.TAG, "splashCode=" + FromMateDataUtils.getObjectFromMateData(this, Constant.SPLASHCODE));
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        Log.e(Constant.TAG, "-------1-------");
        // Both accepted sizes come from the container's measured width and height, which is why
        // the container must already be laid out.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(splashCode)
                .setImageAcceptedSize(DisPlayUtil.getViewWidth(mSplashContainer), DisPlayUtil.getViewHeight(mSplashContainer))
                .setExpressViewAcceptedSize(DisPlayUtil.getViewWidth(mSplashContainer), DisPlayUtil.getViewHeight(mSplashContainer))
                .setAdLoadType(TTAdLoadType.PRELOAD)//标注此次的广告请求用途为预加载
                .build();
        Log.e(Constant.TAG, "-------2-------");
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(Constant.TAG, "onError:" + message);
                // On error or timeout the activity finishes with no ad, uncovering whatever
                // activity is beneath it.
                finish();
            }

            @Override
            public void onTimeout() {
                Log.e(Constant.TAG, "onTimeout");
                finish();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.e(Constant.TAG, "-------4-------");
                if (ad == null) {
                    Log.e(Constant.TAG, "ad == null");
                    finish();
                    return;
                }
                Log.e(Constant.TAG, "ad != null");
                //获取SplashView
                View view = ad.getSplashView();
                // The ad view is attached only if the activity is still alive; if it is already
                // finishing, finishThisView runs instead.
                if (view != null && mSplashContainer != null && !SplashActivity.this.isFinishing()) {
                    // Clears any earlier content so that only the ad view fills the container.
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(view);
                    //设置广告SplashView的事件监听器
                    setSplashInteractionListener(ad);
                } else {
                    finishThisView();
                }
            }
        });
        Log.e(Constant.TAG, "-------3-------");
    }

    /**
     * finish is posted through runOnUiThread so this method can be called from any thread.
     */
    private void finishThisView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * 设置广告SplashView的事件监听器
     */
    private void setSplashInteractionListener(TTSplashAd ad) {

        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                //开屏广告点击
            }

            @Override
            public void onAdShow(View view, int type) {
                //开屏广告展示
            }

            // Both skip and the end of the countdown close the splash; click and show need no
            // action here.
            @Override
            public void onAdSkip() {
                //开屏广告跳过
                finishThisView();
            }

            @Override
            public void onAdTimeOver() {
                //开屏广告倒计时结束
                finishThisView();
            }

        });
    }

}
