// Stand-in for com.google.android.gms.internal.ads.zzgxs (Google Mobile Ads SDK internal, not served): the builder of a zzgxt set provider
// (zzb adds a single provider, zza a collection provider, zzc builds).
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class zzgxs {
    private final List<zzgxv<?>> singles;
    private final List<zzgxv<?>> collections;

    zzgxs(int singleCount, int collectionCount) {
        singles = new ArrayList<>(singleCount);
        collections = new ArrayList<>(collectionCount);
    }

    public zzgxs zzb(zzgxv<?> single) {
        singles.add(single);
        return this;
    }

    public zzgxs zza(zzgxv<?> collection) {
        collections.add(collection);
        return this;
    }

    public zzgxv<Set<Object>> zzc() {
        return new zzgxt(singles, collections);
    }
}
