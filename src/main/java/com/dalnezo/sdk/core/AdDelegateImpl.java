/*
 * Answers every AdManager call locally. initSdk stores the config that gates loading, requesting
 * and showing. show builds one TextView per ad, tags it with its listener, adds it to a container
 * or over the activity's content, and records it in showing. A tap on the view, or the destruction
 * of its activity, runs close, which detaches the view and notifies the listener. requestAd keeps
 * a single pending request that launch consumes. The front activity, updated by init, resume and
 * destroy, is where launch shows when it is given no Activity.
 */
package com.dalnezo.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.umeng.commonsdk.UMConfigure;
import com.dalnezo.sdk.ads.AdCallback;
import com.dalnezo.sdk.ads.AdEventListener;
import com.dalnezo.sdk.ads.AdRequest;
import com.dalnezo.sdk.ads.InitCallback;
import com.dalnezo.sdk.ads.LoadListener;
import com.dalnezo.sdk.ads.LoadedAd;
import com.dalnezo.sdk.ads.SdkConfig;
import com.dalnezo.sdk.ads.ShowListener;
import com.dalnezo.sdk.core.listener.AppWallListener;
import com.dalnezo.sdk.core.listener.BannerListener;
import com.dalnezo.sdk.core.listener.FullScreenListener;
import com.dalnezo.sdk.core.listener.InterstitialListener;
import com.dalnezo.sdk.core.listener.NativeAdListener;
import com.dalnezo.sdk.core.listener.NativeListener;
import com.dalnezo.sdk.core.listener.RewardListener;
import com.dalnezo.sdk.core.listener.SplashListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

/**
 * Stand-in for the ad network: no ad network is bundled, so every ad is a plain placeholder view,
 * one solid colour per format with the format's name on it, shown until it is tapped.
 */
public class AdDelegateImpl implements AdDelegate {

    /**
     * Code 1 reports a call made while no config is stored; code 2 reports a launch with no
     * pending request.
     */
    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_NOTHING_REQUESTED = 2;
    private static final String NOT_INITIALIZED = "initSdk has not run";
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;

    /**
     * Null until initSdk runs; load, request and show calls all fail with code 1 while it is null.
     */
    private SdkConfig config;
    /**
     * At most one pending request: a later requestAd replaces an earlier one, and launch clears
     * it.
     */
    private AdRequest request;
    /**
     * Hears shown and closed for every ad, in addition to the per-call listener; null means no one
     * is told.
     */
    private AdEventListener eventListener;
    /**
     * Host for launch when its context is not an Activity.
     */
    private Activity front;
    /**
     * Placeholders currently on screen, in the order they were shown.
     */
    private final List<View> showing = new ArrayList<>();

    @Override
    public void initAnalytics(Context context) {
        // Reads the key and channel from the stored config, so initSdk must have run before this
        // call.
        UMConfigure.preInit(context, config.getAppKey(), config.getChannel());
        UMConfigure.init(context, config.getAppKey(), config.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    @Override
    public void setMode(int mode) {
        AdStateHolder.getInstance().setShowMode(mode);
    }

    @Override
    public void init(Activity activity) {
        front = activity;
    }

    @Override
    public void loadAd(Activity activity, int adType, LoadListener listener) {
        // The loaded ad carries only its type; for example, type 4 reaches onLoaded as a LoadedAd
        // whose getAdType is 4.
        if (config == null) listener.onLoadFailed(ERROR_NOT_INITIALIZED, NOT_INITIALIZED);
        else listener.onLoaded(new LoadedAd(adType));
    }

    @Override
    public void showBanner(Activity activity, ViewGroup banner, int channelType, BannerListener listener) {
        // The banner fills the container's width and wraps its own height.
        show(activity, banner, "Banner", 0xFF2E7D32, MATCH, ViewGroup.LayoutParams.WRAP_CONTENT, listener,
                listener::onFailed);
    }

    @Override
    public void showInterstitial(Activity activity, InterstitialListener listener) {
        show(activity, null, "Interstitial", 0xFF1565C0, MATCH, MATCH, listener, listener::onFailed);
    }

    @Override
    public void showRewardVideo(Activity activity, RewardListener listener) {
        // Wraps the listener so that a close pays the reward first and then reports the close; an
        // ad that is never shown pays nothing.
        show(activity, null, "Reward Video", 0xFFE65100, MATCH, MATCH, new AdEventListener() {
            @Override
            public void onShown() {
                listener.onShown();
            }

            @Override
            public void onClosed() {
                listener.onReward();
                listener.onClosed();
            }
        }, listener::onFailed);
    }

    @Override
    public void showSplash(Activity activity, SplashListener listener) {
        show(activity, null, "Splash", 0xFF37474F, MATCH, MATCH, listener, listener::onFailed);
    }

    @Override
    public void showNative(Activity activity, NativeListener listener) {
        show(activity, null, "Native", 0xFF00695C, MATCH, MATCH, listener, listener::onFailed);
    }

    @Override
    public void showNativeAd(Activity activity, AdRequestData data, NativeAdListener listener) {
        // The native ad shows the title from data as its text.
        show(activity, null, data.getTitle(), 0xFF00695C, MATCH, MATCH, listener, listener::onFailed);
    }

    @Override
    public void showFullScreenVideo(Activity activity, FullScreenListener listener) {
        show(activity, null, "Full Screen Video", 0xFF6A1B9A, MATCH, MATCH, listener, listener::onFailed);
    }

    @Override
    public void showAppWall(Activity activity, AppWallListener listener) {
        show(activity, null, "App Wall", 0xFFAD1457, MATCH, MATCH, listener, listener::onFailed);
    }

    @Override
    public void initSdk(Context context, SdkConfig config, InitCallback listener) {
        this.config = config;
        // The config's mode goes to AdStateHolder, and completion is reported at once, with no
        // failure path.
        setMode(config.getMode());
        listener.onInitComplete();
    }

    @Override
    public void requestAd(Context context, AdRequest request, AdCallback callback) {
        if (config == null) {
            callback.onError(ERROR_NOT_INITIALIZED, NOT_INITIALIZED);
            return;
        }
        // Stored only after the config check, so any pending request implies that a config exists.
        this.request = request;
        callback.onSuccess();
    }

    @Override
    public void launch(Context context, SdkConfig config, ShowListener listener) {
        // Checks the request and not the config. This is sound because a request is only stored
        // once a config exists, so the null listeners passed to show below never reach its failure
        // branch.
        if (request == null) {
            listener.onShowFailed(ERROR_NOTHING_REQUESTED);
            return;
        }
        // An application context falls back to the front activity, as in AdManagerTest, which
        // launches with the Application.
        Activity host = context instanceof Activity ? (Activity) context : front;
        // The ad is sized from the request; for example, 300 by 200 gives a view with exactly
        // those layout params.
        show(host, null, request.getTitle(), 0xFF4E342E, request.getAdWidth(), request.getAdHeight(), null, null);
        // Cleared so that each request launches once; a second launch reports showFailed 2.
        request = null;
        // onReady follows the shown event that show has already sent.
        listener.onReady();
    }

    @Override
    public void setEventListener(Context context, AdEventListener listener) {
        eventListener = listener;
    }

    @Override
    public void onActivityPause(Activity activity) {
    }

    @Override
    public void onActivityResume(Activity activity) {
        front = activity;
    }

    /**
     * Closes every ad that the destroyed activity shows.
     */
    @Override
    public void onActivityDestroy(Activity activity) {
        // Iterates over a copy because close removes entries from showing during the loop.
        for (View ad : new ArrayList<>(showing)) {
            // Each view was built with new TextView(activity), so its context is the activity it
            // shows in.
            if (ad.getContext() == activity) close(ad);
        }
        // Keeps launch from showing in a destroyed activity; a different activity's destruction
        // leaves front unchanged.
        if (front == activity) front = null;
    }

    @Override
    public void onStop(Context context) {
    }

    @Override
    public void onActivityStart(Activity activity) {
    }

    @Override
    public void onActivityStop(Activity activity) {
    }

    @Override
    public void onActivityRestart(Activity activity) {
    }

    @Override
    public void onActivityNewIntent(Activity activity) {
    }

    @Override
    public void onActivityConfigChanged(Activity activity) {
    }

    /**
     * Puts the placeholder into container, or over the activity's content when container is null.
     * Before initSdk it reports the failure instead.
     */
    private void show(Activity activity, ViewGroup container, String name, int color, int width, int height,
                      AdEventListener listener, BiConsumer<Integer, String> failed) {
        if (config == null) {
            failed.accept(ERROR_NOT_INITIALIZED, NOT_INITIALIZED);
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText(name);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(color);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(16, 16, 16, 16);
        // The tag carries the listener to close, so no separate map is needed; launch stores null
        // here.
        ad.setTag(listener);
        // A tap anywhere on the placeholder closes it.
        ad.setOnClickListener(this::close);
        // Without a container, the view is laid over the content at the given size; full-screen
        // formats stack over each other.
        if (container == null) activity.addContentView(ad, new ViewGroup.LayoutParams(width, height));
        else container.addView(ad, width, height);
        showing.add(ad);
        // The per-call listener hears first, then the shared event listener.
        if (listener != null) listener.onShown();
        if (eventListener != null) eventListener.onShown();
    }

    private void close(View ad) {
        // Removed from showing before any callback runs, so a listener that shows another ad sees
        // a consistent list.
        showing.remove(ad);
        ((ViewGroup) ad.getParent()).removeView(ad);
        AdEventListener listener = (AdEventListener) ad.getTag();
        if (listener != null) listener.onClosed();
        if (eventListener != null) eventListener.onClosed();
    }
}
