// Stand-in for com.google.android.gms.internal.ads.zzdau (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdau implements zzgxv<Object> {
    public zzdau(zzgxv zza, zzgxv zzb) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
