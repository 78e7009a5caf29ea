// Stands in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (the SDK is not on Maven Central).
// Test switch (not in the real SDK): testFillMicros. While it is null (the default) every load of the
// stand-ins answers "no fill" (LoadAdError code 3) through the load callback. A test that sets it makes
// the next loads fill; each impression of a filled ad then pays an AdValue of that many micros.
// Static: a test that sets it resets it to null.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static volatile Long testFillMicros;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Only posts an empty status; the SDK first starts itself.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onInitializationComplete(new InitializationStatus() {
                }));
    }

    public static VersionInfo getVersion() {
        // Always 0.0.0 here; the SDK reports its own version.
        return new VersionInfo(0, 0, 0);
    }
}
