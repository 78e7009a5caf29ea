// Stand-in for com.google.android.gms.internal.ads.zzfhc (Google Mobile Ads SDK internal, not served): a stateless provider factory handed out as one shared instance; models no product.
package com.google.android.gms.internal.ads;

public final class zzfhc implements zzgxv<Object> {
    private static final zzfhc zza = new zzfhc();

    public static zzfhc zza() {
        return zza;
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
