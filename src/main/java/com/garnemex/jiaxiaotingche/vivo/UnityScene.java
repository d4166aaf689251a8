/*
 * Activity built on UnityPlayerActivity that offers methods to show ads, a dialog and an exit
 * prompt. Each ad fragment is created lazily on first use, added once to android.R.id.content of
 * UnityPlayer.currentActivity and kept in a field, so later calls reuse it and only start a new
 * load. onCreate requests the banner and the float icon right away. vivoShowInsert and
 * vivoShowVideo share one interstitial fragment and differ only in the flag they pass to loadAd.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.FragmentManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.garnemex.jiaxiaotingche.vivo.dialog.SelfDialogMore;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;


public class UnityScene extends UnityPlayerActivity {
    private FragmentManager fManager;
    private FrameLayout unity;
    private UnityScene unityScene = this;

    private SelfDialogMore selfDialogMore;
    private String GameName = "我有强迫症";
    private String RuanZhuName = "2020SR0982615";

    private UnifiedBannerFragment unifiedBannerFragment = null;
    private UnifiedInterstitialFragment unifiedInterstitialFragment = null;
    private UnifiedFloatIconFragment unifiedFloatIconFragment = null;
    private NativeFragment nativeFragment = null;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("unity","onCreate: " + "nuity");
        // The banner and float icon are requested on every creation; the other ads wait for
        // explicit calls.
        vivoShowBanner();
        vivoShowNativeIcon();
    }

    public void OpenYinsixieyi()
    {
        // A new dialog is built on each call, and its confirm button only dismisses it.
        selfDialogMore = new SelfDialogMore(UnityScene.this);
        selfDialogMore.setYesOnclickListener("", new SelfDialogMore.onQuedingOnclickListener() {
            @Override
            public void onQuedingClick() {
                selfDialogMore.dismiss();
            }
        });

        //展示dialog
        selfDialogMore.show();

    }



    public void vivoShowBanner()
    {
        if(unifiedBannerFragment == null) {

            unifiedBannerFragment = new UnifiedBannerFragment();
            // commitNow() attaches the fragment before loadAd below, which needs its activity.
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(android.R.id.content,unifiedBannerFragment,null).commitNow();
        }
        unifiedBannerFragment.loadAd();
    }

    public void vivoShowInsert()
    {
        if(unifiedInterstitialFragment == null) {

            unifiedInterstitialFragment = new UnifiedInterstitialFragment();
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(android.R.id.content,unifiedInterstitialFragment,null).commitNow();
        }

            // loadAd(true) selects the image interstitial; vivoShowVideo passes false for video.
            unifiedInterstitialFragment.loadAd(true);

    }

    public void vivoShowNative()
    {
        if(nativeFragment == null) {
            nativeFragment = new NativeFragment();
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(android.R.id.content,nativeFragment,null).commitNow();
        }
        nativeFragment.loadAd();

    }
    public void vivoShowNativeIcon()
    {
        if(unifiedFloatIconFragment == null) {
            unifiedFloatIconFragment = new UnifiedFloatIconFragment();
            // There is no loadAd call here because this fragment starts its own load in
            // onCreateView, so a plain commit() is enough; once the field is set, repeat calls do
            // nothing.
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(android.R.id.content,unifiedFloatIconFragment,null).commit();
        }

    }

    public void vivoShowVideo()
    {
        if(unifiedInterstitialFragment == null) {
            unifiedInterstitialFragment = new UnifiedInterstitialFragment();
            UnityPlayer.currentActivity.getFragmentManager().beginTransaction().add(android.R.id.content,unifiedInterstitialFragment,null).commitNow();
        }
        unifiedInterstitialFragment.loadAd(false);
    }


    public void vivoQuit()
    {
        // Exit goes through the SDK's confirmation callback. Confirming ends the process with
        // System.exit(0), while cancelling leaves the game running.
        VivoUnionSDK.exit(this, new VivoExitCallback() {
            @Override
            public void onExitCancel() {
            }

            @Override
            public void onExitConfirm() {
                System.exit(0);
            }
        });

    }
}
