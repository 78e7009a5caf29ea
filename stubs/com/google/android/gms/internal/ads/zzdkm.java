// Stand-in for com.google.android.gms.internal.ads.zzdkm (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdkl, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdkm implements zzgxv<zzdkl> {
    public zzdkm(zzgxv zza) {
    }

    @Override
    public zzdkl zzb() {
        return new zzdkl();
    }
}
