// Stand-in for vivo's ad SDK: a splash ad whose view is a placeholder with a skip control
// (onAdSkip) and a 5 s countdown that ends in onAdTimeOver.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd extends BaseAd {
    private final UnifiedVivoSplashAdListener listener;
    private TextView skip;
    private int seconds = 5;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds == 0) {
                listener.onAdTimeOver();
                return;
            }
            skip.setText("跳过 " + seconds--);
            handler.postDelayed(this, 1000);
        }
    };

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        FrameLayout view = new FrameLayout(activity);
        view.addView(placeholder(0xFF0D47A1));
        skip = new TextView(activity);
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0xFF212121);
        skip.setPadding(30, 15, 30, 15);
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(tick);
            listener.onAdSkip();
        });
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        tick.run();
        listener.onAdReady(view);
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }
}
