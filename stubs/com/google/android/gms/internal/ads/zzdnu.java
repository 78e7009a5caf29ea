// Stand-in for com.google.android.gms.internal.ads.zzdnu (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdnu implements zzgxv<Object> {
    public zzdnu(zzdns zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
