/*
 * Records readings from one sensor for later export. The sensor callback stores the first 40 value
 * arrays in samples; each reading is also passed to the executor, which keeps two snapshots: the
 * first reading and the reading farthest from it, with that distance in maxDistance. toMap exports
 * the sensor's type, name and vendor, two fixed numbers and the stored samples. collectInto puts
 * that map into a shared map keyed by tracker and can reset all state. equals and hashCode use
 * only type, name and vendor, so two trackers for the same sensor share one key.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class SensorTracker implements SensorEventListener {

    /**
     * snapshots[0] is the first reading seen and snapshots[1] the reading farthest from it so far;
     * snapshotTimes hold the wall-clock milliseconds at which each was last set.
     */
    public final float[][] snapshots = new float[2][];
    /**
     * Up to 40 raw readings in arrival order; count tells how many slots are filled, and readings
     * after the 40th are not stored but are still passed to the executor.
     */
    public final float[][] samples;
    public int count = 0;
    public final long[] snapshotTimes = new long[2];
    public final Executor executor;
    public final int type;
    @NonNull
    public final String name;
    @NonNull
    public final String vendor;
    /**
     * Event time in nanoseconds of the last reading that passed the 50 ms throttle.
     */
    public long lastTimestamp;
    public double maxDistance;
    public final int hash;

    public SensorTracker(Sensor sensor, Executor executor) {
        this.samples = new float[40][];
        this.executor = executor;
        this.type = sensor.getType();
        String sensorName = sensor.getName();
        this.name = sensorName == null ? "" : sensorName;
        String sensorVendor = sensor.getVendor();
        this.vendor = sensorVendor != null ? sensorVendor : "";
        // Combines the same three fields equals compares, with null name or vendor already
        // replaced by "", so equal trackers hash equally.
        this.hash = ((31 + type) * 31
                + name.hashCode()) * 31
                + vendor.hashCode();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        final long timestamp = event.timestamp;
        // The framework reuses event.values for later events, so the executor gets a copy.
        final float[] values = event.values.clone();
        if (count < samples.length) {
            samples[count] = Arrays.copyOf(values, values.length);
            this.count = this.count + 1;
        }
        executor.execute(() -> {
            considerSample(values, timestamp);
        });
    }

    /**
     * The first call fills snapshots[0], the second fills snapshots[1] and sets maxDistance. After
     * that, only throttled readings farther from snapshots[0] replace snapshots[1]. Example: first
     * (0,0,0), second (1,0,0) gives maxDistance 1; a later (0,2,0) at distance 2 replaces it.
     */
    private void considerSample(float[] values, long timestamp) {
        final long now = System.currentTimeMillis();
        final float[] first = snapshots[0];
        if (first == null) {
            snapshots[0] = Arrays.copyOf(values, values.length);
            snapshotTimes[0] = now;
            return;
        }
        if (snapshots[1] == null) {
            float[] second = Arrays.copyOf(values, values.length);
            snapshots[1] = second;
            snapshotTimes[1] = now;
            maxDistance = euclideanDistance(first, second);
            return;
        }
        // Event timestamps are in nanoseconds: evaluate at most once every 50 ms.
        if (50000000L > timestamp - lastTimestamp) {
            return;
        }
        lastTimestamp = timestamp;
        // A repeat of the current far snapshot only refreshes its time.
        if (Arrays.equals(snapshots[1], values)) {
            snapshotTimes[1] = now;
            return;
        }
        final double d = euclideanDistance(first, values);
        if (d > maxDistance) {
            snapshots[1] = Arrays.copyOf(values, values.length);
            snapshotTimes[1] = now;
            maxDistance = d;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public final boolean hasSnapshot() {
        return this.snapshots[0] != null;
    }

    public final boolean matches(int type, @NonNull String name, @NonNull String vendor) {
        return (this.type == type && this.name.equals(name) && this.vendor.equals(vendor));
    }

    @NonNull
    public final Map<String, Object> toMap() {
        // ConcurrentHashMap rejects null keys and values; name and vendor cannot be null because
        // the constructor replaces null with "".
        Map<String, Object> map = new ConcurrentHashMap<>(7);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), vendor);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 333);
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 555);
        final ArrayList history = new ArrayList<>(40);
        // Only the first count slots were written since the last reset.
        for (int i = 0; i < count; i++) {
            final float[] values = samples[i];
            if (values != null) {
                history.add(toFloatList(values));
            }
        }
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), history);
        return map;
    }

    public static double euclideanDistance(float[] a, float[] b) {
        // Only the common prefix is compared when lengths differ: (3,4) against (0,0,9) uses two
        // components and gives sqrt(9+16) = 5.
        int n = Math.min(a.length, b.length);
        double sumSq = 0.0d;
        for (int i = 0; i < n; i++) {
            sumSq += StrictMath.pow(a[i] - b[i], 2.0d);
        }
        return Math.sqrt(sumSq);
    }

    @NonNull
    public static List<Float> toFloatList(@NonNull float[] arr) {
        final ArrayList<Float> result = new ArrayList<>(arr.length);
        for (float a : arr) {
            result.add(Float.valueOf(a));
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SensorTracker)) {
            return false;
        }
        SensorTracker other = (SensorTracker) o;
        return matches(other.type, other.name, other.vendor);
    }

    public void collectInto(@NonNull Map<SensorTracker, Map<String, Object>> map, boolean clearState) {
        // A tracker holding data always overwrites its entry, while one without a snapshot adds an
        // entry only if no equal tracker already has one, so it cannot replace data from another
        // tracker of the same sensor.
        if (hasSnapshot()) {
            map.put(this, toMap());
            if (clearState) {
                // After this reset the next reading becomes snapshots[0] again, the throttle
                // restarts from 0 and samples refill from slot 0.
                int length = snapshots.length;

                for (int i = 0; i < length; i++) {
                    snapshots[i] = null;
                }

                length = snapshotTimes.length;

                for (int i = 0; i < length; i++) {
                    snapshotTimes[i] = 0;
                }

                maxDistance = 0.0d;
                lastTimestamp = 0;

                length = samples.length;

                for (int i = 0; i < length; i++) {
                    samples[i] = null;
                }
                count = 0;
            }
        } else if (!map.containsKey(this)) {
            map.put(this, toMap());
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }
}
