// Stand-in for com.google.android.gms.internal.ads.zzdbe (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdbe implements zzgxv<Object> {
    public zzdbe(zzgxv zza, zzgxv zzb) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
