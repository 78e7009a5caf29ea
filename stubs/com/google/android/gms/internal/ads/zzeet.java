// Stand-in for com.google.android.gms.internal.ads.zzeet (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzeet implements zzgxv<Object> {
    public zzeet(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze, zzgxv zzf, zzgxv zzg) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
