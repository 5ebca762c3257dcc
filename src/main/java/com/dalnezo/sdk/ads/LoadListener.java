package com.dalnezo.sdk.ads;

/**
 * Passed to AdManager.loadAd. Success hands over the loaded ad as a LoadedAd.
 */
public interface LoadListener {

    public void onLoaded(LoadedAd ad);//广告加载成功回调

    public void onLoadFailed(int code, String msg);//广告加载失败回调
}
