// Stands in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd.
// loadAd answers "no fill" unless AppLovinSdk.testFillRevenue is set (see AppLovinSdk); showAd runs the
// callbacks of a shown ad: displayed, revenue paid, hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;

    /**
     * The activity is ignored in this stub; AppLovin MAX shows the ad over it.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void loadAd() {
        Double fill = AppLovinSdk.testFillRevenue;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill == null) {
                listener.onAdLoadFailed(adUnitId, new MaxErrorImpl(204, "No Fill"));
            } else {
                ad = () -> fill;
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return ad != null;
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdDisplayed(shown);
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(shown);
            }
            listener.onAdHidden(shown);
        });
    }
}
