/*
 * Stand-in for the StartApp SDK, which is not rebuilt here: no network, the call is logged under
 * the tag "StartAppSDK".
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppSDK {
    public static void init(Activity activity, String appId) {
        Log.i("StartAppSDK", "init " + appId);
    }
}
