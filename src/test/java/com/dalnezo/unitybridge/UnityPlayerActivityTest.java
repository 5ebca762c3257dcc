/*
 * Checks UnityPlayerActivity as the game's host on Robolectric: start-up from the manifest,
 * forwarding of lifecycle and input to UnityPlayer, the bridge methods that show ads, the mode
 * queries, and the lifecycle calls that reach AdManager's delegate. Calls to the player are
 * observed through log lines tagged "UnityPlayer", and ads through their placeholder text. Each
 * test starts from an activity launched with an intent extra.
 */
package com.dalnezo.unitybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnezo.ChannelConfig;
import com.dalnezo.sdk.ads.AdManager;
import com.dalnezo.sdk.core.AdDelegate;
import com.dalnezo.sdk.core.AdStateHolder;
import com.dalnezo.start.DalneZoApplication;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityTest {

    private ActivityController<UnityPlayerActivity> controller;
    private UnityPlayerActivity activity;

    @Before
    public void launch() {
        // The extra checks that the launch intent survives start-up unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnityPlayerActivity.class)
                .putExtra("unity", "-force-gles");
        controller = Robolectric.buildActivity(UnityPlayerActivity.class, intent).setup();
        activity = controller.get();
    }

    /** The placeholder ads named name that show in activity. */
    public static ArrayList<View> ads(Activity activity, String name) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view under the decor view whose text matches name, so ads that are
        // detached or hidden no longer count.
        activity.getWindow().getDecorView().findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    private static List<String> playerCalls() {
        List<String> calls = new ArrayList<>();
        // Keeps only the first word of each message, so a line such as "injectEvent ..." counts as
        // "injectEvent".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UnityPlayer")) calls.add(item.msg.split(" ")[0]);
        return calls;
    }

    @Test
    public void startsFromManifestWithFocusedPlayer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DalneZoApplication);
        assertFalse(ShadowLog.getLogsForTag("MultiDex").isEmpty());
        assertTrue(DalneZoApplication.initialized);
        // Mode 1 and the build's channel are what application start-up leaves behind.
        assertEquals(1, AdStateHolder.getInstance().getShowMode());
        assertEquals(ChannelConfig.Channel.NAME, UMConfigure.sChannel);
        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof UnityPlayer);
        assertTrue(content.isFocused());
        assertEquals("-force-gles", activity.getIntent().getStringExtra("unity"));
    }

    @Test
    public void lifecycleAndInputReachThePlayer() {
        // Clears the log so that only the calls below are compared.
        ShadowLog.clear();
        controller.pause().resume();
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        // Three memory calls yield only two "lowMemory" entries in the expected list, so one of
        // these trim levels is not passed on.
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        activity.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
        activity.onLowMemory();
        long now = SystemClock.uptimeMillis();
        // The three key events, the touch and the generic motion each count as one "injectEvent",
        // five in all.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(now, "abc", 0, 0)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A)));
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(activity.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0)));
        Intent next = new Intent(activity, UnityPlayerActivity.class);
        // A new intent replaces getIntent but adds no player call to the list.
        controller.newIntent(next);
        assertEquals(next, activity.getIntent());
        activity.onUnityPlayerUnloaded();
        // Unloading the player moves the task to the back instead of finishing.
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        controller.pause().stop().destroy();
        // The stop in this teardown logs nothing to the player, so only pause and destroy appear.
        assertEquals(Arrays.asList("pause", "resume", "configurationChanged", "windowFocusChanged", "lowMemory",
                "lowMemory", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "injectEvent", "pause",
                "destroy"), playerCalls());
        activity.onUnityPlayerQuitted();
        // Quitting from the player kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void bannerShowsAndHides() {
        activity.ShowBannerChannelAds();
        assertEquals(1, ads(activity, "Banner").size());
        // Captured once; the last assertion reuses it, which proves that later shows keep the same
        // container.
        View container = (View) ads(activity, "Banner").get(0).getParent();
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        activity.HideBannerChannelAds();
        // Each route that hides the banner leaves no visible "Banner" view.
        assertEquals(0, ads(activity, "Banner").size());
        activity.showBanner(5);
        assertEquals(1, ads(activity, "Banner").size());
        activity.closeBanner(0);
        assertEquals(0, ads(activity, "Banner").size());
        activity.showAd(0, "banner01");
        assertEquals(1, ads(activity, "Banner").size());
        // This route places the banner at the top, where ShowBannerChannelAds placed it at the
        // bottom.
        assertEquals(Gravity.TOP, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
    }

    @Test
    public void interstitialsShowFromEachRoute() {
        activity.showInterstitialAd();
        activity.ShowUpdateInterstitial();
        activity.UShowFullScreenVideo(2);
        activity.showAd(2, "inter01");
        activity.showAd(3, "inter02");
        // Nothing is tapped, so all five interstitials stay open and add up.
        assertEquals(5, ads(activity, "Interstitial").size());
        activity.showInterstitialAd("only logged");
        activity.showAd(4, "none");
        // The String overload and ad type 4 show nothing.
        assertEquals(5, ads(activity, "Interstitial").size());
    }

    @Test
    public void rewardVideoShows() {
        activity.showRewardVideo(1);
        activity.showAd(1, "reward01");
        // One rewarded video from each of the two routes.
        assertEquals(2, ads(activity, "Reward Video").size());
    }

    @Test
    public void modeQueriesFollowTheShowMode() {
        // Concatenation yields strings: at mode 1, "11" + true is "11true". BaseActivity alone
        // answers false for isOpenGameBox, so the true comes from UnityPlayerActivity.
        assertEquals("11" + true, activity.isShowModeGame() + activity.isOpenGameBox());
        AdManager.setMode(0);
        assertEquals("5" + false, activity.isShowModeGame() + activity.isOpenGameBox());
        // A negative mode answers like mode 0.
        AdManager.setMode(-1);
        assertEquals("5", activity.isShowModeGame());
        AdManager.setMode(2);
        assertEquals("11" + false, activity.isShowModeGame() + activity.isOpenGameBox());
        // isOppoBool is expected to be true, where BaseActivity alone answers false.
        assertEquals("2 11 true false", activity.isShowMode() + " " + activity.isShowModeGameName() + " "
                + activity.isOppoBool() + " " + activity.isTytBool());
    }

    @Test
    public void quitFromTheGameEndsTheActivity() {
        activity.onQuitGame();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleForwardsReachTheDelegate() throws Exception {
        // Swaps AdManager's static delegate for a recording proxy that still forwards to the real
        // one.
        Field field = AdManager.class.getDeclaredField("delegate");
        field.setAccessible(true);
        Object real = field.get(null);
        List<String> calls = new ArrayList<>();
        field.set(null, Proxy.newProxyInstance(AdDelegate.class.getClassLoader(), new Class<?>[]{AdDelegate.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return method.invoke(real, args);
                }));
        try {
            controller.pause().stop().restart().resume();
            activity.onConfigurationChanged(new Configuration());
            controller.pause().stop().destroy();
        } finally {
            // Restored in finally so that later tests use the real delegate even when a step
            // throws.
            field.set(null, real);
        }
        // Pause reaches the delegate only as onActivityPause, while stop arrives as both onStop
        // and onActivityStop; restart precedes start, which follows Android's order.
        assertEquals(Arrays.asList("onActivityPause", "onStop", "onActivityStop", "onActivityRestart",
                "onActivityStart", "onActivityResume", "onActivityConfigChanged", "onActivityPause", "onStop",
                "onActivityStop", "onActivityDestroy"), calls);
    }
}
