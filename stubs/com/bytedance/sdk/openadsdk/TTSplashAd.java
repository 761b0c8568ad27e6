/*
 * Stand-in for the ad SDK's splash ad, not the real SDK. Its view is a placeholder of one solid
 * colour with the word "跳过" (skip), of the accepted size: a tap skips it; once on screen it is
 * shown and its countdown ends after COUNTDOWN_MILLIS.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTSplashAd {
    static final long COUNTDOWN_MILLIS = 3000;

    private final Handler handler = TTAdSdk.main();
    private final TextView view;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private final Runnable timeOver = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onAdTimeOver();
            }
        }
    };

    TTSplashAd(Context context, int width, int height) {
        view = new TextView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.TOP | Gravity.END);
        view.setText("跳过");
        // Any tap counts as a skip and onAdClicked is never called, whereas in the real SDK a tap
        // on the ad reports onAdClicked and only the skip control reports onAdSkip.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(timeOver);
                if (listener != null) {
                    listener.onAdSkip();
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdShow(view, 0);
                        }
                    }
                });
                handler.postDelayed(timeOver, COUNTDOWN_MILLIS);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }
}
