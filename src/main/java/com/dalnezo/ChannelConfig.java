package com.dalnezo;

/**
 * Build settings. Channel.NAME is the channel that this build reports to the ad SDK and analytics.
 */
public class ChannelConfig {

    public static class Channel {
        public static final String NAME = "dalnezo";
    }
}
