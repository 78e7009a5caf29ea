// Stand-in for com.google.android.gms.internal.ads.zzgxh (Google Mobile Ads SDK internal, not served): a provider that asks its delegate once
// and then keeps giving that value (zzc: scoped provider, zza: lazy value).
package com.google.android.gms.internal.ads;

public final class zzgxh<T> implements zzgxv<T> {
    private zzgxv<T> provider;
    private T instance;

    private zzgxh(zzgxv<T> provider) {
        this.provider = provider;
    }

    public static <T> zzgxv<T> zzc(zzgxv<T> provider) {
        return zza(provider);
    }

    public static <T> zzgxh<T> zza(zzgxv<T> provider) {
        return provider instanceof zzgxh ? (zzgxh<T>) provider : new zzgxh<>(provider);
    }

    @Override
    public synchronized T zzb() {
        if (provider != null) {
            instance = provider.zzb();
            provider = null;
        }
        return instance;
    }
}
