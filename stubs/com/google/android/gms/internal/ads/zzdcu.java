// Stand-in for com.google.android.gms.internal.ads.zzdcu (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdcu implements zzgxv<Object> {
    public zzdcu(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd, zzgxv zze) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
