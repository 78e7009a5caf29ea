// Stand-in for com.google.android.gms.internal.ads.zzfha (Google Mobile Ads SDK internal, not served): a stateless provider factory handed out as one shared instance; models no product.
package com.google.android.gms.internal.ads;

public final class zzfha implements zzgxv<Object> {
    private static final zzfha zza = new zzfha();

    public static zzfha zza() {
        return zza;
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
