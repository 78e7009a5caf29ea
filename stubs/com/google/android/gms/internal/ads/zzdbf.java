// Stand-in for com.google.android.gms.internal.ads.zzdbf (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdbf implements zzgxv<Object> {
    public zzdbf(zzgxv zza, zzgxv zzb, zzgxv zzc) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
