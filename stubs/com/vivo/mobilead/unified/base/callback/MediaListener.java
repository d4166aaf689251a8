// Stand-in for vivo's ad SDK: a video ad's playback events.
package com.vivo.mobilead.unified.base.callback;

public interface MediaListener {
    void onVideoStart();

    void onVideoCompletion();
}
