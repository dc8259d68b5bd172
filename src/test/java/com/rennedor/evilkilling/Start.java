/*
 * Starts the app the way the launcher would: it builds the launcher intent for this package,
 * resolves it through the manifest to an activity class, and lets Robolectric build that class and
 * run it through setup. AppTest uses launch to get a new activity for each scenario. The start
 * test echoes every log line to standard output, runs the main looper past the 4-second ad start,
 * and then takes the activity through to destroy.
 */
package com.rennedor.evilkilling;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric the way Android starts it: the launcher intent resolves to
 * MainActivity through the manifest. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // resolveActivity gives null when the manifest declares no launcher activity for the
        // package, and this line then throws a NullPointerException.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Makes the intent name the resolved class explicitly, so the built activity receives the
        // same intent the launcher would send.
        intent.setClassName(info.packageName, info.name);
        // asSubclass throws if the class named in the manifest is not an Activity. setup then
        // takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
    }

    @Test
    public void start() throws ClassNotFoundException {
        // Echoes every Log call, from both the app and the stubs, to the console.
        ShadowLog.stream = System.out;
        ActivityController<? extends Activity> app = launch();
        ViewGroup content = app.get().findViewById(android.R.id.content);
        Log.i("Start", app.get() + " shows " + content.getChildAt(0));
        // ZombieAds starts the ad SDKs 4 s after launch
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        app.pause().stop().destroy();
    }
}
