// Stand-in for com.google.android.gms.internal.ads.zzddo (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzddo implements zzgxv<Object> {
    public zzddo(zzgxv zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
