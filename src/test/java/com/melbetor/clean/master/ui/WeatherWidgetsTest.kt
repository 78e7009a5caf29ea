package com.melbetor.clean.master.ui

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melbetor.clean.master.R
import com.melbetor.clean.master.adapter.WeaterTestAdapter
import com.melbetor.clean.master.adapter.WeatherDayAdapter
import com.melbetor.clean.master.custom.LineView
import com.melbetor.clean.master.custom.WeatherHourAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.CommonUtils
import unnamed.DailyWeather
import unnamed.HourlyWeatherItem
import unnamed.ItemClickListener
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WeatherWidgetsTest {
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Lays the adapter out in a RecyclerView, as a hosting screen would. */
    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(host)
        list.layoutManager = LinearLayoutManager(host)
        list.adapter = adapter
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.icon(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId

    @Test
    fun hourAdapter_showsTimesIconsAndTemperatures() {
        val hours = listOf("10:00" to 18f, "11:00" to 20f).map { (time, temp) ->
            HourlyWeatherItem().apply { this.time = time; iconCode = "CLEAR_DAY"; temperature = temp }
        }
        val list = show(WeatherHourAdapter(hours, 25f, 15f, 17f, 21f))
        assertEquals(2, list.childCount)
        assertEquals("10:00", list.getChildAt(0).text(R.id.tv_hour))
        assertEquals("11:00", list.getChildAt(1).text(R.id.tv_hour))
        assertEquals(CommonUtils.getWeatherIcon("CLEAR_DAY"), list.getChildAt(0).icon(R.id.icon_weather))
        val first = list.getChildAt(0).findViewById<LineView>(R.id.lineView)
        val second = list.getChildAt(1).findViewById<LineView>(R.id.lineView)
        assertTrue(first.valueY(18f) > second.valueY(20f))
    }

    @Test
    fun dayAdapter_showsWeekDateWeatherAndRange() {
        val day = DailyWeather().apply { week = "Mon"; date = "12/16"; weather = "CLOUDY"; minTemp = 12f; maxTemp = 20f }
        val row = show(WeatherDayAdapter(listOf(day))).getChildAt(0)
        assertEquals("Mon", row.text(R.id.tv_week))
        assertEquals("12/16", row.text(R.id.tv_day))
        assertEquals("CLOUDY", row.text(R.id.tv_weather))
        assertEquals("12.0°~20.0°", row.text(R.id.tv_temperature))
        assertEquals(CommonUtils.getWeatherIcon("CLOUDY"), row.icon(R.id.icon_weather))
    }

    @Test
    fun testAdapter_showsTextsAndReportsClickedPosition() {
        val adapter = WeaterTestAdapter(listOf(mapOf("title" to "A", "tips" to "a"), mapOf("title" to "B", "tips" to "b")))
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
        val line = LineView(host)
        line.setMaxValue(30f)
        line.setMinValue(10f)
        line.setCurrentValue(20f)
        line.setDrawLeftLine(true)
        line.setlastValue(10f)
        line.layout(0, 0, 100, 200)
        val top = line.valueY(30f)
        val bottom = line.valueY(10f)
        assertTrue(top < bottom && top >= 0f && bottom <= 200f)
        assertEquals((top + bottom) / 2, line.valueY(20f), 0.01f)
        line.draw(Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun everyBinding_inflates() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(host, R.style.Theme_CleanMaster))
        val bindings = File("target/classes/com/melbetor/clean/master/databinding").list()!!
            .filter { it.endsWith("Binding.class") }
        assertTrue(bindings.size > 20)
        for (name in bindings) {
            val cls = Class.forName("com.melbetor.clean.master.databinding." + name.removeSuffix(".class"))
            val binding = cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertTrue(name, binding.root != null)
        }
    }
}
