/*
 * Feeds a RecyclerView of hourly forecast rows. Each row shows the hour text, a weather icon and
 * one segment of a temperature line chart. The adapter picks each row's neighbouring temperatures
 * from the list, and at the two ends it falls back to the outer lastValue and nextValue. The
 * holder passes those, with the shared maxTemp and minTemp range, to the line view so that the
 * segments of adjacent rows meet.
 */
package com.melbetor.clean.master.custom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melbetor.clean.master.databinding.WeatherHourBinding

import unnamed.CommonUtils
import unnamed.HourlyWeatherItem

class WeatherHourAdapter(var hours: List<HourlyWeatherItem>, var maxTemp: Float, var minTemp: Float, var lastValue: Float, var nextValue: Float) :
    RecyclerView.Adapter<WeatherHourAdapter.WeatherHourHolder>() {
    
    override fun onBindViewHolder(holder: WeatherHourHolder, position: Int) {
        // Neighbouring temperatures let the line view draw the connecting segments
        if (position == 0){
            // With a single item this branch runs, so that row gets lastValue on the left and
            // nextValue on the right; with more items its right neighbour is hours[1].
            holder.bind(hours[position], maxTemp, minTemp, lastValue, if (hours.size > 1) hours[position + 1].temperature else nextValue)
        }else if (position == hours.size - 1){
            holder.bind(hours[position], maxTemp, minTemp, if (hours.size > 1) hours[position - 1].temperature else lastValue, nextValue)
        }else{
            // A middle row always has both neighbours, so with three items position 1 joins the
            // temperatures of hours[0] and hours[2].
            holder.bind(hours[position], maxTemp, minTemp, if (hours.size > 1) hours[position - 1].temperature else lastValue, if (hours.size > 1) hours[position + 1].temperature else nextValue)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WeatherHourHolder {
        return WeatherHourHolder(WeatherHourBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    override fun getItemCount(): Int {
        return hours.size
    }
    inner class WeatherHourHolder(val binding: WeatherHourBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Both side lines are always drawn, so every row needs valid last and next values.
         */
        fun bind(weatherHour: HourlyWeatherItem, maxTemp:Float, minTemp:Float, lastValue:Float, nextValue:Float) {
            binding.tvHour.text = weatherHour.time
            binding.lineView.setMaxValue(maxTemp)
            binding.lineView.setMinValue(minTemp)
            binding.lineView.setCurrentValue(weatherHour.temperature)
            binding.iconWeather.setImageResource(CommonUtils.getWeatherIcon(weatherHour.iconCode))
            binding.lineView.setDrawLeftLine(true)
            binding.lineView.setLastValue(lastValue)
            binding.lineView.setDrawRightLine(true)
            binding.lineView.setNextValue(nextValue)
        }
    }
}
