/*
 * Stand-in for StartApp's ads, which are not rebuilt here: no network, the call is logged under
 * the tag "StartAppAd".
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.util.Log;

public class StartAppAd {
    public static void showAd(Activity activity) {
        Log.i("StartAppAd", "show");
    }
}
