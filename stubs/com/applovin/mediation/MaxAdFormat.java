// Stands in for AppLovin MAX's com.applovin.mediation.MaxAdFormat.
package com.applovin.mediation;

public class MaxAdFormat {
    /**
     * The only format here; AppLovin MAX also defines BANNER and INTERSTITIAL.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat();

    private MaxAdFormat() {
    }
}
