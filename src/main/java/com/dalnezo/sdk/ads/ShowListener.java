package com.dalnezo.sdk.ads;

/**
 * Passed to AdManager.launch. A failed show reports only a numeric code, with no message.
 */
public interface ShowListener {

    public void onReady();

    public void onShowFailed(int code);//广告展示失败
}
