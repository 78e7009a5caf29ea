// Stands in for AppLovin MAX's com.applovin.mediation.ads.MaxAdView (banner / MREC).
// loadAd answers "no fill" unless AppLovinSdk.testFillRevenue is set (see AppLovinSdk). A loaded ad
// makes its impression when the view is first attached to a window: displayed, then revenue paid.
// The stand-in never refreshes on its own.
package com.applovin.mediation.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAdView extends RelativeLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd ad;
    private boolean displayed;

    /**
     * adFormat is ignored in this stub, while AppLovin MAX loads and sizes the ad by it.
     */
    public MaxAdView(String adUnitId, MaxAdFormat adFormat, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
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
                displayed = false;
                listener.onAdLoaded(ad);
            }
        });
    }

    public void stopAutoRefresh() {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (ad != null && !displayed) {
            displayed = true;
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
        }
    }
}
