/*
 * Finds the launcher activity from the manifest's launch intent, builds it with setup, and idles
 * the looper so the windows it opens at start are present. It then takes the window with the
 * highest type and lays it out 320 pixels wide and at most 470 high. That window is drawn into an
 * ARGB bitmap and written as PNG. NATIVE graphics mode is what makes Robolectric draw real pixels
 * into that bitmap.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as Android's launcher does and saves its top window to
 * target/launch.png. Run alone with `mvn -q test -Dtest=Launch`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        // Taken from the intent's component, so the test follows whichever activity the manifest
        // marks as launcher.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(launcher, intent).setup();
        // Runs start-up work posted to the main looper so its windows exist before they are
        // listed.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        // A dialog's window lies over its activity's, which has the lowest window type.
        View top = Collections.max(windows, Comparator.comparingInt(w -> ((WindowManager.LayoutParams) w.getLayoutParams()).type));
        // EXACTLY fixes the width at 320; AT_MOST lets the window take its content's height up to
        // 470, e.g. a 300-high dialog gives a 320x300 image.
        top.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.AT_MOST));
        top.layout(0, 0, top.getMeasuredWidth(), top.getMeasuredHeight());
        // Uses the laid-out size; a window laid out to zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        // Relative to the working directory, the project root under Maven, and the target folder
        // must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
