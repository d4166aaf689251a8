/*
 * Fragment that requests a floating icon ad as soon as its view is created and shows it once the
 * SDK reports it ready. onCreateView builds the ad parameters and then calls loadAd, which creates
 * the ad object bound to the shared listener. The listener's onAdReady calls showAd, so loading
 * and display are chained through that callback. onDestroy releases the current ad object.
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
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;

public class UnifiedFloatIconFragment extends Fragment {
    private static final String TAG = UnifiedFloatIconFragment.class.getSimpleName();
    private UnifiedVivoFloatIconAd vivoFloatIconAd;
    private AdParams adParams;
    private UnifiedVivoFloatIconAdListener floatIconAdListener = new UnifiedVivoFloatIconAdListener() {
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed: " + vivoAdError.toString());
        }

        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // Display is driven from this callback, so showAd runs only after a successful load; a
            // failed load is only logged and nothing is shown.
            showAd();
        }

        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_unified_icon, container, false);
        initAdParams();
        // initAdParams has to run first because loadAd passes adParams into the ad constructor.
        loadAd();

        return view;
    }

    protected void initAdParams() {
        // The position id is read from SettingSp under the key float_icon.
        String positionId = SettingSp.getInstance().getStringValue("float_icon", "YOUR_FLOAT_ICON_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(positionId);
        this.adParams = builder.build();
    }

    public void loadAd() {
        this.vivoFloatIconAd = new UnifiedVivoFloatIconAd(this.getActivity(), this.adParams, this.floatIconAdListener);
        this.vivoFloatIconAd.loadAd();
    }

    protected void showAd() {
        if (this.vivoFloatIconAd != null) {
            this.vivoFloatIconAd.showAd(this.getActivity());
        }

    }

    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment whose view was never created, in which case loadAd
        // never ran and there is nothing to release.
        if (this.vivoFloatIconAd != null) {
            this.vivoFloatIconAd.destroy();
        }

    }
}
