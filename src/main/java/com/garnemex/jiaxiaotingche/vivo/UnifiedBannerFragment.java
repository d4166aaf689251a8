/*
 * Keeps a vivo banner ad view and shows it inside the fragment's inflated layout. loadAd creates
 * the banner with the stored position id and starts the load. The listener's onAdReady saves the
 * view and calls showAd, and onCreateView saves the layout and calls showAd too. Since showAd
 * needs both container and adView, the later of the two calls does the insertion. onDestroy frees
 * the banner object if one was made.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnemex.jiaxiaotingche.vivo.util.SettingSp;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAd;
import com.vivo.mobilead.unified.banner.UnifiedVivoBannerAdListener;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

/**
 * Fragment that loads a banner ad on request and puts its view in the fragment's layout once both
 * the ad and the layout are ready, in either order.
 */
public class UnifiedBannerFragment extends Fragment {
    private static final String TAG = UnifiedBannerFragment.class.getSimpleName();
    /**
     * Stays null when loadAd was never called, so onDestroy guards the destroy call.
     */
    private UnifiedVivoBannerAd vivoBannerAd;
    private ViewGroup container;
    private View adView;
    /**
     * On failure nothing but a log line happens, so adView stays null and nothing is added.
     */
    private UnifiedVivoBannerAdListener bannerAdListener = new UnifiedVivoBannerAdListener() {
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
        }

        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            UnifiedBannerFragment.this.adView = view;
            UnifiedBannerFragment.this.showAd();
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the parent here (false); the returned root is attached by the framework,
        // and showAd adds into it.
        this.container = (ViewGroup) inflater.inflate(R.layout.fragment_banner, container, false);
        // Handles a banner that loaded before the view was created.
        showAd();
        return this.container;
    }

    /**
     * getActivity() is null until the fragment is attached, so this must run after attach.
     */
    public void loadAd() {
        // The second argument is used when "banner_position_id" is absent from the settings.
        String positionId = SettingSp.getInstance().getStringValue("banner_position_id", "YOUR_BANNER_POSITION_ID");
        this.vivoBannerAd = new UnifiedVivoBannerAd(this.getActivity(), new AdParams.Builder(positionId).build(), this.bannerAdListener);
        this.vivoBannerAd.loadAd();
    }

    protected void showAd() {
        if (this.container != null && this.adView != null) {
            // removeAllViews makes a second ready ad replace the first, so the container always
            // ends with one child.
            this.container.removeAllViews();
            this.container.addView(this.adView);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.vivoBannerAd != null) {
            this.vivoBannerAd.destroy();
        }
    }
}
