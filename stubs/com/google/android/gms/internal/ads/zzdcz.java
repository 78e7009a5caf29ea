// Stand-in for com.google.android.gms.internal.ads.zzdcz (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph; gives a new zzdcy, reads none of its inputs.
package com.google.android.gms.internal.ads;

public final class zzdcz implements zzgxv<zzdcy> {
    public zzdcz(zzgxv zza) {
    }

    @Override
    public zzdcy zzb() {
        return new zzdcy();
    }
}
