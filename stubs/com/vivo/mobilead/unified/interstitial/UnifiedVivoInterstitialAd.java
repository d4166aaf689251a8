// Stand-in for vivo's ad SDK: an image or video interstitial shown as a placeholder in a dialog
// whose close calls onAdClose; the video runs its MediaListener.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.BaseAd;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

public class UnifiedVivoInterstitialAd extends BaseAd {
    private final UnifiedVivoInterstitialAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
        super(activity, params);
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadVideoAd() {
        loadAd();
    }

    @Override
    protected void onReady() {
        listener.onAdReady();
    }

    @Override
    protected void onFailed(VivoAdError error) {
        listener.onAdFailed(error);
    }

    public void showAd() {
        show(activity, 0xFFE65100);
    }

    public void showVideoAd(Activity activity) {
        show(activity, 0xFF4A148C);
        mediaListener.onVideoStart();
        mediaListener.onVideoCompletion();
    }

    private void show(Activity activity, int color) {
        Log.d(tag, "show " + activity);
        new AlertDialog.Builder(activity).setView(placeholder(color)).setPositiveButton("关闭", null)
                .setOnDismissListener(dialog -> listener.onAdClose()).show();
        listener.onAdShow();
    }
}
