/*
 * Checks the storage figures read through StatFs and the formatting of UTC offsets, using
 * Robolectric's StatFs shadow and the JVM default time zone.
 */
package unnamed

import android.app.Application
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: these pieces need none of the app's start-up
class SystemInfoUtilsTest {
    @Test
    fun statFsStorageGivesTotalAndUsedBytes() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 30, 25)
        val data = StorageData()
        SystemInfoUtils.readStatFsStorage(data)
        assertEquals(100L * ShadowStatFs.BLOCK_SIZE, data.totalBytes)
        // Of 100 blocks, 30 are free and 25 available. Used is expected as 100 − 25 = 75 blocks,
        // so it is counted from available blocks, not free ones.
        assertEquals(75L * ShadowStatFs.BLOCK_SIZE, data.usedBytes)
        // −19,800,000 ms is −5 h 30 min.
        assertEquals("-05:30", SystemInfoUtils.formatUtcOffset(false, true, -19_800_000))
    }

    @Test
    fun currentUtcOffsetCountsDaylightSaving() {
        // One of the two zones keeps daylight saving time on any day of the year.
        val zones = listOf("America/New_York" to "-04:00", "Australia/Sydney" to "+11:00")
        val (zone, offset) = zones.first { TimeZone.getTimeZone(it.first).inDaylightTime(Date()) }
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
        try {
            // endsWith allows text before the offset in the returned string.
            assertTrue(SystemInfoUtils.getCurrentUtcOffset().endsWith(offset))
        } finally {
            // Restores the zone so that later tests in this JVM see the original default again.
            TimeZone.setDefault(saved)
        }
    }
}
