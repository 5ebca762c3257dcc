package com.dalnezo.sdk.core.listener;

import com.dalnezo.sdk.ads.AdEventListener;

/**
 * Hears an ad of this format shown and closed, or why it failed.
 */
public interface NativeListener extends AdEventListener {

    public void onFailed(int code, String msg);//广告展示失败
}
