// Stand-in for com.google.android.gms.internal.ads.zzgxt (Google Mobile Ads SDK internal, not served): a set provider made of single
// providers and collection providers (zza gives the builder zzgxs, sized single count first).
package com.google.android.gms.internal.ads;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class zzgxt implements zzgxv<Set<Object>> {
    private final List<zzgxv<?>> singles;
    private final List<zzgxv<?>> collections;

    zzgxt(List<zzgxv<?>> singles, List<zzgxv<?>> collections) {
        this.singles = singles;
        this.collections = collections;
    }

    public static zzgxs zza(int singleCount, int collectionCount) {
        return new zzgxs(singleCount, collectionCount);
    }

    @Override
    public Set<Object> zzb() {
        Set<Object> set = new LinkedHashSet<>();
        for (zzgxv<?> single : singles) {
            set.add(single.zzb());
        }
        for (zzgxv<?> collection : collections) {
            set.addAll((Collection<?>) collection.zzb());
        }
        return Collections.unmodifiableSet(set);
    }
}
