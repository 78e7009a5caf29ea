// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdListener.
package com.google.android.gms.ads;

/**
 * Lacks onAdLoaded, onAdOpened and onAdClosed, which Google Mobile Ads' AdListener has.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdImpression() {
    }
}
