// Stand-in for vivo's ad SDK: what a banner ad tells the app.
package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoBannerAdListener {
    void onAdFailed(VivoAdError vivoAdError);

    void onAdReady(View view);
}
