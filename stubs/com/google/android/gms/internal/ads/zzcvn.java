// Stand-in for com.google.android.gms.internal.ads.zzcvn (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzcvn implements zzgxv<Object> {
    public zzcvn(zzgxv zza, zzgxv zzb, zzgxv zzc) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
