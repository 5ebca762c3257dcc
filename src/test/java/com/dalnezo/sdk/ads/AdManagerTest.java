/*
 * Exercises AdManager end to end on a UnityPlayerActivity launched by Robolectric. A single
 * Recorder implements every callback interface and appends a token per call to heard, so each test
 * asserts the exact sequence of callbacks. Placeholders are found by their text through
 * UnityPlayerActivityTest.ads and closed with performClick. AdStateHolder and AdManager's delegate
 * are static and shared across tests, so a test that sets the event listener clears it again.
 */
package com.dalnezo.sdk.ads;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.dalnezo.unitybridge.UnityPlayerActivityTest.ads;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.dalnezo.sdk.core.AdDelegateImpl;
import com.dalnezo.sdk.core.AdRequestData;
import com.dalnezo.sdk.core.AdStateHolder;
import com.dalnezo.sdk.core.listener.AppWallListener;
import com.dalnezo.sdk.core.listener.BannerListener;
import com.dalnezo.sdk.core.listener.FullScreenListener;
import com.dalnezo.sdk.core.listener.InterstitialListener;
import com.dalnezo.sdk.core.listener.NativeAdListener;
import com.dalnezo.sdk.core.listener.NativeListener;
import com.dalnezo.sdk.core.listener.RewardListener;
import com.dalnezo.sdk.core.listener.SplashListener;
import com.dalnezo.unitybridge.UnityPlayerActivity;
import com.umeng.commonsdk.UMConfigure;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * Tokens in call order, such as "loaded 4" or "failed 1".
     */
    private final List<String> heard = new ArrayList<>();
    private final Recorder recorder = new Recorder();
    private Application app;
    private ActivityController<UnityPlayerActivity> controller;
    private Activity activity;

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        // setup runs the launch up to resume, so the delegate's front activity is this one.
        controller = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void setUpCallsInitialiseTheSdk() {
        SdkConfig config = new SdkConfig.Builder().withMode(3).withAppKey("key").withChannel("store").build();
        AdManager.initSdk(app, config, recorder);
        assertEquals(Arrays.asList("initComplete"), heard);
        // Mode 3 from the config reaches AdStateHolder through initSdk.
        assertEquals(3, AdStateHolder.getInstance().getShowMode());
        AdManager.setMode(0);
        assertEquals(0, AdStateHolder.getInstance().getShowMode());
        AdManager.initAnalytics(app);
        // The channel "store" from the config reaches UMConfigure, which shows that initAnalytics
        // reads the stored config.
        assertEquals("store", UMConfigure.sChannel);
    }

    @Test
    public void loadAndRequestAnswerTheirListeners() {
        AdManager.loadAd(activity, 4, recorder);
        AdManager.requestAd(app, new AdRequest.Builder().withTitle("Promo").build(), recorder);
        // Expects success rather than code 1, so a config must already be stored when this runs.
        assertEquals(Arrays.asList("loaded 4", "success"), heard);
    }

    @Test
    public void launchShowsTheRequestedAdOverTheActivityInFront() {
        // The launched ad has no per-call listener; shown and closed reach the recorder only
        // through this event listener.
        AdManager.setEventListener(app, recorder);
        AdManager.requestAd(app, new AdRequest.Builder().withTitle("Promo").withAdWidth(300).withAdHeight(200).build(),
                recorder);
        // The context is the Application, so the ad goes to the front activity.
        AdManager.launch(app, null, recorder);
        View ad = ads(activity, "Promo").get(0);
        assertEquals(300, ad.getLayoutParams().width);
        assertEquals(200, ad.getLayoutParams().height);
        ad.performClick();
        assertEquals(0, ads(activity, "Promo").size());
        // The order is request success, shown from show, ready from launch, and closed from the
        // tap.
        assertEquals(Arrays.asList("success", "shown", "ready", "closed"), heard);
        // Cleared because the delegate is shared; a stale event listener would double every shown
        // and closed in later tests.
        AdManager.setEventListener(app, null);
    }

    @Test
    public void eachFormatShowsUntilTapped() {
        FrameLayout container = new FrameLayout(activity);
        activity.addContentView(container, new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        // channelType 1 is ignored; the banner must land inside the given container.
        AdManager.showBanner(activity, container, 1, recorder);
        assertEquals(container, ads(activity, "Banner").get(0).getParent());
        AdManager.showInterstitial(activity, recorder);
        AdManager.showRewardVideo(activity, recorder);
        AdManager.showFullScreenVideo(activity, recorder);
        AdManager.showSplash(activity, recorder);
        AdManager.showAppWall(activity, recorder);
        AdManager.showNative(activity, recorder);
        AdManager.showNativeAd(activity, new AdRequestData("Shoes"), recorder);
        // Each ad is tapped in turn; full-screen views overlap, but performClick reaches each one
        // directly.
        for (String name : Arrays.asList("Banner", "Interstitial", "Reward Video", "Full Screen Video", "Splash",
                "App Wall", "Native", "Shoes")) {
            ads(activity, name).get(0).performClick();
            assertEquals(0, ads(activity, name).size());
        }
        // Eight shown events, then a closed per tap; the reward video adds "reward" just before
        // its own closed.
        assertEquals(Arrays.asList("shown", "shown", "shown", "shown", "shown", "shown", "shown", "shown", "closed",
                "closed", "reward", "closed", "closed", "closed", "closed", "closed", "closed"), heard);
    }

    @Test
    public void destroyingTheActivityClosesItsAds() {
        AdManager.showSplash(activity, recorder);
        // A second activity takes the front and is destroyed; the splash belongs to the first, so
        // it stays open.
        Robolectric.buildActivity(UnityPlayerActivity.class).setup().pause().stop().destroy();
        assertEquals(Arrays.asList("shown"), heard);
        // Destroying the owning activity closes the splash.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("shown", "closed"), heard);
    }

    @Test
    public void callsFailBeforeInitSdkAndLaunchWithNothingRequested() {
        // A fresh delegate has no config and no request, unlike the one AdManager holds.
        AdDelegateImpl delegate = new AdDelegateImpl();
        delegate.loadAd(activity, 1, recorder);
        delegate.requestAd(app, new AdRequest.Builder().build(), recorder);
        delegate.showInterstitial(activity, recorder);
        delegate.launch(app, null, recorder);
        // launch checks the request before anything else, hence code 2 rather than 1.
        assertEquals(Arrays.asList("loadFailed 1", "error 1", "failed 1", "showFailed 2"), heard);
        // A failed show adds no view.
        assertEquals(0, ads(activity, "Interstitial").size());
    }

    /**
     * Records every callback that AdManager and AdDelegateImpl can make, so one object serves as
     * any listener.
     */
    private class Recorder implements InitCallback, LoadListener, AdCallback, ShowListener, AdEventListener,
            BannerListener, InterstitialListener, RewardListener, FullScreenListener, SplashListener,
            AppWallListener, NativeListener, NativeAdListener {

        @Override
        public void onInitComplete() {
            heard.add("initComplete");
        }

        @Override
        public void onLoaded(LoadedAd ad) {
            heard.add("loaded " + ad.getAdType());
        }

        @Override
        public void onLoadFailed(int code, String msg) {
            heard.add("loadFailed " + code);
        }

        @Override
        public void onSuccess() {
            heard.add("success");
        }

        @Override
        public void onError(int code, String msg) {
            heard.add("error " + code);
        }

        @Override
        public void onReady() {
            heard.add("ready");
        }

        @Override
        public void onShowFailed(int code) {
            heard.add("showFailed " + code);
        }

        @Override
        public void onShown() {
            heard.add("shown");
        }

        @Override
        public void onClosed() {
            heard.add("closed");
        }

        @Override
        public void onReward() {
            heard.add("reward");
        }

        @Override
        public void onFailed(int code, String msg) {
            heard.add("failed " + code);
        }
    }
}
