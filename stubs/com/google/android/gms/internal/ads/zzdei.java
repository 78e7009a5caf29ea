// Stand-in for com.google.android.gms.internal.ads.zzdei (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdeh, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdei implements zzgxv<zzdeh> {
    public zzdei(zzgxv zza) {
    }

    @Override
    public zzdeh zzb() {
        return new zzdeh();
    }
}
