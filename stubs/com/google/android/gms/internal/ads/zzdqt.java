// Stand-in for com.google.android.gms.internal.ads.zzdqt (Google Mobile Ads SDK internal, not served): a provider factory of the ads graph whose product nothing reads; models no product.
package com.google.android.gms.internal.ads;

public final class zzdqt implements zzgxv<Object> {
    public zzdqt(zzdqq zza) {
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
