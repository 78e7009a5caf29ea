// Stand-in for com.google.android.gms.internal.ads.zzczv (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzczv implements zzgxv<Object> {
    public zzczv(zzczt zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
