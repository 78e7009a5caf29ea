// Stand-in for com.google.android.gms.internal.ads.zzcvp (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzcvp implements zzgxv<Object> {
    public zzcvp(zzgxv zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
