// Stand-in for com.google.android.gms.internal.ads.zzdsj (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdsh, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdsj implements zzgxv<zzdsh> {
    public zzdsj(zzgxv zza, zzgxv zzb, zzgxv zzc) {
    }

    @Override
    public zzdsh zzb() {
        return new zzdsh();
    }
}
