/*
 * Static helpers the test classes import. They write the same "setting" file SettingSp reads,
 * search Robolectric's captured log by tag and substring, and drive the paused main looper. They
 * also wait for started activities, answer exit prompts, and make System.exit throw so a test can
 * catch it.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;

import static org.robolectric.Shadows.shadowOf;

class Jobs {
    static SharedPreferences settings() {
        return App.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    static boolean logged(String tag, String text) {
        // Substring match, so a log line need only contain the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class an activity started, waiting up to 5 s for the launch thread. */
    static String started(Activity activity) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        Intent intent;
        // Polls every 50 ms and idles the looper each round so posted starts can run; returns null
        // if nothing started within 5000 ms.
        while ((intent = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            idle();
        }
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static void answerExit(int which) {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(which).performClick();
        // Runs the work the click posted, such as finishing the activity, before the caller
        // checks.
        idle();
    }

    /** System.exit throws instead; the test removes this in @After. */
    static void catchExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
    }
}
