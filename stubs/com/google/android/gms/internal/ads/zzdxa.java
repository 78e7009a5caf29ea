// Stand-in for com.google.android.gms.internal.ads.zzdxa (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdxa implements zzgxv<Object> {
    public zzdxa(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
