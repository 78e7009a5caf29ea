// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdValue (precision 0 = UNKNOWN).
package com.google.android.gms.ads;

/**
 * Lacks getCurrencyCode, which Google Mobile Ads' AdValue has.
 */
public class AdValue {
    private final int precisionType;
    private final long valueMicros;

    public AdValue(int precisionType, long valueMicros) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
