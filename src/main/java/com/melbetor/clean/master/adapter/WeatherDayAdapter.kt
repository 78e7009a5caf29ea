/*
 * Fills a RecyclerView with one row per DailyWeather entry, showing its weekday, date, weather
 * text, a matching icon and a temperature range.
 */
package com.melbetor.clean.master.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melbetor.clean.master.databinding.WeatherDayBinding
import unnamed.CommonUtils
import unnamed.DailyWeather

class WeatherDayAdapter(list: List<DailyWeather>) : RecyclerView.Adapter<WeatherDayAdapter.WeatherDayViewHolder>() {

    /**
     * Assigning a new list here does not notify the RecyclerView, so the caller must call a notify
     * method before the rows change.
     */
    var items: List<DailyWeather> = list

    inner class WeatherDayViewHolder(val binding: WeatherDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: DailyWeather) {
            binding.apply {
                tvWeek.text = model.week
                tvDay.text = model.date
                tvWeather.text = model.weather
                // The icon is chosen from the same weather text shown in tvWeather.
                iconWeather.setImageResource(CommonUtils.getWeatherIcon(model.weather))
                // Joins the two values with degree signs, so a minimum of 12 and a maximum of 20
                // show as "12°~20°".
                tvTemperature.text = "${model.minTemp}°~${model.maxTemp}°"
            }
        }
    }

    override fun onBindViewHolder(holder: WeatherDayViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherDayViewHolder {
        val binding =
            WeatherDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WeatherDayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
