/*
 * Keeps a vivo native express ad view and puts it into the fragment's own inflated layout. loadAd
 * starts the request, and the listener's onAdReady stores the view in adView and calls showAd.
 * onCreateView stores the layout in container and also calls showAd. showAd acts only when both
 * fields are set, so whichever of the two callbacks comes second puts the ad on screen. onDestroy
 * releases the ad object only if loadAd created one.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnemex.jiaxiaotingche.vivo.util.SettingSp;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;

/**
 * Fragment that loads a native ad on request and puts its view in the fragment's layout once both
 * the ad and the layout are ready, in either order.
 */
public class NativeFragment extends Fragment {
    private static final String TAG = NativeFragment.class.getSimpleName();
    /**
     * Null until loadAd runs, which is why onDestroy checks it before calling destroy.
     */
    private UnifiedVivoNativeExpressAd vivoNativeAd;
    private ViewGroup container;
    private View adView;
    /**
     * Failure is only logged, so a failed load leaves adView null and the layout stays as
     * inflated.
     */
    private UnifiedVivoNativeExpressAdListener nativeAdListener = new UnifiedVivoNativeExpressAdListener() {
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
        }

        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            NativeFragment.this.adView = view;
            NativeFragment.this.showAd();
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root
        // itself, and showAd adds the ad into this root.
        this.container = (ViewGroup) inflater.inflate(R.layout.fragment_native, container, false);
        // Covers the order where the ad became ready before the layout existed.
        showAd();
        return this.container;
    }

    /**
     * getActivity() is null until the fragment is attached, so this must run after attach.
     */
    public void loadAd() {
        // With no stored setting, the literal default is passed as the position id.
        String positionId = SettingSp.getInstance().getStringValue("native_position_id", "YOUR_NATIVE_POSITION_ID");
        this.vivoNativeAd = new UnifiedVivoNativeExpressAd(this.getActivity(), new AdParams.Builder(positionId).build(), this.nativeAdListener);
        this.vivoNativeAd.loadAd();
    }

    protected void showAd() {
        if (this.container != null && this.adView != null) {
            // Clearing first means a repeated onAdReady replaces the old ad instead of stacking
            // it, leaving exactly one child.
            this.container.removeAllViews();
            this.container.addView(this.adView);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.vivoNativeAd != null) {
            this.vivoNativeAd.destroy();
        }
    }
}
