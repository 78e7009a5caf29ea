/*
 * Starts with zero temperatures and empty collections; a second hourly entry with the same time
 * key replaces the first.
 */
package unnamed

/**
 * Parsed forecast, stored as JSON in [AppPrefs.currentWeatherInfo]. [hourly] is keyed by
 * "yyyy-MM-dd HH:mm".
 */
class WeatherBean {
    var maxTemp: Float = 0f
    var minTemp: Float = 0f
    var daily: MutableList<DailyWeather> = mutableListOf()
    var hourly: MutableMap<String, HourlyWeatherItem> = mutableMapOf()
}
