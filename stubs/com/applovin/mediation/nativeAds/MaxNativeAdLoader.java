// Stands in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader.
// loadAd answers "no fill" unless AppLovinSdk.testFillRevenue is set (see AppLovinSdk); a filled ad is
// rendered into the given MaxNativeAdView, which pays the revenue on its impression.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd(MaxNativeAdView nativeAdView) {
        Double fill = AppLovinSdk.testFillRevenue;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill == null) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxErrorImpl(204, "No Fill"));
            } else {
                MaxAd ad = () -> fill;
                nativeAdView.render(ad, revenueListener);
                nativeAdListener.onNativeAdLoaded(nativeAdView, ad);
            }
        });
    }
}
