/*
 * Declares the whole surface behind AdManager: setup calls, loading and requesting, one show
 * method per ad format with its own listener, and the Activity lifecycle hooks. In AdDelegateImpl,
 * the implementation given here, initSdk must run before any load, request or show succeeds, and
 * requestAd must run before launch has anything to show.
 */
package com.dalnezo.sdk.core;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.dalnezo.sdk.ads.AdCallback;
import com.dalnezo.sdk.ads.AdEventListener;
import com.dalnezo.sdk.ads.AdRequest;
import com.dalnezo.sdk.ads.InitCallback;
import com.dalnezo.sdk.ads.LoadListener;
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

/**
 * What AdManager forwards to, each call in the form that AdManager makes it.
 */
public interface AdDelegate {

    void initAnalytics(Context context);

    /**
     * In AdDelegateImpl the mode becomes AdStateHolder's show mode.
     */
    void setMode(int mode);

    void init(Activity activity);

    /**
     * Answers on listener, either with the loaded ad or with a code and a message.
     */
    void loadAd(Activity activity, int adType, LoadListener listener);

    /**
     * channelType is part of the call but does not change what AdDelegateImpl shows.
     */
    void showBanner(Activity activity, ViewGroup banner, int channelType, BannerListener listener);

    void showInterstitial(Activity activity, InterstitialListener listener);

    void showRewardVideo(Activity activity, RewardListener listener);

    void showSplash(Activity activity, SplashListener listener);

    void showNative(Activity activity, NativeListener listener);

    void showNativeAd(Activity activity, AdRequestData data, NativeAdListener listener);

    void showFullScreenVideo(Activity activity, FullScreenListener listener);

    void showAppWall(Activity activity, AppWallListener listener);

    /**
     * Stores the config that later calls depend on and then reports completion on listener.
     */
    void initSdk(Context context, SdkConfig config, InitCallback listener);

    void requestAd(Context context, AdRequest request, AdCallback callback);

    /**
     * Shows the ad stored by the last requestAd, or reports showFailed when none is stored.
     */
    void launch(Context context, SdkConfig config, ShowListener listener);

    void setEventListener(Context context, AdEventListener listener);

    void onActivityPause(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityDestroy(Activity activity);

    /**
     * Takes a Context rather than an Activity, unlike the other lifecycle hooks.
     */
    void onStop(Context context);

    void onActivityStart(Activity activity);

    void onActivityStop(Activity activity);

    void onActivityRestart(Activity activity);

    void onActivityNewIntent(Activity activity);

    void onActivityConfigChanged(Activity activity);
}
