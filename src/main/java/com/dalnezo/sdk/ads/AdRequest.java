/*
 * Value object with no setters, filled once from the nested Builder: callers chain withX calls and
 * then build, and the constructor copies every builder field into the request. Fields left unset
 * keep Java defaults, 0 for ints and null for strings and lists. The tag and keyword lists are
 * stored by reference, so later changes to a list passed to withTags or withKeywords show up in
 * every request built from it.
 */
package com.dalnezo.sdk.ads;

import java.util.List;

public class AdRequest {

    private int adWidth;
    private int adHeight;
    private int adPosition;
    private int adType;
    private int adTimeout;

    private String title;
    private String subtitle;
    private String iconUrl;
    private String appId;
    private String appKey;

    private List<String> tags;
    private List<String> keywords;


    /**
     * Public, so a request can also be made directly from a Builder; build() does exactly this.
     */
    public AdRequest(Builder builder) {
        adWidth = builder.adWidth;
        adHeight = builder.adHeight;
        adPosition = builder.adPosition;
        adType = builder.adType;
        adTimeout = builder.adTimeout;
        title = builder.title;
        appId = builder.appId;
        appKey = builder.appKey;
        subtitle = builder.subtitle;
        iconUrl = builder.iconUrl;
        // The list reference itself is assigned, not a copy, so the builder and the request share
        // the same list.
        tags = builder.tags;
        keywords = builder.keywords;
    }

    public int getAdWidth() {
        return adWidth;
    }


    public int getAdHeight() {
        return adHeight;
    }


    public int getAdType() {
        return adType;
    }


    public int getAdTimeout() {
        return adTimeout;
    }


    public String getTitle() {
        return title;
    }


    public String getAppId() {
        return appId;
    }


    public String getAppKey() {
        return appKey;
    }


    public String getSubtitle() {
        return subtitle;
    }


    public List<String> getTags() {
        return tags;
    }


    public List<String> getKeywords() {
        return keywords;
    }

    /**
     * Each withX returns this so calls chain; calling the same setter twice keeps only the later
     * value.
     */
    public static class Builder {

        private int adWidth;
        private int adHeight;
        private int adPosition;
        private int adType;
        private int adTimeout;

        private String title;
        private String subtitle;
        private String iconUrl;
        private String appId;
        private String appKey;

        private List<String> tags;
        private List<String> keywords;

        public Builder withAdWidth(int adWidth) {
            this.adWidth = adWidth;
            return this;
        }

        public Builder withAdHeight(int adHeight) {
            this.adHeight = adHeight;
            return this;
        }

        public Builder withAdPosition(int adPosition) {
            this.adPosition = adPosition;
            return this;
        }

        public Builder withAdType(int adType) {
            this.adType = adType;
            return this;
        }

        public Builder withAdTimeout(int adTimeout) {
            this.adTimeout = adTimeout;
            return this;
        }

        public Builder withTitle(String title) {
            this.title = title;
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

        public Builder withSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder withTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder withKeywords(List<String> keywords) {
            this.keywords = keywords;
            return this;
        }

        /**
         * Each call returns a new AdRequest whose int and String values are fixed at that moment.
         * For example, build, then withAdWidth(300), then build again: the first request keeps its
         * old width, and only the shared lists still change together.
         */
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
