/*
 * Wraps the Unity Ads and StartApp ad libraries for the activity passed in. The constructor
 * schedules initialisation of both libraries 4 seconds later, on the constructing thread's Looper.
 * Show requests are moved to the UI thread with runOnUiThread. showZombieRandomAds draws a number
 * from 1 to 3 and maps it to a video request, which falls back to StartApp when Unity has no ad
 * ready, or to a direct StartApp ad.
 */
package com.rennedor.evilkilling;

import android.app.Activity;
import android.os.Handler;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.unity3d.ads.UnityAds;

import java.util.Random;

public class ZombieAds {
    private Activity activity;

    public ZombieAds(Activity activity) {
        this.activity = activity;
        initADs();
    }

    public void initADs() {
        // Handler() binds to the current thread's Looper, so the constructor must run on a thread
        // that has one, such as the main thread in MainActivity.onCreate.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", null);
                    StartAppSDK.init(activity, "YOUR_STARTAPP_APP_ID");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 4000);
    }

    public void showVideoAds() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Fall back to StartApp when no Unity ad is ready
                    if (UnityAds.isReady()) {
                        UnityAds.show(activity);
                    } else {
                        StartAppAd.showAd(activity);
                    }
                }
            });
        }catch (Exception e){

        }

    }

    private void showStartAppAd() {
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StartAppAd.showAd(activity);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showVideoAdsToo() {
        showVideoAds();
    }

    public void showZombieRandomAds() {
        // nextInt(3) returns 0 to 2, so i is 1 to 3; cases 1 and 3 both reach showVideoAds, so a
        // video request is chosen with probability 2/3 and a plain StartApp ad with probability
        // 1/3.
        int i = new Random().nextInt(3) + 1;
        showAds(i);
    }

    private void showAds(int i) {
        switch (i) {
            case 1: {
                showVideoAds();
                break;
            }
            case 2: {
                showStartAppAd();
                break;
            }
            case 3: {
                showVideoAdsToo();
                break;
            }
            default: {
                showVideoAds();
                break;
            }
        }
    }
}
