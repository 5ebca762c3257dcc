package com.dalnezo.sdk.ads;

/**
 * SDK初始化完成回调
 */

public interface InitCallback {

    public void onInitComplete();//初始化完成
}
