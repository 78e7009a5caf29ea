// Stand-in for com.google.android.gms.internal.ads.zzdom (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdol, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdom implements zzgxv<zzdol> {
    public zzdom(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf, zzgxv zzg, zzgxv zzh, zzgxv zzi, zzgxv zzj, zzgxv zzk, zzgxv zzl, zzgxv zzm, zzgxv zzn, zzgxv zzo, zzgxv zzp, zzgxv zzq, zzgxv zzr, zzgxv zzs) {
    }

    @Override
    public zzdol zzb() {
        return new zzdol();
    }
}
