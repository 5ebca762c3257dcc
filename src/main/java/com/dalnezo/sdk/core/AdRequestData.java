package com.dalnezo.sdk.core;

/**
 * What AdManager.showNativeAd shows: the native ad's title.
 */
public class AdRequestData {

    private String title;

    public AdRequestData(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
