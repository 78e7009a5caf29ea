// Stand-in for com.google.android.gms.internal.ads.zzdbp (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdbp implements zzgxv<Object> {
    public zzdbp(zzgxv zza, zzgxv zzb) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
