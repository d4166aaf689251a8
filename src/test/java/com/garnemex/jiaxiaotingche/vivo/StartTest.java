/*
 * Drives MainActivity and App through their start paths. A first launch shows the consent dialog,
 * whose buttons store privacyPass and initialise the ads, end the process, or open the policy. A
 * later start with the flag set skips the dialog. Results are read from SpUtil, the SDK log lines
 * and the next started activity. catchExit makes process exit catchable, and @After removes it.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Dialog;
import android.content.DialogInterface;

import com.garnemex.jiaxiaotingche.vivo.dialog.SelfDialog;
import com.garnemex.jiaxiaotingche.vivo.dialog.SelfDialogMore;
import com.garnemex.jiaxiaotingche.vivo.util.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.garnemex.jiaxiaotingche.vivo.Jobs.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** App start, privacy consent, later start, ad SDK init and Back on the first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void allowExit() {
        System.setSecurityManager(null);
    }

    private MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void appStartReadiesFlagsAndInitsUnionSdk() {
        // App start has already run SpUtil.init, and a fresh start has no stored flag.
        assertFalse(SpUtil.getInstance().getBoolean("privacyPass", false));
        // The union SDK is initialised with debug false at app start, before any consent.
        assertTrue(logged("VivoUnionSDK", "initSdk " + Config.APP_ID + " false"));
    }

    @Test
    public void consentStoresFlagInitsAdsAndOpensSplashLater() throws Exception {
        MainActivity activity = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof SelfDialog && consent.isShowing());
        consent.findViewById(R.id.yes).performClick();
        assertFalse(consent.isShowing());
        assertTrue(SpUtil.getInstance().getBoolean("privacyPass", false));
        assertTrue(logged("VivoUnionSDK", "onPrivacyAgreed"));
        assertTrue(logged("SDKInit", "suceess"));
        // Nothing has started yet; the splash opens later, so this is null and started then waits
        // for it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(VivoKaipin.class.getName(), started(activity));
    }

    @Test
    public void refusalEndsProcessAndStoresNothing() {
        launch();
        catchExit();
        try {
            // Refusal calls System.exit(0), which catchExit turns into this exception.
            ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
            fail("process not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        }
        // The flag is written only on consent.
        assertFalse(SpUtil.getInstance().getBoolean("privacyPass", false));
    }

    @Test
    public void policyFromConsentClosesOnConfirmAndConsentStays() {
        launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.more).performClick();
        Dialog policy = ShadowDialog.getLatestDialog();
        assertTrue(policy instanceof SelfDialogMore && policy.isShowing());
        // innerText gathers the text of every view in the dialog's window.
        assertTrue(shadowOf(policy.getWindow().getDecorView()).innerText().contains("vivo广告SDK"));
        policy.findViewById(R.id.yes).performClick();
        assertFalse(policy.isShowing());
        // Closing the policy leaves the non-cancelable consent dialog open.
        assertTrue(consent.isShowing());
    }

    @Test
    public void laterStartSkipsDialogAndOpensSplash() throws Exception {
        // Written before launch so that MainActivity sees an earlier consent.
        SpUtil.getInstance().putBoolean("privacyPass", true);
        MainActivity activity = launch();
        // No dialog at all was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(logged("SDKInit", "suceess"));
        assertEquals(VivoKaipin.class.getName(), started(activity));
    }

    @Test
    public void adInitUsesStoredSettingsElseDefaults() {
        // Stored values override the init defaults: mediaId M1, location false and imei 42, while
        // the other fields keep theirs.
        settings().edit().putString("media_id", "M1").putBoolean("is_can_use_location", false).putString("get_imei", "42").apply();
        App.getapp().initAdSDK();
        assertTrue(logged("VivoAdManager", "init mediaId=M1 debug=false location=false VLocation(568.35,198.35)"
                + " phoneState=true imei=42 wifiState=true writeExternal=true personalRecommend=true"));
        assertTrue(logged("SDKInit", "suceess"));
    }

    @Test
    public void adInitWithBadLocationAndEmptyMediaIdFails() {
        // An empty media id makes init fail, and a latitude that is not a number gives a null
        // location rather than an exception.
        settings().edit().putString("media_id", "").putString("get_location_lat", "north").apply();
        App.getapp().initAdSDK();
        assertTrue(logged("VivoAdManager", "location=true null"));
        assertTrue(logged("SDKInit", "failed: "));
    }

    @Test
    public void backOnFirstScreenExitsOnlyOnConfirm() {
        MainActivity activity = launch();
        // Back shows an exit prompt instead of finishing.
        activity.onBackPressed();
        answerExit(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        answerExit(DialogInterface.BUTTON_POSITIVE);
        // Only the positive answer finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
