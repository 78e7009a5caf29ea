/*
 * LinkedHashMap of String keys to Pair values, bounded by the limit zzc.a(owner); when an
 * insertion pushes the size past that limit, the eldest entry is evicted and its key, paired with
 * the second element of its value, is added to the collection zzc.b(owner).
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.ads.nonagon.signalgeneration.zzc;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedPairCache extends LinkedHashMap {
    public final zzc owner;

    @Override
    public final boolean removeEldestEntry(Map.Entry eldest) {
        // Reads the limit and adds to the owner's collection while holding the owner's lock.
        synchronized(owner) {
            int size = size();
            if (size <= zzc.a(owner)) {
                return false;
            }
            zzc.b(owner).add(new Pair<>((String) eldest.getKey(), (String) ((Pair) eldest.getValue()).second));
            return size() > zzc.a(owner);
        }
    }

    public BoundedPairCache(zzc owner) {
        super();
        this.owner = owner;
    }
}
