/*
 * Mutable bean stored as the values of WeatherBean.hourly; every field starts empty or zero.
 */
package unnamed

/**
 * One hour of the forecast: [time] as "HH:mm" and [iconCode] the sky condition name such as
 * "CLEAR_DAY".
 */
class HourlyWeatherItem {
    var time: String = ""
    var iconCode: String = ""
    var temperature: Float = 0f
    var apparentTemperature: Float = 0f
}
