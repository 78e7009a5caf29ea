// Stand-in for com.google.android.gms.internal.ads.zzddt (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdds, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzddt implements zzgxv<zzdds> {
    public zzddt(zzgxv zza) {
    }

    @Override
    public zzdds zzb() {
        return new zzdds();
    }
}
