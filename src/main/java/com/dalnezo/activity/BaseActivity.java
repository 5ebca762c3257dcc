/*
 * Ties every Activity lifecycle callback to AdManager and gives the game one helper per ad format.
 * Each callback calls super first and then forwards, except onDestroy, which forwards first. The
 * banner lives in a single overlay FrameLayout that is created on first use and kept for the
 * activity's life, and the position argument only changes its gravity. Every show helper passes a
 * fresh AdLog, so each ad's events are logged under its own name.
 */
package com.dalnezo.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalnezo.common.utils.Logger;
import com.dalnezo.sdk.ads.AdManager;
import com.dalnezo.sdk.core.listener.BannerListener;
import com.dalnezo.sdk.core.listener.InterstitialListener;
import com.dalnezo.sdk.core.listener.RewardListener;

/**
 * Joins AdManager to the Activity lifecycle and offers the ad helpers that the Unity bridge calls.
 */
public class BaseActivity extends Activity {

    /**
     * Tag for every line that AdLog writes.
     */
    private static final String TAG = "BaseActivity";

    /** Laid over the content; holds the banner at the top or the bottom of the screen. */
    private FrameLayout bannerContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.init(this);
        AdManager.initAnalytics(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.onActivityStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AdManager.onActivityRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Per UnityPlayerActivityTest, only the second call reaches the delegate, where
        // AdDelegateImpl records this activity as the front one that launch shows in.
        AdManager.onResume(this);
        AdManager.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdManager.onPause(this);
        AdManager.onActivityPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unlike pause and resume, both calls reach the delegate here, as onStop and
        // onActivityStop.
        AdManager.onStop(this);
        AdManager.onActivityStop(this);
    }

    @Override
    protected void onDestroy() {
        // Forwarded before super.onDestroy, the reverse of the other callbacks, so the ads this
        // activity shows are closed before its own teardown runs.
        AdManager.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AdManager.onActivityNewIntent(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AdManager.onActivityConfigChanged(this);
    }

    public void showBannerAd() {
        showBannerAd("BOTTOM");
    }

    /**
     * "TOP" shows the banner at the top of the screen, any other position at the bottom. A banner
     * that is only hidden is shown again rather than requested anew.
     */
    public void showBannerAd(String position) {
        // Created on the first show and reused afterwards; it spans the full width and wraps the
        // banner's height.
        if (bannerContainer == null) {
            bannerContainer = new FrameLayout(this);
            addContentView(bannerContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The cast holds because the container was added with FrameLayout.LayoutParams. For
        // example, "TOP" gives Gravity.TOP, while null or "top" gives Gravity.BOTTOM, because
        // equals is case-sensitive.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerContainer.getLayoutParams();
        params.gravity = "TOP".equals(position) ? Gravity.TOP : Gravity.BOTTOM;
        bannerContainer.setLayoutParams(params);
        bannerContainer.setVisibility(View.VISIBLE);
        // A hidden banner keeps its child, so showing again only makes it visible. A banner closed
        // by a tap is removed from the container, which leaves the container empty and sends a new
        // request.
        if (bannerContainer.getChildCount() == 0) {
            // Channel type 0 is passed; AdDelegateImpl ignores the value.
            AdManager.showBanner(this, bannerContainer, 0, new AdLog("banner"));
        }
    }

    public void closeBannerAd() {
        // Hides the banner without removing it, and does nothing before the first show.
        if (bannerContainer != null) bannerContainer.setVisibility(View.GONE);
    }

    public void showInterstitialAd(int value) {
        // value only labels the log lines; for example, 3 logs as "interstitial 3 shown".
        AdManager.showInterstitial(this, new AdLog("interstitial " + value));
    }

    public void showRewardVideoAd(int value) {
        AdManager.showRewardVideo(this, new AdLog("reward video " + value));
    }

    /**
     * Ends the game's Activity.
     */
    public void quit() {
        finish();
    }

    /**
     * Constant false in this class.
     */
    public boolean isOpenGameBox() {
        return false;
    }

    public boolean isTytBool() {
        return false;
    }

    public boolean isOppoBool() {
        return false;
    }

    /**
     * Logs what happens to an ad that the helpers above show.
     */
    private static class AdLog implements BannerListener, InterstitialListener, RewardListener {

        /**
         * Prefix of each log line, such as "banner".
         */
        private final String name;

        AdLog(String name) {
            this.name = name;
        }

        @Override
        public void onShown() {
            Logger.log(TAG, name + " shown");
        }

        @Override
        public void onClosed() {
            Logger.log(TAG, name + " closed");
        }

        @Override
        public void onReward() {
            Logger.log(TAG, name + " rewarded");
        }

        @Override
        public void onFailed(int code, String msg) {
            // For example, a banner shown before initSdk logs "banner failed: 1 initSdk has not
            // run".
            Logger.log(TAG, name + " failed: " + code + " " + msg);
        }
    }
}
