// Stand-in for com.google.android.gms.internal.ads.zzdpf (Google Mobile Ads SDK internal, not served): a stateless provider factory handed out as one shared instance; models no product.
package com.google.android.gms.internal.ads;

public final class zzdpf implements zzgxv<Object> {
    private static final zzdpf zza = new zzdpf();

    public static zzdpf zza() {
        return zza;
    }

    @Override
    public Object zzb() {
        throw new UnsupportedOperationException();
    }
}
