// Stand-in for com.google.android.gms.internal.ads.zzdfh (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdfg, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdfh implements zzgxv<zzdfg> {
    public zzdfh(zzgxv zza) {
    }

    @Override
    public zzdfg zzb() {
        return new zzdfg();
    }
}
