/*
 * Fills three lists from the stored AppPrefs.weatherInfo: an hourly strip cut at the current hour,
 * the daily forecast, and four indexes for the first day. The hourly map is sorted once and split
 * at the current hour's key. tailMap gives the hours to show, and headMap gives the hour just
 * before them, which the hour adapter takes as its first neighbour.
 */
package com.melbetor.clean.master.ui.activity

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.R
import com.melbetor.clean.master.adapter.WeatherDayAdapter
import com.melbetor.clean.master.base.BaseActivity
import com.melbetor.clean.master.custom.WeatherHourAdapter
import com.melbetor.clean.master.databinding.ActivityWeatherBinding
import com.melbetor.clean.master.databinding.WeatherIndexBinding
import unnamed.AppPrefs
import unnamed.NotifyHelper
import unnamed.formatNow

/**
 * The forecast that the weather notifications and popup open: the hours from the current one on,
 * the days, and the first day's life indexes.
 */
class WeatherActivity : BaseActivity<ActivityWeatherBinding>(ActivityWeatherBinding::inflate) {

    override fun setupViews() {
        binding.header.tvTitle.text = "Weather"
        binding.header.iconBack.setOnClickListener { finish() }
        val weather = AppPrefs.weatherInfo
        // Keys are "yyyy-MM-dd HH:mm", so their order is the time order.
        val hourly = weather.hourly.toSortedMap()
        // At 14:37 the key ends in "14:00"; tailMap includes a key equal to this one, so the hour
        // under way is the first one shown.
        val now = formatNow("yyyy-MM-dd HH:00")
        val hours = hourly.tailMap(now).values.toList()
        // If every stored hour is past, hours is empty, and the max, min and both neighbours
        // passed below fall back to 0f.
        val temperatures = hours.map { it.temperature }
        binding.hourRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // The first hour's neighbour is the stored hour before it; the last one has none after it.
        binding.hourRecyclerView.adapter = WeatherHourAdapter(
            hours, temperatures.maxOrNull() ?: 0f, temperatures.minOrNull() ?: 0f,
            hourly.headMap(now).values.lastOrNull()?.temperature ?: temperatures.firstOrNull() ?: 0f,
            temperatures.lastOrNull() ?: 0f
        )
        binding.dayRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.dayRecyclerView.adapter = WeatherDayAdapter(weather.daily)

        // An empty daily list gives no today, and the index list stays empty.
        val today = weather.daily.firstOrNull()
        // Each triple holds the title's string resource, the day's description, and the text that
        // NotifyHelper derives from the index number.
        val indexes = if (today == null) emptyList() else listOf(
            Triple(R.string.notify_weather_dressing_title, today.dressingDesc, NotifyHelper.getDressingText(today.dressingIndex)),
            Triple(R.string.notify_weather_ultraviolet_title, today.ultravioletDesc, NotifyHelper.getUltravioletText(today.ultravioletIndex)),
            Triple(R.string.notify_weather_coldrisk_title, today.coldRiskDesc, NotifyHelper.getColdriskText(today.coldRiskIndex)),
            Triple(R.string.notify_weather_carwash_title, today.carWashDesc, NotifyHelper.getCarwashText(today.carWashIndex))
        )
        binding.indexRecyclerView.layoutManager = LinearLayoutManager(this)
        // An inline adapter over the fixed index list, with one view type and no later updates.
        binding.indexRecyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = indexes.size

            // Holders are plain wrappers around the inflated row; the binding is looked up again
            // in each bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(WeatherIndexBinding.inflate(layoutInflater, parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val (type, title, content) = indexes[position]
                // bind reuses the recycled holder's existing row views, so nothing is inflated
                // here.
                WeatherIndexBinding.bind(holder.itemView).apply {
                    // type is a string resource id, so setText(Int) loads the text.
                    tvType.setText(type)
                    tvTitle.text = title
                    tvContent.text = content
                }
            }
        }
    }
}
