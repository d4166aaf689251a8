/*
 * Fragment that loads an interstitial ad, either image or video, on demand and shows it when
 * ready, optionally going through a bidding dialog first. onCreateView only prepares the two
 * parameter sets. Callers then invoke loadAd with a flag, which is recorded in isShowImgAd, and a
 * fresh ad object is created. The shared listener's onAdReady reads that flag and the ad's price:
 * a positive price routes through handlerBidding, which opens BiddingAdExchangeDialog and shows
 * the ad from its win callback; otherwise the matching show method runs directly. loadAd must
 * follow onCreateView, because the parameters are built there.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnemex.jiaxiaotingche.vivo.dialog.BiddingAdExchangeDialog;
import com.garnemex.jiaxiaotingche.vivo.util.SettingSp;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;

public class UnifiedInterstitialFragment extends Fragment {
    private static final String TAG = UnifiedInterstitialFragment.class.getSimpleName();
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams videoAdParams;
    private AdParams imageAdParams;
    /**
     * Written by loadAd before each load and read in onAdReady to pick the show path, so it always
     * describes the kind of ad loaded last.
     */
    private Boolean isShowImgAd = true;
    private UnifiedVivoInterstitialAdListener interstitialAdListener = new UnifiedVivoInterstitialAdListener() {
        public void onAdReady() {
            Log.d(TAG, "onAdReady");
            // For example, after loadAd(true) a price of 0 calls showImgAd directly, while a price
            // of 30 opens the bidding dialog with material type 1; the video branch below uses
            // type 2 in the same way.
            if (UnifiedInterstitialFragment.this.isShowImgAd) {
                if (UnifiedInterstitialFragment.this.vivoInterstitialAd != null && UnifiedInterstitialFragment.this.vivoInterstitialAd.getPrice() > 0) {
                    UnifiedInterstitialFragment.this.handlerBidding(1);
                } else {
                    UnifiedInterstitialFragment.this.showImgAd();
                }
            } else if (UnifiedInterstitialFragment.this.vivoInterstitialAd != null && UnifiedInterstitialFragment.this.vivoInterstitialAd.getPrice() > 0) {
                UnifiedInterstitialFragment.this.handlerBidding(2);
            } else {
                UnifiedInterstitialFragment.this.showVideoAd();
            }

        }

        public void onAdFailed(VivoAdError error) {
            Log.d(TAG, "onAdFailed: " + error.toString());
        }

        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        public void onAdClose() {
            Log.d(TAG, "onAdClose");
        }
    };
    /**
     * Attached only to video loads in loadVideoAd; every callback just logs.
     */
    private MediaListener mediaListener = new MediaListener() {
        public void onVideoStart() {
            Log.d(TAG, "onVideoStart");
        }

        public void onVideoPause() {
            Log.d(TAG, "onVideoPause");
        }

        public void onVideoPlay() {
            Log.d(TAG, "onVideoPlay");
        }

        public void onVideoError(VivoAdError vivoAdError) {
            Log.d(TAG, "onVideoError: " + vivoAdError.toString());
        }

        public void onVideoCompletion() {
            Log.d(TAG, "onVideoCompletion");
        }

        public void onVideoCached() {
            Log.d(TAG, "onVideoCached");
        }
    };

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_unified_interstitial, container, false);
        initAdParams();
        return view;
    }

    /**
     * The Boolean parameter is unboxed by the if, so passing null throws a NullPointerException
     * before any load starts.
     */
    public void loadAd(Boolean showImg) {
        if (showImg) {
            this.isShowImgAd = true;
            this.loadImgAd();
        } else {
            this.isShowImgAd = false;
            this.loadVideoAd();
        }

    }

    protected void initAdParams() {
        // Video and image use separate position ids from SettingSp but identical back-url info.
        String videoId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
        String imageId = SettingSp.getInstance().getStringValue("interstitial_position_id", "YOUR_INTERSTITIAL_POSITION_ID");
        AdParams.Builder videoBuilder = new AdParams.Builder(videoId);
        videoBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        this.videoAdParams = videoBuilder.build();
        AdParams.Builder imageBuilder = new AdParams.Builder(imageId);
        imageBuilder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        this.imageAdParams = imageBuilder.build();
    }

    private void loadImgAd() {
        // The image path uses loadAd, while the video path below uses loadVideoAd with a media
        // listener; each must be paired with its matching show call.
        this.vivoInterstitialAd = new UnifiedVivoInterstitialAd(this.getActivity(), this.imageAdParams, this.interstitialAdListener);
        this.vivoInterstitialAd.loadAd();
    }

    private void showImgAd() {
        if (this.vivoInterstitialAd != null) {
            // Image ads are shown with showAd(), which takes no activity, unlike showVideoAd.
            this.vivoInterstitialAd.showAd();
        }

    }

    private void loadVideoAd() {
        this.vivoInterstitialAd = new UnifiedVivoInterstitialAd(this.getActivity(), this.videoAdParams, this.interstitialAdListener);
        this.vivoInterstitialAd.setMediaListener(this.mediaListener);
        this.vivoInterstitialAd.loadVideoAd();
    }

    private void showVideoAd() {
        if (this.vivoInterstitialAd != null) {
            this.vivoInterstitialAd.showVideoAd(this.getActivity());
        }

    }

    /**
     * materialType 1 selects the image show path and any other value selects video, as checked in
     * sendWinNotification.
     */
    private void handlerBidding(final int materialType) {
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(this.getActivity());
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            public void sendWinNotification(int price) {
                // The win notification is skipped when the dialog passes 999; the ad is shown in
                // either case.
                if (price != 999) {
                    UnifiedInterstitialFragment.this.vivoInterstitialAd.sendWinNotification(price);
                }

                if (materialType == 1) {
                    UnifiedInterstitialFragment.this.showImgAd();
                } else {
                    UnifiedInterstitialFragment.this.showVideoAd();
                }

            }

            public void sendLossNotification(int reason, int price) {
                // On a loss the result is only reported to the ad object, and no show method is
                // called.
                UnifiedInterstitialFragment.this.vivoInterstitialAd.sendLossNotification(reason, price);
            }

            public int getPrice() {
                // Lets the dialog read the ad's current price.
                return UnifiedInterstitialFragment.this.vivoInterstitialAd.getPrice();
            }
        });
        dialog.show();
    }
}
