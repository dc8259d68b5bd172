/*
 * Stand-in for the Unity Ads SDK, which is not rebuilt here: no network, each call is logged under
 * the tag "UnityAds", and an ad is ready once initialize has run.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {
    private static boolean ready = false;

    public static void initialize(Activity activity, String gameId, Object listener) {
        Log.i("UnityAds", "initialize " + gameId);
        // This stub is ready at once, unlike Unity Ads, where an ad is ready only after it has
        // loaded.
        ready = true;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        Log.i("UnityAds", "show");
    }
}
