// Stand-in for com.google.android.gms.internal.ads.zzgxq (Google Mobile Ads SDK internal, not served): the null check of the ads graph.
package com.google.android.gms.internal.ads;

public final class zzgxq {
    public static <T> T zzb(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
