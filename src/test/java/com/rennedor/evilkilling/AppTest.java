/*
 * Robolectric tests that start the app through its launcher intent and check what it shows, which
 * ad SDKs it starts and when, and which calls lead to an ad or to a started intent. Ads are
 * counted from the logcat entries whose message is "show", and started intents are read back from
 * the activity's shadow. Each test calls launch first, which clears the Unity stub's ready flag
 * and then builds a fresh MainActivity. The SDK, CCDialog and AdunionIn statics outlive an
 * activity, so several tests check which activity they point to.
 */
package com.rennedor.evilkilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.ViewGroup;

import com.AdunionIn;
import com.CCDialog;
import com.fenlanex.io.SDK;
import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Each of these calls is expected to show exactly one ad. Before the 4-second start they all
     * go to StartAppAd, because the Unity stub is not ready yet.
     */
    private static final Runnable[] EVENTS_WITH_AD = {SDK::onGameOver, SDK::onGamePause, SDK::onGameResume,
            SDK::onGameNextLevel, SDK::onShowInteristitial, SDK::onHideBanner, SDK::onShowMore, SDK::onExit};
    /**
     * None of these calls is expected to show an ad, at any point.
     */
    private static final Runnable[] EVENTS_WITHOUT_AD = {SDK::onGameMenuHome, SDK::onShowBanner, SDK::onShare,
            () -> SDK.onBuy("item"), SDK::onShowVideo};

    /**
     * The controller is kept so that tests can drive pause, stop and destroy on the very activity
     * they launched.
     */
    private ActivityController<? extends Activity> app;
    private MainActivity activity;

    private void launch() throws Exception {
        // Each launch is a new process for the ad SDKs: Unity is not ready until ZombieAds starts it
        Field ready = UnityAds.class.getDeclaredField("ready");
        // The field is private in the stub, so reflection has to lift the access check before it
        // can be written.
        ready.setAccessible(true);
        // The receiver is null because the field is static.
        ready.setBoolean(null, false);
        app = Start.launch();
        activity = (MainActivity) app.get();
    }

    private static void idle(int seconds) {
        // Moves the main looper's clock forward and runs every post that falls due by then;
        // idle(0) runs only the work that is already queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The ads shown since the last call, by the tag of the SDK that showed each. */
    private static List<String> ads() {
        List<String> ads = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matches the message exactly, so the "init" and "initialize" entries are never
            // counted as ads.
            if (item.msg.equals("show")) {
                ads.add(item.tag);
            }
        }
        // Clearing the log makes each call report only the ads shown since the previous call, so a
        // second call in a row returns an empty list.
        ShadowLog.clear();
        return ads;
    }

    private String opened() {
        // Takes the intent off the queue, so each started activity is reported once; with nothing
        // queued the result is null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void launchShowsTheGameAndStartsTheAdSdksFourSecondsLater() throws Exception {
        // The singletons are captured before launch so the test can show that launch replaced
        // them.
        Object dialog = CCDialog.rtnInstance();
        Object adunion = AdunionIn.GetInstance();
        launch();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertSame(activity, SDK.absSDK);
        assertNotSame(dialog, CCDialog.rtnInstance());
        assertSame(activity, CCDialog.actInstance);
        assertNotNull(AdunionIn.GetInstance());
        assertNotSame(adunion, AdunionIn.GetInstance());
        // The SDKs are started exactly at 4 s: still not ready after 3 s, ready after one more
        // second.
        idle(3);
        assertFalse(UnityAds.isReady());
        idle(1);
        assertTrue(UnityAds.isReady());
        // A single StartAppSDK entry shows that the SDK was initialised only once.
        assertEquals(1, ShadowLog.getLogsForTag("StartAppSDK").size());
    }

    @Test
    public void gameEventsRequestOneAdEach() throws Exception {
        launch();
        for (Runnable event : EVENTS_WITH_AD) {
            event.run();
            assertEquals(List.of("StartAppAd"), ads());
        }
        idle(4);
        // After the start, the test counts the ads but not the tag, since Unity may now show them.
        for (Runnable event : EVENTS_WITH_AD) {
            event.run();
            assertEquals(1, ads().size());
        }
        for (Runnable event : EVENTS_WITHOUT_AD) {
            event.run();
        }
        assertEquals(List.of(), ads());
    }

    @Test
    public void sdkRelaysNothingAfterRelease() throws Exception {
        launch();
        // After release, no event, rate call or ad key shows an ad or opens a page, until init
        // hands the relay back.
        SDK.release();
        for (Runnable event : EVENTS_WITH_AD) {
            event.run();
        }
        SDK.onRate();
        SDK.onShowAd("gameexit");
        assertEquals(List.of(), ads());
        assertNull(opened());
        SDK.init(activity);
        SDK.onGameOver();
        assertEquals(1, ads().size());
        // A destroyed activity lets go of the relay, unless a newer one has taken it
        ActivityController<? extends Activity> first = app;
        launch();
        first.pause().stop().destroy();
        assertSame(activity, SDK.absSDK);
        app.pause().stop().destroy();
        SDK.onGameOver();
        assertEquals(List.of(), ads());
    }

    @Test
    public void rateOpensTheStorePageWithOneAd() throws Exception {
        launch();
        SDK.onRate();
        // The store link is built from the app's own package name, and opening it costs one ad.
        assertEquals("android.intent.action.VIEW market://details?id=com.rennedor.evilkilling", opened());
        assertEquals(1, ads().size());
    }

    @Test
    public void openURLLinkOpensWebLinksAsGivenAndOtherNamesInTheStore() throws Exception {
        launch();
        // Links with a scheme are opened unchanged. Any other text is taken as a package name and
        // opened in the store. A null context or an empty string opens nothing and shows no ad.
        activity.openURLLink(activity, "https://example.com/page");
        assertEquals("android.intent.action.VIEW https://example.com/page", opened());
        assertEquals(1, ads().size());
        activity.openURLLink(activity, "com.other.game");
        assertEquals("android.intent.action.VIEW market://details?id=com.other.game", opened());
        assertEquals(1, ads().size());
        activity.openURLLink(null, "com.other.game");
        activity.openURLLink(activity, "");
        assertNull(opened());
        assertEquals(List.of(), ads());
    }

    @Test
    public void adKeysPickTheAd() throws Exception {
        launch();
        AdunionIn adunion = (AdunionIn) AdunionIn.GetInstance();
        // gameexit, gamepause and gamedefault show one ad each, while gamemore and an unknown key
        // show none. gamedetail and gamescore each open the store page and also show an ad, which
        // is why two ads remain at the end.
        activity.onShowAd("gameexit");
        assertEquals(1, ads().size());
        activity.onShowAd("gamepause");
        assertEquals(1, ads().size());
        activity.onShowAd("gamemore");
        adunion.showAd("other");
        assertEquals(List.of(), ads());
        adunion.showAd("gamedefault");
        assertEquals(1, ads().size());
        adunion.ShowFullAds("gamemore");
        assertEquals(1, ads().size());
        assertNull(opened());
        adunion.showAd("gamedetail");
        assertEquals("android.intent.action.VIEW market://details?id=com.rennedor.evilkilling", opened());
        adunion.ShowFullAds("gamescore");
        assertEquals("android.intent.action.VIEW market://details?id=com.rennedor.evilkilling", opened());
        assertEquals(2, ads().size());
    }

    @Test
    public void adunionResumeAndBannerCalls() throws Exception {
        launch();
        AdunionIn adunion = (AdunionIn) AdunionIn.GetInstance();
        // ResumeAd and CloseBannerAd show one ad each. ShowBannerAd shows none.
        adunion.ResumeAd();
        assertEquals(1, ads().size());
        adunion.CloseBannerAd();
        assertEquals(1, ads().size());
        adunion.ShowBannerAd();
        assertEquals(List.of(), ads());
        assertTrue(adunion.haveSupportAd());
        assertEquals(4, adunion.getSwitchTime());
    }

    @Test
    public void dialogRequestsTheExitAdAndVibrates() throws Exception {
        launch();
        CCDialog dialog = (CCDialog) CCDialog.rtnInstance();
        dialog.showDialog("title", "message");
        assertEquals(1, ads().size());
        dialog.runVibrator(300);
        // Runs the work that the call posted to the main looper before the vibrator's shadow is
        // read.
        idle(0);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(300, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void dialogShowsMessagesAndWebPages() throws Exception {
        launch();
        CCDialog dialog = (CCDialog) CCDialog.rtnInstance();
        dialog.showMessage("hello");
        dialog.showWeb("https://example.com/page");
        // The toast and the web intent appear only after the posted work has run.
        idle(0);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals("android.intent.action.VIEW https://example.com/page", opened());
    }
}
