// Stand-in for com.google.android.gms.internal.ads.zzdhq (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdhp, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdhq implements zzgxv<zzdhp> {
    public zzdhq(zzgxv zza) {
    }

    @Override
    public zzdhp zzb() {
        return new zzdhp();
    }
}
