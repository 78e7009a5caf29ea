// Stand-in for com.google.android.gms.internal.ads.zzcvl (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzcvl implements zzgxv<Object> {
    public zzcvl(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
