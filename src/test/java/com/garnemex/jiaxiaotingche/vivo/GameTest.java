/*
 * Each test builds a fresh UnityScene through Robolectric's full setup, calls one entry point the
 * game uses, and runs the queued main-looper work with idle. It then checks fragments, the view
 * tree, dialogs or the log lines the ad classes write. The ad.price system property sends an
 * interstitial through the bidding dialog, and catchExit turns System.exit into a catchable
 * exception. @After undoes both so tests stay independent.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garnemex.jiaxiaotingche.vivo.dialog.BiddingAdExchangeDialog;
import com.garnemex.jiaxiaotingche.vivo.dialog.SelfDialogMore;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.garnemex.jiaxiaotingche.vivo.Jobs.*;
import static org.junit.Assert.*;

/** The game's calls into UnityScene, made on the main thread as the engine makes them. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Log tag of the interstitial fragment, matched by string.
     */
    private static final String INTERSTITIAL = "UnifiedInterstitialFragment";
    private UnityScene game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(UnityScene.class).setup().get();
    }

    @After
    public void reset() {
        System.setSecurityManager(null);
        System.clearProperty("ad.price");
    }

    /**
     * Child count of the first fragment of the given type; 1 means exactly the ad, since showAd
     * clears before adding, and -1 means no such fragment.
     */
    private int adViews(Class<? extends Fragment> type) {
        for (Fragment fragment : game.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return ((ViewGroup) fragment.getView()).getChildCount();
            }
        }
        return -1;
    }

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    @Test
    public void gameStartShowsPlayerBannerAndFloatIcon() {
        // The game view must be the content frame's first child.
        assertTrue(content().getChildAt(0) instanceof UnityPlayer);
        // Start-up alone already loads and shows a banner.
        assertEquals(1, adViews(UnifiedBannerFragment.class));
        assertTrue(logged("UnifiedFloatIconFragment", "onAdShow"));
    }

    @Test
    public void bannerLoadsAndShowsInItsFragment() {
        game.vivoShowBanner();
        idle();
        // Nothing is stored, so the placeholder default from SettingSp is the id.
        assertTrue(logged("UnifiedVivoBannerAd", "loadAd positionId=YOUR_BANNER_POSITION_ID"));
        // The game start loaded one already; this call reuses the fragment and loads again.
        assertEquals(2, ShadowLog.getLogsForTag("UnifiedVivoBannerAd").stream().filter(item -> item.msg.startsWith("loadAd")).count());
        // Still one child: the second ready banner replaced the first.
        assertEquals(1, adViews(UnifiedBannerFragment.class));
    }

    @Test
    public void imageInterstitialShowsOnFirstCall() {
        game.vivoShowInsert();
        // Runs the posted load-and-show work before anything is checked.
        idle();
        assertTrue(logged("UnifiedVivoInterstitialAd", "loadAd positionId=YOUR_INTERSTITIAL_POSITION_ID"));
        assertTrue(logged(INTERSTITIAL, "onAdShow"));
    }

    @Test
    public void videoInterstitialPlaysThrough() {
        game.vivoShowVideo();
        idle();
        assertTrue(logged("UnifiedVivoInterstitialAd", "loadAd positionId=YOUR_INTERSTITIAL_VIDEO_POSITION_ID"));
        assertTrue(logged(INTERSTITIAL, "onVideoStart"));
        assertTrue(logged(INTERSTITIAL, "onVideoCompletion"));
    }

    @Test
    public void nativeAdShowsInItsFragment() {
        game.vivoShowNative();
        idle();
        assertEquals(1, adViews(NativeFragment.class));
    }

    @Test
    public void secondFloatIconCallAddsNothing() {
        // Start-up already added the float icon, so this count is the baseline.
        int views = content().getChildCount();
        game.vivoShowNativeIcon();
        idle();
        assertEquals(views, content().getChildCount());
    }

    @Test
    public void privacyPolicyClosesOnConfirm() {
        game.OpenYinsixieyi();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof SelfDialogMore && policy.isShowing());
        policy.findViewById(R.id.yes).performClick();
        assertFalse(policy.isShowing());
    }

    @Test
    public void quitEndsProcessOnlyOnConfirm() {
        // Installed before vivoQuit so that the positive answer's System.exit throws instead of
        // ending the JVM.
        catchExit();
        game.vivoQuit();
        // Negative only closes the prompt; the activity keeps running.
        answerExit(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(game.isFinishing());
        game.vivoQuit();
        try {
            answerExit(DialogInterface.BUTTON_POSITIVE);
            fail("process not ended");
        } catch (SecurityException e) {
            // The message carries the status, so this proves exit(0).
            assertEquals("exit 0", e.getMessage());
        }
    }

    @Test
    public void pricedInterstitialWinWith999SkipsNoticeButShows() {
        // With a price set, the interstitial opens the bidding dialog before showing.
        System.setProperty("ad.price", "50");
        game.vivoShowInsert();
        idle();
        Dialog bidding = ShadowDialog.getLatestDialog();
        assertTrue(bidding instanceof BiddingAdExchangeDialog);
        ((EditText) bidding.findViewById(R.id.price_edit)).setText("999");
        bidding.findViewById(R.id.win).performClick();
        assertFalse(logged("UnifiedVivoInterstitialAd", "sendWinNotification"));
        assertTrue(logged(INTERSTITIAL, "onAdShow"));
    }

    @Test
    public void pricedInterstitialLossRefusesEmptyPriceThenSendsNoticeAndShowsNothing() {
        System.setProperty("ad.price", "50");
        game.vivoShowInsert();
        idle();
        Dialog bidding = ShadowDialog.getLatestDialog();
        ((EditText) bidding.findViewById(R.id.price_edit)).setText("");
        bidding.findViewById(R.id.loss).performClick();
        assertTrue(bidding.isShowing());
        // The toast text is R.string.bidding_input_error as shown by read.
        assertEquals("请输入数字", ShadowToast.getTextOfLatestToast());
        ((EditText) bidding.findViewById(R.id.price_edit)).setText("50");
        ((EditText) bidding.findViewById(R.id.reason_edit)).setText("2");
        // Price 50 and reason 2 now parse, so the loss notice goes out as "2 50".
        bidding.findViewById(R.id.loss).performClick();
        assertFalse(bidding.isShowing());
        assertTrue(logged("UnifiedVivoInterstitialAd", "sendLossNotification 2 50"));
        // After a loss the ad is never shown.
        assertFalse(logged(INTERSTITIAL, "onAdShow"));
    }
}
