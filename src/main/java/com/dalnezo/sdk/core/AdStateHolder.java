package com.dalnezo.sdk.core;

/**
 * Holds the show mode that AdManager.initSdk and AdManager.setMode set, for the game's mode queries.
 */
public class AdStateHolder {

    private static final AdStateHolder instance = new AdStateHolder();

    private int showMode;

    public static AdStateHolder getInstance() {
        return instance;
    }

    public int getShowMode() {
        return showMode;
    }

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }
}
