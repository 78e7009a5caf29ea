/*
 * Checks four small pieces of the app under Robolectric: sensor sampling, a click debounce, tensor
 * reshaping and single completion of a task source. Each test builds its own objects and calls
 * their callbacks directly.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.hardware.Sensor
import android.os.Looper
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: these pieces need none of the app's start-up
class DeviceAndDataTest {
    @Test
    fun sensorTrackerKeepsTheFarthestSampleAtMostEvery50Ms() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The executor runs each handed-over task at once, so every send is fully handled before
        // the next line runs.
        val tracker = SensorTracker(sensor) { it.run() }
        // Timestamps go in as nanoseconds, so send(200, ...) stamps 200,000,000.
        fun send(millis: Long, vararg values: Float) = tracker.onSensorChanged(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(millis * 1_000_000).build())
        send(0, 0f, 0f, 0f)
        send(100, 1f, 0f, 0f)
        send(200, 3f, 4f, 0f)
        send(210, 30f, 40f, 0f)
        // 5.0 is the length of (3, 4, 0). The 50-unit reading at 210 ms comes only 10 ms after it
        // and is expected to be left out of the distance, while count 4 expects every reading to
        // be counted.
        assertEquals(5.0, tracker.maxDistance, 0.0)
        assertEquals(4, tracker.count)
        // A clear starts the sample window again.
        tracker.collectInto(mutableMapOf(), true)
        send(300, 7f, 0f, 0f)
        assertEquals(1, tracker.count)
        assertArrayEquals(floatArrayOf(7f, 0f, 0f), tracker.samples[0], 0f)

        // The framework reuses an event's values for the next reading before the executor runs.
        val pending = mutableListOf<Runnable>()
        // This executor only queues, so the tracker's work stays pending while the event's values
        // are overwritten.
        val later = SensorTracker(sensor) { pending.add(it) }
        val event = SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(1f, 2f, 3f)).setTimestamp(0).build()
        later.onSensorChanged(event)
        event.values[0] = 9f
        pending.forEach { it.run() }
        // Expects the values as sent, so the tracker must take them when onSensorChanged is
        // called, not when the executor later runs its work.
        assertArrayEquals(floatArrayOf(1f, 2f, 3f), later.snapshots[0], 0f)
    }

    @Test
    fun debouncedClickRunsTheActionAndReenablesAfterTheDelay() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also { activity.setContentView(it) }
        var clicks = 0
        view.setOnClickListener(DebouncedClickListener(view, { clicks++ }, 500L))
        view.performClick()
        assertEquals(1, clicks)
        assertFalse(view.isClickable)
        // Advancing the main looper by the same 500 ms given to the listener is what is expected
        // to make the view clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(view.isClickable)
    }

    @Test
    fun tensorBufferReshapeKeepsWhatFitsAndZeroFillsTheRest() {
        val buffer = TensorBuffer(intArrayOf(2, 3))
        buffer.floatArray.fill(1f)
        // Shape 2×3 holds 6 floats and 4×2 holds 8: the six ones are kept in order and the two new
        // slots are zero.
        buffer.setShapeBuffer(intArrayOf(4, 2))
        assertArrayEquals(floatArrayOf(1f, 1f, 1f, 1f, 1f, 1f, 0f, 0f), buffer.floatArray, 0f)
        assertThrows(UnsupportedOperationException::class.java) { TensorBuffer(intArrayOf()) }
    }

    @Test
    fun taskCompletionSourceTakesOnlyTheFirstCompletion() {
        val source = TaskCompletionSource<String>()
        source.setResult("done")
        // After setResult, later completions are refused: the try form answers false and cancel
        // throws, and the result stays unchanged.
        assertFalse(source.trySetException(Exception()))
        assertThrows(IllegalStateException::class.java) { source.cancel() }
        assertEquals("done", source.getTask().result)
    }
}
