// Stand-in for com.google.android.gms.internal.ads.zzdaz (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdaz implements zzgxv<Object> {
    public zzdaz(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf, zzgxv zzg, zzgxv zzh) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
