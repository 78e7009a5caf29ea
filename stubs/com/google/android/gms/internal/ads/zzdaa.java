// Stand-in for com.google.android.gms.internal.ads.zzdaa (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdaa implements zzgxv<Object> {
    public zzdaa(zzgxv zza, zzgxv zzb) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
