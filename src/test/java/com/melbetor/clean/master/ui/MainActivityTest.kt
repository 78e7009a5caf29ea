/*
 * Checks how MainActivity turns a request extra into the next screen. Each url opens one feature
 * activity, which receives url and source without the delay key, and pausing and resuming must not
 * open it again. A delay holds the start back until it is followed, an unknown url opens nothing,
 * and photos without all-files access go through EmptyActivity. The home icons open their
 * features, and back opens ExitDialog, offering a feature from CleanApp.featureList while
 * MainActivity finishes.
 */
package com.melbetor.clean.master.ui

import android.app.AppOpsManager
import android.view.View
import com.melbetor.clean.master.R
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.ui.activity.BatteryActivity
import com.melbetor.clean.master.ui.activity.BoosterActivity
import com.melbetor.clean.master.ui.activity.CleanActivity
import com.melbetor.clean.master.ui.activity.CpuActivity
import com.melbetor.clean.master.ui.activity.EmptyActivity
import com.melbetor.clean.master.ui.activity.MainActivity
import com.melbetor.clean.master.ui.activity.PhotoScanActivity
import com.melbetor.clean.master.ui.activity.ScanActivity
import com.melbetor.clean.master.ui.dialog.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so every use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun storage() {
        useStorage("main")
    }

    @Test
    fun request_opensTheFeatureOfItsUrl_once() {
        val routes = mapOf(
            "scan" to ScanActivity::class.java,
            "clean" to CleanActivity::class.java,
            "booster" to BoosterActivity::class.java,
            "cpu" to CpuActivity::class.java,
            "battery" to BatteryActivity::class.java,
            "photoScan" to PhotoScanActivity::class.java,
        )
        for ((url, screen) in routes) {
            // A delay of 0 asks for the feature at once, so it is already among the started
            // activities after setup.
            val main = Robolectric.buildActivity(MainActivity::class.java, request("url" to url, "source" to "1", "delay" to 0)).setup()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(screen.name, opened.component?.className)
            // The forwarded request keeps url and source but not delay.
            assertEquals(mapOf("url" to url, "source" to "1"), requestOf(opened))
            // Pausing and resuming the same activity must not start the feature a second time.
            main.pause().resume()
            assertNull(url + " " + nextStarted()?.let { requestOf(it) }, nextStarted())
        }
    }

    @Test
    fun request_waitsForItsDelay_andUnknownUrlOpensNothing() {
        // about is not among the routes, so nothing starts.
        Robolectric.buildActivity(MainActivity::class.java, request("url" to "about")).setup()
        assertNull(nextStarted())
        // Here the delay is a string; 300 is not yet due right after setup.
        Robolectric.buildActivity(MainActivity::class.java, request("url" to "cpu", "delay" to "300")).setup()
        assertNull(nextStarted())
        // CpuActivity appears only once the delay has passed.
        follow(CpuActivity::class.java)
    }

    @Test
    fun photos_withoutStorageAccess_goThroughEmptyActivity() {
        // MODE_IGNORED on the all-files op makes the app see no storage access.
        shadowOf(app.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_IGNORED
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.icon_photo).performClick()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(EmptyActivity::class.java.name, opened.component?.className)
        assertEquals("photoScan", requestOf(opened)["url"])
    }

    @Test
    fun homeEntries_openTheirFeatures() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val entries = mapOf(
            R.id.icon_clean to ScanActivity::class.java,
            R.id.icon_booster to BoosterActivity::class.java,
            R.id.icon_cpu to CpuActivity::class.java,
            R.id.icon_battery to BatteryActivity::class.java,
        )
        for ((id, screen) in entries) {
            main.findViewById<View>(id).performClick()
            assertEquals(screen.name, shadowOf(app).nextStartedActivity.component?.className)
        }
        assertFalse(main.isFinishing)
    }

    @Test
    fun back_offersAnUnusedFeatureInTheExitPopup() {
        // featureList is shared state on CleanApp; leaving only cpu decides which feature the exit
        // popup offers.
        CleanApp.featureList.apply { clear(); add("cpu") }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        val popup = shadowOf(app).nextStartedActivity
        assertEquals(ExitDialog::class.java.name, popup.component?.className)
        assertEquals("cpu", requestOf(popup)["url"])
        // Back both opens the popup and finishes MainActivity.
        assertTrue(main.isFinishing)
    }
}
