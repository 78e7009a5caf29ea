// Stand-in for com.google.android.gms.internal.ads.zzdtu (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdts, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdtu implements zzgxv<zzdts> {
    public zzdtu(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf) {
    }

    @Override
    public zzdts zzb() {
        return new zzdts();
    }
}
