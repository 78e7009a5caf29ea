// Stand-in for com.google.android.gms.internal.ads.zzdpd (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdpd implements zzgxv<Object> {
    public zzdpd(zzdpc zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
