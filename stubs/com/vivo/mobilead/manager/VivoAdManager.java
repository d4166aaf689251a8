// Stand-in for vivo's ad SDK: init logs the config and the custom controller's answers, then
// succeeds, or fails when the media id is empty.
package com.vivo.mobilead.manager;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final String TAG = "VivoAdManager";
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Context context, VAdConfig config, VInitCallback callback) {
        VCustomController c = config.customController;
        Log.d(TAG, "init mediaId=" + config.mediaId + " debug=" + config.debug
                + " location=" + c.isCanUseLocation() + " " + c.getLocation()
                + " phoneState=" + c.isCanUsePhoneState() + " imei=" + c.getImei()
                + " wifiState=" + c.isCanUseWifiState() + " writeExternal=" + c.isCanUseWriteExternal()
                + " personalRecommend=" + c.isCanPersonalRecommend());
        if (TextUtils.isEmpty(config.mediaId)) {
            callback.failed(new VivoAdError(402, "media id is empty"));
        } else {
            callback.suceess();
        }
    }

    public void repairNavigationBar(boolean repair) {
        Log.d(TAG, "repairNavigationBar " + repair);
    }
}
