// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (native ads).
// loadAd answers "no fill" through the AdListener unless MobileAds.testFillMicros is set (see
// MobileAds); then the native-ad listener gets a NativeAd without assets.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Long fill = MobileAds.testFillMicros;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill == null) {
                adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
            } else {
                nativeAdListener.onNativeAdLoaded(new NativeAd(adListener, fill));
            }
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * Both arguments are ignored in this stub; Google Mobile Ads loads from the given ad unit.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
