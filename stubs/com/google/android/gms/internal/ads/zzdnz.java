// Stand-in for com.google.android.gms.internal.ads.zzdnz (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdnz implements zzgxv<Object> {
    public zzdnz(zzgxv zza, zzgxv zzb) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
