// Stand-in for com.google.android.gms.internal.ads.zzden (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdem, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzden implements zzgxv<zzdem> {
    public zzden(zzgxv zza) {
    }

    @Override
    public zzdem zzb() {
        return new zzdem();
    }
}
