// Stand-in for the Unity engine: the host activity, whose content is a UnityPlayer standing for the
// game.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class UnityPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("UnityPlayerActivity", "onCreate " + this);
        // Unlike Unity's activity, this stub forwards no lifecycle events to its UnityPlayer.
        setContentView(new UnityPlayer(this));
    }
}
