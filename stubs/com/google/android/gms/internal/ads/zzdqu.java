// Stand-in for com.google.android.gms.internal.ads.zzdqu (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdqu implements zzgxv<Object> {
    public zzdqu(zzdqq zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
