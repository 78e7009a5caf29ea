// Stand-in for com.google.android.gms.internal.ads.zzddp (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzddn, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzddp implements zzgxv<zzddn> {
    public zzddp(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd) {
    }

    @Override
    public zzddn zzb() {
        return new zzddn();
    }
}
