// Stand-in for com.google.android.gms.ads.nonagon.signalgeneration.zzc (Google Mobile Ads SDK internal,
// not served): owner of a BoundedPairCache; a gives its size limit, b the list evicted pairs go to.
package com.google.android.gms.ads.nonagon.signalgeneration;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class zzc {
    private final int maxSize;
    private final List<Pair<String, String>> evicted = new ArrayList<>();

    public zzc(int maxSize) {
        this.maxSize = maxSize;
    }

    public static int a(zzc owner) {
        return owner.maxSize;
    }

    public static List<Pair<String, String>> b(zzc owner) {
        return owner.evicted;
    }
}
