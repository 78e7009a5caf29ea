// Stand-in for com.google.android.gms.internal.ads.zzgxv (Google Mobile Ads SDK internal, not served): the provider type of the ads graph.
package com.google.android.gms.internal.ads;

public interface zzgxv<T> {
    T zzb();
}
