// Stand-in for com.google.android.gms.internal.ads.zzdbn (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdbn implements zzgxv<Object> {
    public zzdbn(zzgxv zza, zzgxv zzb, zzgxv zzc) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
