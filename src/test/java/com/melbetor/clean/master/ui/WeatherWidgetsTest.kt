/*
 * Tests the weather screens and widgets. The first test stores a WeatherBean as JSON in AppPrefs
 * and raises a notification, a full-screen popup and a foreground service. Each tap from those
 * three sources is replayed through StartupActivity and MainActivity into WeatherActivity, which
 * must show the stored hourly, daily and dressing data. Other tests cover the list adapter,
 * LineView's value scaling, and inflation of every generated view binding. They use a bare host
 * Activity as context and show, which lays a RecyclerView out at 1080 by 1920 so its rows exist.
 */
package com.melbetor.clean.master.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.fasterxml.jackson.databind.ObjectMapper
import com.melbetor.clean.master.R
import com.melbetor.clean.master.adapter.WeatherTestAdapter
import com.melbetor.clean.master.custom.LineView
import com.melbetor.clean.master.system.WeatherService
import com.melbetor.clean.master.ui.activity.MainActivity
import com.melbetor.clean.master.ui.activity.StartupActivity
import com.melbetor.clean.master.ui.activity.WeatherActivity
import com.melbetor.clean.master.ui.dialog.WeatherDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppPrefs
import unnamed.CommonUtils
import unnamed.DailyWeather
import unnamed.HourlyWeatherItem
import unnamed.ItemClickListener
import unnamed.NotifyHelper
import unnamed.WeatherBean
import unnamed.formatNow
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WeatherWidgetsTest {
    /**
     * A bare Activity gives views a context without starting any app screen; JUnit makes a new
     * test instance per method, so each test gets its own.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Lays the adapter out in a RecyclerView, as a hosting screen would. */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = adapter
        // An exact measure and layout make the RecyclerView bind its visible rows at once, so
        // getChildAt works right after show returns.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun weatherTaps_openTheWeatherScreen_withTheStoredForecast() {
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.isFirstStart = false
        val bean = WeatherBean()
        bean.daily.add(DailyWeather().apply { week = "Wed"; date = "12/16"; weather = "CLOUDY"; minTemp = 3f; maxTemp = 12f; dressingIndex = 6; dressingDesc = "cold" })
        // Three hourly entries: one long past, one far ahead, and one keyed to the current hour in
        // the same pattern. Only the current and later hours may appear, in that order, which is
        // what the assertion below expects.
        bean.hourly["2000-01-01 10:00"] = HourlyWeatherItem().apply { time = "past"; temperature = 30f }
        bean.hourly["2999-01-01 10:00"] = HourlyWeatherItem().apply { time = "later"; iconCode = "CLOUDY"; temperature = 10f }
        bean.hourly[formatNow("yyyy-MM-dd HH:00")] = HourlyWeatherItem().apply { time = "now"; iconCode = "CLEAR_DAY"; temperature = 8f }
        AppPrefs.currentWeatherInfo = ObjectMapper().writeValueAsString(bean)

        // Raises the weather notification; it is read back by its id, and WeatherDialog is built
        // from its full-screen intent as the system would launch it.
        NotifyHelper.notifyWeatherEvent(app, "3", "dressing", 6)
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(10007)
        val popup = Robolectric.buildActivity(WeatherDialog::class.java, shadowOf(notification.fullScreenIntent).savedIntent).setup().get()
        // Tapping the popup's main area starts an activity, and that intent is the third tap
        // replayed below.
        popup.findViewById<View>(R.id.cl_main).performClick()
        val popupAction = shadowOf(popup).nextStartedActivity
        val service = Robolectric.buildService(WeatherService::class.java).create().get()
        // Taps: the notification's content intent, the service's foreground notification content
        // intent, and the intent the popup started.
        val taps = listOf(notification.contentIntent, shadowOf(service).lastForegroundNotification.contentIntent)
            .map { shadowOf(it).savedIntent } + popupAction
        for (tap in taps) {
            // Parcelled as the system hands it over, so the taps share no request map.
            val parcel = Parcel.obtain().apply { tap.writeToParcel(this, 0); setDataPosition(0) }
            // Each tap enters at StartupActivity, which must go on to MainActivity and then
            // WeatherActivity; follow checks each class in turn.
            Robolectric.buildActivity(StartupActivity::class.java, Intent.CREATOR.createFromParcel(parcel)).setup()
            follow(MainActivity::class.java)
            val screen = follow(WeatherActivity::class.java).get()
            val hours = screen.findViewById<RecyclerView>(R.id.hourRecyclerView)
            // The rows appear only after the forecast is loaded, so the test pumps the looper
            // until exactly two hourly rows exist.
            waitUntil { hours.childCount == 2 }
            assertEquals(listOf("now", "later"), (0..1).map { hours.getChildAt(it).text(R.id.tv_hour) })
            assertEquals(CommonUtils.getWeatherIcon("CLEAR_DAY"), hours.getChildAt(0).icon(R.id.icon_weather))
            val line = { i: Int -> hours.getChildAt(i).findViewById<LineView>(R.id.lineView) }
            // The current hour's 8 degrees must sit lower than the next hour's 10, since a larger
            // y is further down the view.
            assertTrue(line(0).valueY(8f) > line(1).valueY(10f))
            val day = screen.findViewById<RecyclerView>(R.id.dayRecyclerView).getChildAt(0)
            // The daily row's temperature joins the float minimum and maximum with degree signs
            // and a tilde, so 3f and 12f show as 3.0°~12.0°.
            assertEquals(listOf("Wed", "12/16", "CLOUDY", "3.0°~12.0°"), listOf(R.id.tv_week, R.id.tv_day, R.id.tv_weather, R.id.tv_temperature).map { day.text(it) })
            val dressing = screen.findViewById<RecyclerView>(R.id.indexRecyclerView).getChildAt(0)
            // Dressing index 6 must select the sixth dressing string.
            assertEquals(app.getString(R.string.notify_weather_dressing_six), dressing.text(R.id.tv_content))
        }
        service.onDestroy()
    }

    @Test
    fun testAdapter_showsTextsAndReportsClickedPosition() {
        // Two rows, each with a title and tips; clicking the second row must report position 1
        // exactly once.
        val adapter = WeatherTestAdapter(listOf(mapOf("title" to "A", "tips" to "a"), mapOf("title" to "B", "tips" to "b")))
        val clicks = mutableListOf<Int>()
        adapter.listener = object : ItemClickListener {
            override fun onItemClick(position: Int) {
                clicks.add(position)
            }
        }
        val list = show(adapter)
        assertEquals("B", list.getChildAt(1).text(R.id.tv_title))
        assertEquals("b", list.getChildAt(1).text(R.id.tv_tips))
        list.getChildAt(1).performClick()
        assertEquals(listOf(1), clicks)
    }

    @Test
    fun lineView_scalesItsPointBetweenMinAndMax() {
        // Range 10 to 30 with current value 20; the left-line flag and last value make the draw
        // call below take that path too.
        val line = LineView(host)
        line.setMaxValue(30f)
        line.setMinValue(10f)
        line.setCurrentValue(20f)
        line.setDrawLeftLine(true)
        line.setLastValue(10f)
        line.layout(0, 0, 100, 200)
        val top = line.valueY(30f)
        val bottom = line.valueY(10f)
        // In a view 200 pixels tall, the maximum lies above the minimum and both fall inside the
        // view; 20 must land halfway between them, so the mapping is linear.
        assertTrue(top < bottom && top >= 0f && bottom <= 200f)
        assertEquals((top + bottom) / 2, line.valueY(20f), 0.01f)
        // Only checks that drawing with these settings does not throw; no pixels are compared.
        line.draw(Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun everyBinding_inflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(host, R.style.Theme_CleanMaster))
        // Lists the compiled binding classes in the build output; list() gives null when the
        // folder is missing, and the !! then fails. The count floor fails the test if the folder
        // holds few bindings.
        val bindings = File("target/classes/com/melbetor/clean/master/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
        assertTrue(bindings.size > 20)
        for (name in bindings) {
            // Each generated binding has a static inflate(LayoutInflater); calling it through
            // reflection inflates its layout under the app theme.
            val cls = Class.forName("com.melbetor.clean.master.databinding." + name.removeSuffix(".class"))
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertTrue(name, binding.root != null)
        }
    }
}
