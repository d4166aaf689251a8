/*
 * Each test builds VivoKaipin with setup, which starts the splash ad load at once. It then checks
 * the container, the log, or which activity started next. Settings written through settings()
 * before setup reach the ad request, and an empty position id makes the load fail. ad.price turns
 * on the bidding dialog, and @After clears it so it cannot leak into later tests.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnemex.jiaxiaotingche.vivo.dialog.BiddingAdExchangeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.garnemex.jiaxiaotingche.vivo.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The splash ad: shown in its container, then the game on skip, time-over, failure or resume. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @After
    public void unsetPrice() {
        System.clearProperty("ad.price");
    }

    private ActivityController<VivoKaipin> splash() {
        return Robolectric.buildActivity(VivoKaipin.class).setup();
    }

    @Test
    public void readySplashShowsInContainerIgnoresBackAndSkipOpensGame() throws Exception {
        // Timeout 5 and a title are stored first so the load log can be checked to carry them;
        // appDesc is not set, so its default appears.
        settings().edit().putInt("splash_ad_time", 5).putString("app_title", "标题").apply();
        VivoKaipin activity = splash().get();
        assertTrue(logged("UnifiedVivoSplashAd", "loadAd positionId=YOUR_SPLASH_POSITION_ID fetchTimeout=5 appTitle=标题 appDesc=娱乐休闲首选游戏"));
        ViewGroup container = activity.findViewById(R.id.container_splash_ad_view);
        assertEquals(1, container.getChildCount());
        // Back is ignored while the splash shows.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        assertEquals(UnityScene.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void timeOverOrFailedAdOpensGame() throws Exception {
        VivoKaipin timedOut = splash().get();
        // Advances the looper clock 6 s without real waiting, past the 5 s fetch timeout the
        // default settings give.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(UnityScene.class.getName(), started(timedOut));
        // An empty position id makes the next splash's load fail.
        settings().edit().putString("splash_position_id", "").apply();
        VivoKaipin failed = splash().get();
        assertTrue(logged(VivoKaipin.TAG, "onAdFailed"));
        assertEquals(UnityScene.class.getName(), started(failed));
        assertTrue(failed.isFinishing());
    }

    @Test
    public void resumeAfterPauseOpensGame() throws Exception {
        ActivityController<VivoKaipin> controller = splash();
        // Pausing and resuming alone is enough to open the game.
        controller.pause().resume();
        assertEquals(UnityScene.class.getName(), started(controller.get()));
    }

    @Test
    public void pricedSplashWinSendsNoticeAndShowsAd() {
        System.setProperty("ad.price", "120");
        VivoKaipin activity = splash().get();
        Dialog bidding = ShadowDialog.getLatestDialog();
        assertTrue(bidding instanceof BiddingAdExchangeDialog);
        // The label is R.string.bidding_price filled with the price 120.
        assertEquals("广告价格：120", ((TextView) bidding.findViewById(R.id.price)).getText().toString());
        bidding.findViewById(R.id.win).performClick();
        assertFalse(bidding.isShowing());
        assertTrue(logged("UnifiedVivoSplashAd", "sendWinNotification 120"));
        // After the win the ad is in the container.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container_splash_ad_view)).getChildCount());
    }
}
