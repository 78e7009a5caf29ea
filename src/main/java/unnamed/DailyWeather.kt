/*
 * Mutable bean that WeatherBean keeps in its daily list. Every field starts empty or zero, and
 * each index level has a matching Desc text next to it.
 */
package unnamed

/**
 * One day of the forecast: [date] as "MM/dd", [week] as "Mon".."Sun", [weather] the sky condition
 * name such as "CLEAR_DAY", and the life-index levels with their texts.
 */
class DailyWeather {
    var date: String = ""
    var week: String = ""
    var weather: String = ""
    var maxTemp: Float = 0f
    var minTemp: Float = 0f
    var ultravioletIndex: Int = 0
    var ultravioletDesc: String = ""
    var carWashIndex: Int = 0
    var carWashDesc: String = ""
    var dressingIndex: Int = 0
    var dressingDesc: String = ""
    var coldRiskIndex: Int = 0
    var coldRiskDesc: String = ""
}
