/*
 * Drives the booster, battery and CPU feature screens and the exit popup under Robolectric,
 * checking what each screen shows and which screen it starts next. Each screen is built with a
 * request map that names the feature under "url". The helpers then poll the main looper until the
 * app starts another activity, and build that activity from the very intent the app fired. All
 * tests read the application's queue of started activities: follow pops entries from it, while
 * nextStarted only looks at the head.
 */
package com.melbetor.clean.master.ui

import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melbetor.clean.master.R
import com.melbetor.clean.master.ui.activity.BatteryActivity
import com.melbetor.clean.master.ui.activity.BoosterActivity
import com.melbetor.clean.master.ui.activity.CpuActivity
import com.melbetor.clean.master.ui.activity.MainActivity
import com.melbetor.clean.master.ui.activity.ResultActivity
import com.melbetor.clean.master.ui.dialog.ExitDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpecialFeaturesTest {

    /**
     * Builds cls for one feature key and waits for it to hand over to ResultActivity. It checks
     * that the feature screen is finishing, that the result shows the expected title and content,
     * and that the result offers exactly four other features, none of them the one just run. It
     * returns the feature screen.
     */
    private fun <T : Activity> runToResult(cls: Class<T>, url: String, title: String, content: String): T {
        val screen = Robolectric.buildActivity(cls, request("url" to url)).setup().get()
        val result = follow(ResultActivity::class.java).get()
        assertTrue(screen.isFinishing)
        assertEquals(title, result.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(content, result.findViewById<TextView>(R.id.tv_result).text.toString())
        // results holds one map per suggested feature; the non-null assertion fails the test if
        // the view model has not filled it once the result screen is set up.
        val offered = result.viewModel.results.value!!.map { it["url"] }
        assertEquals(4, offered.size)
        assertFalse(offered.contains(url))
        return screen
    }

    /**
     * Reads the resource id Robolectric recorded when the drawable was created, so icons compare
     * by id rather than by pixels.
     */
    private fun ImageView.resId() = shadowOf(drawable).createdFromResId

    @Test
    fun booster_reachesItsResult() {
        runToResult(BoosterActivity::class.java, "booster", "Phone Boost", "Accelerate Completed")
    }

    @Test
    fun battery_reachesItsResult() {
        runToResult(BatteryActivity::class.java, "battery", "Battery Saver", "Battery Optimization Completed")
    }

    @Test
    fun cpu_showsItsPhases_thenItsResult() {
        val cpu = Robolectric.buildActivity(CpuActivity::class.java, request("url" to "cpu")).setup().get()
        val tips = cpu.findViewById<TextView>(R.id.tv_tips)
        val icon = cpu.findViewById<ImageView>(R.id.icon_cpu)
        // The CPU screen moves through its two phases by itself; each wait pumps the looper until
        // the tip text changes, and the icon is then checked for that phase.
        waitUntil { tips.text.toString() == "Scanning..." }
        assertEquals(R.mipmap.cpu_start_cpu, icon.resId())
        waitUntil { tips.text.toString() == "Cooling down…" }
        assertEquals(R.mipmap.cpu_end_cpu, icon.resId())
        val result = follow(ResultActivity::class.java).get()
        assertEquals("CPU Cooler", result.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("CPU Cool Down Completed", result.findViewById<TextView>(R.id.tv_result).text.toString())
    }

    @Test
    fun featureNotInFront_closesWithoutResult() {
        // pause() takes the screen out of the foreground before its work ends; it must then finish
        // on its own and start nothing.
        val booster = Robolectric.buildActivity(BoosterActivity::class.java, request("url" to "booster")).setup().pause().get()
        waitUntil { booster.isFinishing }
        assertNull(nextStarted())
    }

    @Test
    fun exitPopup_showsEachFeature_andRetainOpensIt() {
        // Expected icon and text for each feature key. The string resources carry HTML, so they go
        // through Html.fromHtml and toString to compare as the plain text the TextView holds; only
        // the booster text takes a format argument.
        val contents = mapOf(
            "booster" to Pair(R.mipmap.exit_booster, Html.fromHtml(text(R.string.exit_booster, "80")).toString()),
            "cpu" to Pair(R.mipmap.exit_cpu, Html.fromHtml(text(R.string.exit_cpu)).toString()),
            "battery" to Pair(R.mipmap.exit_battery, Html.fromHtml(text(R.string.exit_battery)).toString()),
        )
        for ((url, shown) in contents) {
            val popup = Robolectric.buildActivity(ExitDialog::class.java, request("url" to url)).setup().get()
            assertEquals(shown.first, popup.findViewById<ImageView>(R.id.icon_func).resId())
            assertEquals(shown.second, popup.findViewById<TextView>(R.id.tv_content).text.toString())
            // Back is ignored, so the popup stays open until one of its controls is used.
            popup.onBackPressed()
            assertFalse(popup.isFinishing)
            popup.findViewById<View>(R.id.tv_confirm).performClick()
            assertTrue(popup.isFinishing)
            // nextStarted only peeks, so the same intent is still queued for follow on the next
            // line, which pops it and builds MainActivity from it.
            assertEquals(url, requestOf(nextStarted()!!)["url"])
            follow(MainActivity::class.java)
            // MainActivity's start of the feature is the next entry in the same application queue,
            // and it must carry the key the popup was opened with.
            assertEquals(url, requestOf(shadowOf(popup.application).nextStartedActivity)["url"])
        }
    }

    @Test
    fun exitPopup_cleanContent_cancelAndCloseOnlyClose() {
        // Any key other than the three features above, such as "scan", gets the clean icon.
        val popup = Robolectric.buildActivity(ExitDialog::class.java, request("url" to "scan")).setup().get()
        assertEquals(R.mipmap.exit_clean, popup.findViewById<ImageView>(R.id.icon_func).resId())
        // Cancel and the close icon both finish their popup; the final check shows neither popup
        // started an activity.
        popup.findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(popup.isFinishing)
        val other = Robolectric.buildActivity(ExitDialog::class.java, request("url" to "cpu")).setup().get()
        other.findViewById<View>(R.id.icon_close).performClick()
        assertTrue(other.isFinishing)
        assertNull(nextStarted())
    }
}

/**
 * Resolves a string resource from the test application, filling its placeholders from args.
 */
private fun text(id: Int, vararg args: Any): String = RuntimeEnvironment.getApplication().getString(id, *args)
