// Stand-in for com.google.android.gms.internal.ads.zzdow (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdow implements zzgxv<Object> {
    public zzdow(zzgxv zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
