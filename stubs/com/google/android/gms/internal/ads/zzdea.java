// Stand-in for com.google.android.gms.internal.ads.zzdea (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzddz, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdea implements zzgxv<zzddz> {
    public zzdea(zzgxv zza) {
    }

    @Override
    public zzddz zzb() {
        return new zzddz();
    }
}
