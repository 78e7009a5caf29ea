// Stand-in for com.google.android.gms.internal.ads.zzdob (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdob implements zzgxv<Object> {
    public zzdob(zzgxv zza, zzgxv zzb, zzgxv zzc, zzgxv zzd) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
