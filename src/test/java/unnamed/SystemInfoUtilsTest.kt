package unnamed

import android.app.Application
import android.os.Environment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: these pieces need none of the app's start-up
class SystemInfoUtilsTest {
    @Test
    fun statFsStorageGivesTotalAndUsedBytes() {
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100, 30, 25)
        val data = StorageData()
        SystemInfoUtils.readStatFsStorage(data)
        assertEquals(100L * ShadowStatFs.BLOCK_SIZE, data.totalBytes)
        assertEquals(75L * ShadowStatFs.BLOCK_SIZE, data.usedBytes)
        assertEquals("-05:30", SystemInfoUtils.formatUtcOffset(false, true, -19_800_000))
    }
}
