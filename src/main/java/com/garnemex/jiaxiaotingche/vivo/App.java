/*
 * Holds the single Application instance in a static field and starts the shared-preference helper
 * and the vivo union SDK at process start. Ad SDK startup is kept separate in initAdSDK, which
 * MainActivity calls only once privacy consent is stored. initAdSDK builds a VAdConfig whose
 * custom controller answers each permission and device-data question from SettingSp. It then
 * starts VivoAdManager, logging the outcome and how long the call took.
 */
package com.garnemex.jiaxiaotingche.vivo;

import android.app.Application;
import android.util.Log;

import com.garnemex.jiaxiaotingche.vivo.util.SettingSp;
import com.garnemex.jiaxiaotingche.vivo.util.SpUtil;
import com.garnemex.jiaxiaotingche.vivo.util.VivoUnionHelper;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

public class App extends Application {

    // log tag
    private static final String TAG = "PayDemoApplication";


    /**
     * Assigned in onCreate and returned by both getapp and getInstance; it is null until
     * Application.onCreate has run.
     */
    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Must run before anything reads preferences; MainActivity reads the privacyPass flag
        // through SpUtil.
        SpUtil.getInstance().init(this);
        // The union SDK starts on every launch, while the ad SDK waits for consent.
        VivoUnionHelper.initSdk(this, false);

    }
    public static App getapp(){
        return app;
    }


    //开屏代码
    public void initAdSDK() {
        long startTime = System.currentTimeMillis();
        Log.d("SDKInit", "start:"+startTime);
        // The media id comes from SettingSp with a fallback, and debug mode follows
        // BuildConfig.DEBUG, which is false in this build.
        VAdConfig adConfig = new VAdConfig.Builder().setMediaId(SettingSp.getInstance().getStringValue("media_id", "YOUR_MEDIA_ID")).setDebug(BuildConfig.DEBUG).setCustomController(new VCustomController() {

            @Override
            public boolean isCanUseLocation() {
                // Every controller callback re-reads SettingSp each time it is asked, so a changed
                // setting applies on the next query; unset booleans default to true.
                return SettingSp.getInstance().getBooleanValue("is_can_use_location", true);
            }

            @Override
            public VLocation getLocation() {
                try {
                    // The get_location_lng value is passed first and get_location_lat second; a
                    // stored value that does not parse as a double makes this return null.
                    return new VLocation(Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lng", "568.35")), Double.parseDouble(SettingSp.getInstance().getStringValue("get_location_lat", "198.35")));
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public boolean isCanUsePhoneState() {
                return SettingSp.getInstance().getBooleanValue("is_can_use_phone_state", true);
            }

            @Override
            public String getImei() {
                return SettingSp.getInstance().getStringValue("get_imei", "129948456089");
            }

            @Override
            public boolean isCanUseWifiState() {
                return SettingSp.getInstance().getBooleanValue("is_can_use_wifi_state",true);
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return SettingSp.getInstance().getBooleanValue("is_can_use_write_external", true);
            }

            @Override
            public boolean isCanPersonalRecommend() {
                return SettingSp.getInstance().getBooleanValue("personal_recommend", true);
            }

        }).build();
      // The result is only logged; initAdSDK does not wait for either callback.
      VivoAdManager.getInstance().init(this, adConfig, new VInitCallback() {
            @Override
            public void suceess() {
                Log.d("SDKInit", "suceess");
            }

            @Override
            public void failed(VivoAdError adError) {
                Log.e("SDKInit", "failed: "+adError.toString());
            }
        });
        // The total covers the time until init returns, not until a callback fires.
        long endTime = System.currentTimeMillis();
        Log.d("SDKInit", "end:"+endTime+", total="+(endTime - startTime));
        VivoAdManager.getInstance().repairNavigationBar(false);
    }


    /**
     * Same field as getapp.
     */
    public static App getInstance() {
        return app;
    }


}
