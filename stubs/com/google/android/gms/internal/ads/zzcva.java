// Stand-in for com.google.android.gms.internal.ads.zzcva (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzcva implements zzgxv<Object> {
    public zzcva(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf, zzgxv zzg, zzgxv zzh, zzgxv zzi, zzgxv zzj, zzgxv zzk, zzgxv zzl, zzgxv zzm, zzgxv zzn) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
