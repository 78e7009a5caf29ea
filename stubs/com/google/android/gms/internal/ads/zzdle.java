// Stand-in for com.google.android.gms.internal.ads.zzdle (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdld, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdle implements zzgxv<zzdld> {
    public zzdle(zzgxv zza) {
    }

    @Override
    public zzdld zzb() {
        return new zzdld();
    }
}
