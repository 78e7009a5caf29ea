// Stands in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdViewBinder.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
    final int layoutResourceId;
    final int titleTextViewId;
    final int bodyTextViewId;
    final int iconImageViewId;
    /**
     * This stub's view never looks up this id, so no call-to-action button is bound, unlike
     * AppLovin MAX.
     */
    final int callToActionButtonId;
    final int mediaContentViewGroupId;

    private MaxNativeAdViewBinder(Builder builder) {
        layoutResourceId = builder.layoutResourceId;
        titleTextViewId = builder.titleTextViewId;
        bodyTextViewId = builder.bodyTextViewId;
        iconImageViewId = builder.iconImageViewId;
        callToActionButtonId = builder.callToActionButtonId;
        mediaContentViewGroupId = builder.mediaContentViewGroupId;
    }

    public static class Builder {
        private final int layoutResourceId;
        private int titleTextViewId;
        private int bodyTextViewId;
        private int iconImageViewId;
        private int callToActionButtonId;
        private int mediaContentViewGroupId;

        public Builder(int layoutResourceId) {
            this.layoutResourceId = layoutResourceId;
        }

        public Builder setTitleTextViewId(int id) {
            titleTextViewId = id;
            return this;
        }

        public Builder setBodyTextViewId(int id) {
            bodyTextViewId = id;
            return this;
        }

        public Builder setIconImageViewId(int id) {
            iconImageViewId = id;
            return this;
        }

        public Builder setCallToActionButtonId(int id) {
            callToActionButtonId = id;
            return this;
        }

        public Builder setMediaContentViewGroupId(int id) {
            mediaContentViewGroupId = id;
            return this;
        }

        public MaxNativeAdViewBinder build() {
            return new MaxNativeAdViewBinder(this);
        }
    }
}
