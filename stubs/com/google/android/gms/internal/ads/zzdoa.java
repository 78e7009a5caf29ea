// Stand-in for com.google.android.gms.internal.ads.zzdoa (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdoa implements zzgxv<Object> {
    public zzdoa(zzdns zza, zzgxv zzb) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
