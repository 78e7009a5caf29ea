// Stand-in for com.google.android.gms.internal.ads.zzdnr (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdnr implements zzgxv<Object> {
    public zzdnr(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf, zzgxv zzg, zzgxv zzh, zzgxv zzi, zzgxv zzj, zzgxv zzk, zzgxv zzl, zzgxv zzm, zzgxv zzn, zzgxv zzo, zzgxv zzp, zzgxv zzq, zzgxv zzr) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
