// Stand-in for the Unity engine: a plain view standing for the game; currentActivity is the
// activity that made it.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class UnityPlayer extends View {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        // A bare View here; Unity's UnityPlayer is a FrameLayout.
        super(activity);
        Log.d("UnityPlayer", "UnityPlayer " + activity);
        currentActivity = activity;
        setBackgroundColor(0xFF1B5E20);
    }
}
