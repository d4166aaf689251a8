// Stand-in for vivo's ad SDK: what every ad here shares. loadAd answers on the main looper: failed
// when the position id is empty, else ready. A ready ad is a plain placeholder with the word 广告.
// getPrice() is the system property ad.price, 0 when unset.
package com.vivo.mobilead.unified.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public abstract class BaseAd {
    protected final String tag = getClass().getSimpleName();
    protected final Activity activity;
    protected final AdParams params;
    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected BaseAd(Activity activity, AdParams params) {
        this.activity = activity;
        this.params = params;
    }

    public void loadAd() {
        Log.d(tag, "loadAd " + params);
        // Unlike vivo's SDK, which fetches ads from its servers, this stub makes no request and
        // only checks the position id before answering.
        handler.post(() -> {
            if (TextUtils.isEmpty(params.positionId)) {
                onFailed(new VivoAdError(402, "position id is empty"));
            } else {
                onReady();
            }
        });
    }

    protected abstract void onReady();

    protected abstract void onFailed(VivoAdError error);

    protected View placeholder(int color) {
        TextView view = new TextView(activity);
        view.setText("广告");
        view.setTextSize(24);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setMinimumHeight(150);
        return view;
    }

    public int getPrice() {
        return Integer.getInteger("ad.price", 0);
    }

    public void sendWinNotification(int price) {
        Log.d(tag, "sendWinNotification " + price);
    }

    public void sendLossNotification(int reason, int price) {
        Log.d(tag, "sendLossNotification " + reason + " " + price);
    }

    public void destroy() {
        Log.d(tag, "destroy");
        handler.removeCallbacksAndMessages(null);
    }
}
