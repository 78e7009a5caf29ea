// Stand-in for com.google.android.gms.internal.ads.zzder (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzder implements zzgxv<Object> {
    public zzder(zzgxv zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
