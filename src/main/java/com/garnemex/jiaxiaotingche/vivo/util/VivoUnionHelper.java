/*
 * Wraps one union SDK call so callers pass only a context and the debug flag; StartTest expects
 * false at app start.
 */
package com.garnemex.jiaxiaotingche.vivo.util;

import android.content.Context;

import com.garnemex.jiaxiaotingche.vivo.Config;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class VivoUnionHelper {

    /**
     * Initialises the union (account/exit) SDK with Config.APP_ID.
     */
    public static void initSdk(Context context, boolean debug) {
        VivoUnionSDK.initSdk(context, Config.APP_ID, debug);
    }
}
