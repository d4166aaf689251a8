/*
 * Activity that shows a landscape splash ad full screen and then hands off to UnityScene. onCreate
 * sets the layout, finds the container, builds the parameters and starts the load, in that order.
 * The listener drives the rest: onAdReady shows the ad view and, when the ad has a positive price,
 * also opens the bidding dialog. A failure, a skip or the time running out each lead to
 * goToUnityScene, which starts UnityScene and finishes this activity. isForceMain makes a return
 * from the background jump straight to UnityScene.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.garnemex.jiaxiaotingche.vivo.dialog.BiddingAdExchangeDialog;
import com.garnemex.jiaxiaotingche.vivo.util.SettingSp;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

public class VivoKaipin extends Activity {
    protected static final String TAG = "SplashLandscapeActivity";
    private UnifiedVivoSplashAd splashAd;
    private ViewGroup mContainerView;
    private View adView;
    private AdParams adParams;
    /**
     * Set on every onPause and checked in onResume, so switching away and coming back skips the
     * rest of the splash.
     */
    private boolean isForceMain = false;
    private UnifiedVivoSplashAdListener unifiedVivoSplashAdListener = new UnifiedVivoSplashAdListener() {
        public void onAdShow() {
            Log.d(TAG, "onAdShow");
        }

        public void onAdFailed(VivoAdError vivoAdError) {
            Log.d(TAG, "onAdFailed");
            VivoKaipin.this.goToUnityScene();
        }

        public void onAdReady(View view) {
            Log.d(TAG, "onAdReady");
            // Stored before showAd, which reads adView; the view is displayed right away, even
            // when bidding follows.
            VivoKaipin.this.adView = view;
            VivoKaipin.this.showAd();
            // For example, a price of 0 shows the ad and stops there; a price of 12 also opens the
            // bidding dialog, whose win callback calls showAd again.
            if (VivoKaipin.this.splashAd.getPrice() > 0) {
                VivoKaipin.this.handlerBidding();
            }

        }

        public void onAdClick() {
            Log.d(TAG, "onAdClick");
        }

        public void onAdSkip() {
            Log.d(TAG, "onAdSkip");
            // The null check makes skip and time-over act only once: whichever runs first clears
            // adView, so a later one does nothing and goToUnityScene runs a single time.
            if (VivoKaipin.this.adView != null) {
                VivoKaipin.this.adView.setVisibility(View.GONE);
                VivoKaipin.this.mContainerView.removeView(VivoKaipin.this.adView);
                VivoKaipin.this.mContainerView.setVisibility(View.GONE);
                VivoKaipin.this.adView = null;
                VivoKaipin.this.goToUnityScene();
            }
        }

        public void onAdTimeOver() {
            Log.d(TAG, "onAdTimeOver");
            if (VivoKaipin.this.adView != null) {
                VivoKaipin.this.adView.setVisibility(View.GONE);
                VivoKaipin.this.mContainerView.removeView(VivoKaipin.this.adView);
                VivoKaipin.this.mContainerView.setVisibility(View.GONE);
                VivoKaipin.this.adView = null;
                VivoKaipin.this.goToUnityScene();
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutRes is called twice here, so the no-title request and fullscreen flag are
        // applied twice before setContentView.
        if (this.getLayoutRes() != 0) {
            this.setContentView(this.getLayoutRes());
        }

        // initView must come before loadAd because showAd and the skip handlers use
        // mContainerView.
        this.initView();
        this.initAdParams();
        this.loadAd();
    }

    /**
     * requestWindowFeature must come before setContentView.
     */
    protected int getLayoutRes() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.vivokaipin;
    }

    protected void initAdParams() {
        this.initLandscapeParams();
    }

    protected void initView() {
        this.mContainerView = this.findViewById(R.id.container_splash_ad_view);
    }

    protected void loadAd() {
        // Any previous ad object is destroyed before a new one replaces it, so at most one stays
        // alive.
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }

        this.splashAd = new UnifiedVivoSplashAd(this, this.unifiedVivoSplashAdListener, this.adParams);
        this.splashAd.loadAd();
    }

    protected void showAd() {
        if (this.adView != null) {
            this.mContainerView.setVisibility(View.VISIBLE);
            // removeAllViews clears the container first, so calling showAd twice, as the bidding
            // path does, still leaves a single ad view.
            this.mContainerView.removeAllViews();
            this.mContainerView.addView(this.adView);
        }
    }

    public void onBackPressed() {
        // Back is ignored while an ad view is attached; it only works before the ad is ready or
        // after the view has been removed.
        if (this.adView == null) {
            super.onBackPressed();
        }

    }

    protected void onResume() {
        super.onResume();
        if (this.isForceMain) {
            this.goToUnityScene();
        }

    }

    protected void onPause() {
        super.onPause();
        this.isForceMain = true;
    }

    protected void onDestroy() {
        super.onDestroy();
        if (this.splashAd != null) {
            this.splashAd.destroy();
        }

    }

    private void goToUnityScene() {
        Intent intent = new Intent(this, UnityScene.class);
        this.startActivity(intent);
        // finish() removes this activity, so Back from UnityScene does not return to the splash.
        this.finish();
    }

    private void handlerBidding() {
        BiddingAdExchangeDialog dialog = new BiddingAdExchangeDialog(this);
        dialog.setBiddingAd(new BiddingAdExchangeDialog.IBiddingAd() {
            public void sendWinNotification(int price) {
                    // The win notification is skipped when the price is 999; showAd runs either
                    // way and re-adds the view that is already visible.
                    if (price != 999) {
                        VivoKaipin.this.splashAd.sendWinNotification(price);
                    }

                    VivoKaipin.this.showAd();

            }

            public void sendLossNotification(int reason, int price) {
                VivoKaipin.this.splashAd.sendLossNotification(reason, price);
            }

            public int getPrice() {
                return VivoKaipin.this.splashAd.getPrice();
            }
        });
        dialog.show();
    }

    private void initLandscapeParams() {
        // The position id, timeout, title and description are all read from SettingSp, so changing
        // the stored values changes the splash without any code changes.
        String positionId = SettingSp.getInstance().getStringValue("splash_position_id", "YOUR_SPLASH_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(positionId);
        // The fetch timeout comes from splash_ad_time, with 3 passed as the second argument.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));
        builder.setAppTitle(SettingSp.getInstance().getStringValue("app_title", "我有强迫症"));
        builder.setAppDesc(SettingSp.getInstance().getStringValue("app_desc", "娱乐休闲首选游戏"));
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com?i=12", "test"));
        builder.setSplashOrientation(2);
        this.adParams = builder.build();
    }
}
