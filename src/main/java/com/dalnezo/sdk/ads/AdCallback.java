/*
 * Result callback for AdManager.requestAd: either success, or an error code with a message.
 */
package com.dalnezo.sdk.ads;

public interface AdCallback {


    public void onSuccess();


    public void onError(int code, String msg);

}
