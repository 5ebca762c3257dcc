package com.dalnezo.sdk.ads;

/**
 * An ad that AdManager.loadAd has loaded, handed to LoadListener.onLoaded.
 */
public class LoadedAd {

    private int adType;

    public LoadedAd(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }
}
