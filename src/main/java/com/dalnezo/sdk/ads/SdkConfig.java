/*
 * Configuration passed to AdManager.initSdk and AdManager.launch, built with the nested Builder in
 * the same chained style as AdRequest. The constructor copies each builder field, so setter calls
 * made after build() do not change a config that already exists. Nothing is validated along the
 * way: an appId, appKey or channel that was never set stays null, and an unset mode stays 0.
 */
package com.dalnezo.sdk.ads;

import java.util.Map;

/**
 * SDK配置
 */

public class SdkConfig {

    private int mode;
    private boolean testMode;
    private boolean autoLoad;
    private boolean fullScreen;
    private boolean logEnabled;

    private String appId;
    private String appKey;
    private String channel;
    private Map<String, Object> extras;

    /**
     * Reads the builder's fields directly, so go through build() once all setters have run.
     */
    public SdkConfig(Builder builder) {
        mode = builder.mode;
        testMode = builder.testMode;
        autoLoad = builder.autoLoad;
        fullScreen = builder.fullScreen;
        logEnabled = builder.logEnabled;
        appId = builder.appId;
        appKey = builder.appKey;
        channel = builder.channel;
        extras = builder.extras;
    }


    public int getMode() {
        return mode;
    }


    /**
     * The boolean getters use a get prefix rather than is.
     */
    public boolean getTestMode() {
        return testMode;
    }

    public boolean getFullScreen() {
        return fullScreen;
    }

    public boolean getLogEnabled() {
        return logEnabled;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    /**
     * Each withX returns this for chaining; DalneZoApplication uses mode 1, testMode false and
     * autoLoad true.
     */
    public static class Builder {

        private int mode;
        private boolean testMode;
        private boolean autoLoad;
        private boolean fullScreen;
        private boolean logEnabled;

        private String appId;
        private String appKey;
        private String channel;
        private Map<String, Object> extras;

        public Builder withMode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder withTestMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder withAutoLoad(boolean autoLoad) {
            this.autoLoad = autoLoad;
            return this;
        }

        public Builder withAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder withAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder withChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Returns a fresh SdkConfig on every call; later setter calls on the same builder leave
         * configs built earlier unchanged.
         */
        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
