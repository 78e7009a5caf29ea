// Stand-in for com.google.android.gms.internal.ads.zzdnv (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdnv implements zzgxv<Object> {
    public zzdnv(zzdns zza, zzgxv zzb) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
