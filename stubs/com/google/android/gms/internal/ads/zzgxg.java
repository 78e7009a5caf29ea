// Stand-in for com.google.android.gms.internal.ads.zzgxg (Google Mobile Ads SDK internal, not served): a provider created unbound and given
// its delegate later (zza), for cycles in the ads graph.
package com.google.android.gms.internal.ads;

public final class zzgxg implements zzgxv<Object> {
    private zzgxv<?> delegate;

    public static void zza(zzgxv<?> delegateFactory, zzgxv<?> delegate) {
        zzgxg holder = (zzgxg) delegateFactory;
        if (holder.delegate != null) {
            throw new IllegalStateException();
        }
        holder.delegate = delegate;
    }

    @Override
    public Object zzb() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.zzb();
    }
}
