// Stand-in for com.google.android.gms.internal.ads.zzdbo (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdbo implements zzgxv<Object> {
    public zzdbo(zzgxv zza, zzgxv zzb, zzgxv zzc) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
