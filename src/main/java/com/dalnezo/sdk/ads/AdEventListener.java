/*
 * Receives show and close events for ads, registered through AdManager.setEventListener.
 */
package com.dalnezo.sdk.ads;

public interface AdEventListener {

    public void onShown();//广告展示成功

    public void onClosed();//广告关闭
}
