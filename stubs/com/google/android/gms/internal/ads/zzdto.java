// Stand-in for com.google.android.gms.internal.ads.zzdto (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdtj, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdto implements zzgxv<zzdtj> {
    public zzdto(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf, zzgxv zzg) {
    }

    @Override
    public zzdtj zzb() {
        return new zzdtj();
    }
}
