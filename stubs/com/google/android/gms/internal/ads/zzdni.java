// Stand-in for com.google.android.gms.internal.ads.zzdni (Google Mobile Ads SDK internal, not served): a stateless provider factory handed out as one shared instance; models no product.
package com.google.android.gms.internal.ads;

public final class zzdni implements zzgxv<Object> {
    private static final zzdni zza = new zzdni();

    public static zzdni zza() {
        return zza;
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
