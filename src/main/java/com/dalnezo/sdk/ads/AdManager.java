/*
 * Static facade over the ad SDK: every public method forwards its arguments unchanged to one
 * AdDelegateImpl held in a static field, except onResume and onPause, which go straight to Umeng's
 * MobclickAgent session tracking. The delegate is created in a static initializer, so it exists
 * before any method body runs and is shared by all callers in the process. The onActivity* methods
 * let a host activity pass each lifecycle callback on to that delegate. Results never come back as
 * return values; each call reports through the listener or callback it was given.
 */
package com.dalnezo.sdk.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.dalnezo.legacy.LegacyDelegate;
import com.dalnezo.legacy.LegacyDelegateImpl;
import com.dalnezo.sdk.core.AdDelegate;
import com.dalnezo.sdk.core.AdDelegateImpl;
import com.dalnezo.sdk.core.AdRequestData;
import com.dalnezo.sdk.core.listener.AppWallListener;
import com.dalnezo.sdk.core.listener.BannerListener;
import com.dalnezo.sdk.core.listener.FullScreenListener;
import com.dalnezo.sdk.core.listener.InterstitialListener;
import com.dalnezo.sdk.core.listener.NativeAdListener;
import com.dalnezo.sdk.core.listener.NativeListener;
import com.dalnezo.sdk.core.listener.RewardListener;
import com.dalnezo.sdk.core.listener.SplashListener;

/**
 * 游戏广告SDK提供如下接口
 */
public final class AdManager {

    /**
     * Static, so every caller in the process reaches the same delegate instance and any state it
     * keeps.
     */
    private static AdDelegate delegate;
    private static LegacyDelegate legacyDelegate;

    static {
        // Runs once, when the class is first initialized, before any static method here can
        // execute.
        delegate = new AdDelegateImpl();
        legacyDelegate = new LegacyDelegateImpl();
    }

    /**
     * Goes through the delegate, unlike onResume and onPause below, which call MobclickAgent
     * directly.
     */
    public static void initAnalytics(Context context) {
        delegate.initAnalytics(context);
    }

    /**
     * Only records an analytics session resume; the delegate is not told, unlike with
     * onActivityResume.
     */
    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    /**
     * Counterpart of onResume: analytics only, with no call to the delegate.
     */
    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }


    public static void setMode(int mode){
        delegate.setMode(mode);
    }

    public static void init(Activity activity) {
        delegate.init(activity);
    }


    /**
     * adType and listener are passed through as they are; this class checks neither.
     */
    public static void loadAd(Activity activity,int adType,LoadListener listener) {
        delegate.loadAd(activity, adType,listener);
    }

    public static void showBanner(Activity activity,ViewGroup banner, int channelType, BannerListener listener){
        delegate.showBanner(activity,banner,channelType,listener);
    }

    public static void showInterstitial(Activity activity, InterstitialListener listener){
        delegate.showInterstitial(activity,listener);
    }

    public static void showRewardVideo(Activity activity, RewardListener listener){
        delegate.showRewardVideo(activity,listener);
    }

    public static void showSplash(Activity activity, SplashListener listener){
        delegate.showSplash(activity,listener);
    }

    public static void showNative(Activity activity,NativeListener listener){
        delegate.showNative(activity,listener);
    }

    public static void showNativeAd(Activity activity,AdRequestData data,NativeAdListener listener){
        delegate.showNativeAd(activity,data,listener);
    }

    public static void showFullScreenVideo(Activity activity,FullScreenListener listener){
        delegate.showFullScreenVideo(activity,listener);
    }

    public static void showAppWall(Activity activity,AppWallListener listener){
        delegate.showAppWall(activity,listener);
    }

    /**
     * 初始化框架
     *
     * @param context
     * @param config
     * @param listener
     */
    public static void initSdk(Context context, SdkConfig config, InitCallback listener) {
        // DalneZoApplication calls this from Application.onCreate, passing itself as the callback.
        delegate.initSdk(context, config, listener);
    }

    /**
     * 加载广告
     *
     * @param context
     */
    public static void requestAd(Context context, AdRequest request, AdCallback callback) {
        // The outcome arrives through the callback as onSuccess or onError(code, msg), not as a
        // return value.
        delegate.requestAd(context, request, callback);
    }

    /**
     * 显示广告
     *
     * @param context
     */
    public static void launch(Context context, SdkConfig config, ShowListener listener) {
        // Takes the SdkConfig again rather than an AdRequest; the outcome comes back through
        // ShowListener.onReady or onShowFailed.
        delegate.launch(context, config, listener);
    }

    /**
     * 设置广告监听器
     *
     * @param context
     */
    public static void setEventListener(Context context, AdEventListener listener) {
        // This class keeps no reference to the context or the listener; it only hands them on.
        delegate.setEventListener(context, listener);
    }


    public static void onActivityPause(Activity activity){
        delegate.onActivityPause(activity);
    }

    public static void onActivityResume(Activity activity){
        delegate.onActivityResume(activity);
    }

    public static void onActivityDestroy(Activity activity){
        delegate.onActivityDestroy(activity);
    }

    /**
     * Takes a Context rather than an Activity and is separate from onActivityStop; each one
     * reaches the delegate on its own.
     */
    public static void onStop(Context context) {
        delegate.onStop(context);
    }

    public static void onActivityStart(Activity activity){
        delegate.onActivityStart(activity);
    }
    public static void onActivityStop(Activity activity){
        delegate.onActivityStop(activity);
    }
    public static void onActivityRestart(Activity activity){
        delegate.onActivityRestart(activity);
    }
    public static void onActivityNewIntent(Activity activity){
        delegate.onActivityNewIntent(activity);
    }
    public static void onActivityConfigChanged(Activity activity){
        delegate.onActivityConfigChanged(activity);
    }
}
