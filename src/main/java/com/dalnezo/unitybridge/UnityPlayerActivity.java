/*
 * Hosts the Unity player view and exposes public methods, such as ShowBannerChannelAds, that
 * forward to ad helpers inherited through UnityPlayerCall from BaseActivity. onCreate creates the
 * UnityPlayer and makes it the content view. Lifecycle, configuration, focus, memory and input
 * callbacks are then each forwarded to that player, so mUnityPlayer must be set before any of them
 * runs. The show-mode queries return string codes; most are fixed, and one is derived from
 * AdStateHolder's show mode.
 */
package com.dalnezo.unitybridge;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.unity3d.player.UnityPlayer;
import com.dalnezo.common.utils.Logger;
import com.dalnezo.sdk.core.AdStateHolder;

public class UnityPlayerActivity extends UnityPlayerCall {

    private static final String TAG = "TAG";

    /**
     * Assigned in onCreate; the forwarding overrides below use it without a null check, so none of
     * them may run before onCreate.
     */
    protected UnityPlayer mUnityPlayer;



    /**
     * Moves the task to the background instead of finishing the activity, so the process keeps
     * running.
     */
    public void onUnityPlayerUnloaded() {
        moveTaskToBack(true);
    }

    public void onUnityPlayerQuitted() {
        // Kills the current process by its pid, so no later lifecycle callbacks run.
        android.os.Process.killProcess(android.os.Process.myPid());
        //退出整个应用程序
    }

    public void CreateChannelAds(String ID) {
    }

    /**
     * Both this method and the parent's showBanner(int) end in the inherited showBannerAd().
     */
    public void ShowBannerChannelAds() {//显示小图
        Logger.log(TAG,"ShowBannerChannelAds1111111="   );
        showBannerAd();
    }

    public void HideBannerChannelAds() {//隐藏小图
      closeBannerAd();

    }

    /**
     * Hook that returns the Unity command line unchanged; a subclass can override it to change the
     * arguments before the player is created.
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // A window feature must be requested before any content is added, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        // The value is written back under the same key before the UnityPlayer is constructed; if
        // the extra was absent, cmdLine is null and null is stored.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
    }

    /**
     * Replaces the stored intent so that later getIntent() calls see the newest one; the command
     * line is not processed again here.
     */
    @Override protected void onNewIntent(Intent intent) { setIntent(intent); }

    // Quit Unity
    @Override protected void onDestroy ()
    {
        // The player is torn down before the activity's own teardown.
        mUnityPlayer.destroy();
        super.onDestroy();
    }

    // Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
    }

    // Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the critical running level reaches the player; other levels go only to
        // super.onTrimMemory.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Only ACTION_MULTIPLE goes straight to the player; single down and up events take the
        // normal dispatch path and reach onKeyDown and onKeyUp, which forward them too.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }
    /**
     * super is not called, so the activity's default key handling, including back, never runs; the
     * player's result decides.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event)  { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)  { return mUnityPlayer.injectEvent(event); }
    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    public void LoadInterstitial() {

    }

    public void ShowInterstitial() {

    }

    public void CloseInterstitial() {

    }

    /**
     * Fixed true, independent of any ad state.
     */
    public boolean IsInterstitialLoaded() {
        return true;
    }

    public void LoadVideo() {

    }

    public void ShowVideo() {

    }

    public void CloseVideo() {

    }

    public boolean IsVideoLoaded() {
        return true;
    }

    public void ShowBanner() {

    }

    public void CloseBanner() {

    }

    public void LoadFullVideo() {

    }

    public void ShowFullVideo() {

    }

    public void CloseFullVideo() {

    }

    public boolean IsFullVideoLoaded() {
        return true;
    }

    public void LoadBanner() {

    }

    /**
     * Constant code, independent of AdStateHolder.
     */
    public String isShowMode() {
        return "2";
    }

    public String isShowModeGame() {
        // The show mode is read again for each test. Mode 0 or any negative gives "5", while 1 or
        // anything above 1 gives "11"; for example, -1 gives "5" and 3 gives "11".
        if (AdStateHolder.getInstance().getShowMode()==0){
            return "5";
        }else if (AdStateHolder.getInstance().getShowMode()==1){
            return "11";
        }else if (AdStateHolder.getInstance().getShowMode()<0){
            return "5";
        }else {
            return "11";
        }
    }

    public String isShowModeGameName() {
        return "11";
    }

    /**
     * Calls the inherited int overload with 1, not the String overload below, which only logs its
     * argument.
     */
    public void showInterstitialAd() {
        Logger.log(TAG,"showInterstitialAd3="   );
        showInterstitialAd(1);
    }

    public void showInterstitialAd(String value) {
        Logger.log(TAG,"showInterstitialAd2="+value   );
    }

    /**
     * Same effect as showInterstitialAd(): it logs, then makes the inherited call with 1.
     */
    public void ShowUpdateInterstitial() {
        Logger.log(TAG,"showInterstitialAd4="  );
        showInterstitialAd(1);
    }

    public void doPay(String productId, String productName, String price) {

    }
}
