// Stands in for AppLovin MAX's com.applovin.sdk.AppLovinSdk (the SDK is not on Maven Central).
// Test switch (not in the real SDK): testFillRevenue. While it is null (the default) every MAX load of
// the stand-ins answers "no fill" (MaxError code 204) through the load-failed callback. A test that sets
// it makes the next loads fill; each impression of a filled ad then pays that revenue (in dollars)
// to the MaxAdRevenueListener. Static: a test that sets it resets it to null.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppLovinSdk {
    /**
     * A fixed value here, not the SDK's real version.
     */
    public static final String VERSION = "0.0.0";
    public static volatile Double testFillRevenue;

    private static AppLovinSdk instance;
    private String mediationProvider;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Succeeds on the next main-loop turn with an empty configuration; AppLovin MAX
        // initializes first.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
                }));
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String mediationProvider) {
        this.mediationProvider = mediationProvider;
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
