// Stand-in for com.google.android.gms.internal.ads.zzdhi (Google Mobile Ads SDK internal, not served): a stateless provider factory handed out as one shared instance; models no product.
package com.google.android.gms.internal.ads;

public final class zzdhi implements zzgxv<Object> {
    private static final zzdhi zza = new zzdhi();

    public static zzdhi zza() {
        return zza;
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
