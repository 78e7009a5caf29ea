// Stand-in for com.google.android.gms.internal.ads.zzdpr (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdpr implements zzgxv<Object> {
    public zzdpr(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf, zzgxv zzg, zzgxv zzh, zzgxv zzi) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
