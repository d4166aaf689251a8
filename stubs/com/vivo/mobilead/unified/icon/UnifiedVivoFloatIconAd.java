// Stand-in for vivo's ad SDK: a float icon, a small placeholder laid over the activity's content.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd extends BaseAd {
    private final UnifiedVivoFloatIconAdListener listener;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd(Activity activity) {
        Log.d(tag, "showAd " + activity);
        activity.addContentView(placeholder(0xFFC62828), new FrameLayout.LayoutParams(200, 200, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }
}
