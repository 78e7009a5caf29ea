// Stand-in for com.google.android.gms.internal.ads.zzdpi (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdpi implements zzgxv<Object> {
    public zzdpi(zzdpc zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
