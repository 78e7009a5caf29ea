/*
 * Builds a WeatherBean from weather JSON and passes it, or null, to onResult. The text from
 * EventTracker.fetchServerWeather is parsed first. If that text is empty, the function queries by
 * saved coordinates, preferring the userLocation pair over the userCurrent pair, and uploads that
 * response afterwards. The daily and hourly sections are each filled only when present with their
 * own "ok" status, so a bean may hold either, both or neither. The finished bean is stored as
 * pretty-printed JSON in AppPrefs.currentWeatherInfo, and only then is onResult called.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper

/**
 * Reports null unless the response has status "ok" and its "result" is a map.
 */
suspend fun weatherFetchTask(onResult: (WeatherBean?) -> Unit) {
    // Marks that root came from the coordinate query, so only that response is uploaded.
    var useApi = false
    val weatherResp = EventTracker.fetchServerWeather()
    var root = mutableMapOf<String, Any?>()
    if (weatherResp.isNotEmpty()) {
        try {
            // A parse failure leaves root as the empty map, so the status check below reports
            // null.
            root = ObjectMapper().readValue(weatherResp, MutableMap::class.java) as MutableMap<String, Any?>
        } catch (e: Exception) {
            e.printStackTrace()
        }
    } else {
        useApi = true
        // Both values of a pair must be nonzero, and the string is longitude first, e.g.
        // "116.4,39.9". With neither pair set, root stays empty and the result is null.
        if (AppPrefs.userLocationLongitude != 0.0 && AppPrefs.userLocationLatitude != 0.0) {
            val location = "${AppPrefs.userLocationLongitude},${AppPrefs.userLocationLatitude}"
            root = EventTracker.fetchWeatherByLocation(location, type = "2")
        } else if (AppPrefs.userCurrentLongitude != 0.0 && AppPrefs.userCurrentLatitude != 0.0) {
            val location = "${AppPrefs.userCurrentLongitude},${AppPrefs.userCurrentLatitude}"
            root = EventTracker.fetchWeatherByLocation(location, type = "1")
        }
    }


    if (!root.containsKey("status") || root["status"].toString() != "ok") {
        onResult(null)
        return
    }

    if (root.containsKey("result") && root["result"].toString().isNotEmpty() && root["result"] is MutableMap<*, *>) {
        if (useApi) {
            try {
                // The coordinate query yields a map, so it is serialised back to JSON text for
                // upload. A failure here is only logged, and parsing continues.
                val jsonString = ObjectMapper().writeValueAsString(root)
                if (jsonString.isNotEmpty()) {
                    EventTracker.uploadWeather(jsonString)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        val result = root["result"] as MutableMap<String, Any?>
        val weatherBean = WeatherBean()

        // daily
        if (result.containsKey("daily") && result["daily"].toString().isNotEmpty() && result["daily"] is MutableMap<*, *>) {
            val daily = result["daily"] as MutableMap<String, Any?>
            if (
                daily.containsKey("status") && daily["status"].toString() == "ok" &&
                daily.containsKey("temperature") &&
                daily.containsKey("skycon") &&
                daily.containsKey("life_index")
            ) {
                // The required keys must hold lists of maps, and life_index must hold a map. A
                // missing life index category becomes an empty list.
                val temperatureList = daily["temperature"] as MutableList<MutableMap<String, Any?>>
                val skyconList = daily["skycon"] as MutableList<MutableMap<String, Any?>>
                val lifeIndex = daily["life_index"] as MutableMap<String, Any?>
                val ultraviolet =
                    if (lifeIndex.containsKey("ultraviolet")) lifeIndex["ultraviolet"] as MutableList<MutableMap<String, Any?>> else mutableListOf()
                val carWashing =
                    if (lifeIndex.containsKey("carWashing")) lifeIndex["carWashing"] as MutableList<MutableMap<String, Any?>> else mutableListOf()
                val dressing =
                    if (lifeIndex.containsKey("dressing")) lifeIndex["dressing"] as MutableList<MutableMap<String, Any?>> else mutableListOf()
                val coldRisk =
                    if (lifeIndex.containsKey("coldRisk")) lifeIndex["coldRisk"] as MutableList<MutableMap<String, Any?>> else mutableListOf()

                // The first day's values become the bean's own max and min, e.g. a "max" of "31.5"
                // gives 31.5f.
                weatherBean.maxTemp = temperatureList[0]["max"].toString().toFloat()
                weatherBean.minTemp = temperatureList[0]["min"].toString().toFloat()

                // The loop runs over the temperature list's indices, so skycon and each non-empty
                // life index list must be at least as long. Entry i of each list describes the
                // same day.
                for (i in temperatureList.indices) {
                    val dailyWeather = DailyWeather()
                    val date = skyconList[i]["date"].toString().parseDateTime()
                    dailyWeather.date = date.formatDateUtc()
                    dailyWeather.week = date.getShortWeekdayName()
                    dailyWeather.weather = skyconList[i]["value"].toString()
                    dailyWeather.maxTemp = temperatureList[i]["max"].toString().toFloat()
                    dailyWeather.minTemp = temperatureList[i]["min"].toString().toFloat()

                    // An absent category leaves that day's index and description at DailyWeather's
                    // defaults. Index values must be integer text, e.g. "3".
                    if (ultraviolet.isNotEmpty()) {
                        dailyWeather.ultravioletIndex = ultraviolet[i]["index"].toString().toInt()
                        dailyWeather.ultravioletDesc = ultraviolet[i]["desc"].toString()
                    }
                    if (carWashing.isNotEmpty()) {
                        dailyWeather.carWashIndex = carWashing[i]["index"].toString().toInt()
                        dailyWeather.carWashDesc = carWashing[i]["desc"].toString()
                    }
                    if (dressing.isNotEmpty()) {
                        dailyWeather.dressingIndex = dressing[i]["index"].toString().toInt()
                        dailyWeather.dressingDesc = dressing[i]["desc"].toString()
                    }
                    if (coldRisk.isNotEmpty()) {
                        dailyWeather.coldRiskIndex = coldRisk[i]["index"].toString().toInt()
                        dailyWeather.coldRiskDesc = coldRisk[i]["desc"].toString()
                    }

                    weatherBean.daily.add(dailyWeather)
                }
            }
        }

        // hourly
        if (result.containsKey("hourly") && result["hourly"].toString().isNotEmpty() && result["hourly"] is MutableMap<*, *>) {
            val hourly = result["hourly"] as MutableMap<String, Any?>
            if (
                hourly.containsKey("status") && hourly["status"].toString() == "ok" &&
                hourly.containsKey("temperature") &&
                hourly.containsKey("skycon") &&
                hourly.containsKey("apparent_temperature")
            ) {
                // Unlike daily, this section requires apparent_temperature and reads no life
                // index.
                val temperatureList = hourly["temperature"] as MutableList<MutableMap<String, Any?>>
                val skyconList = hourly["skycon"] as MutableList<MutableMap<String, Any?>>
                val apparentTemperatureList = hourly["apparent_temperature"] as MutableList<MutableMap<String, Any?>>

                // Skycon and apparent_temperature are read at the temperature list's indices, so
                // all three lists must be aligned per hour.
                for (i in temperatureList.indices) {
                    val hourlyWeatherItem = HourlyWeatherItem()
                    val date = skyconList[i]["datetime"].toString().parseDateTime()
                    hourlyWeatherItem.time = date.formatDateUtc("HH:mm")
                    hourlyWeatherItem.iconCode = skyconList[i]["value"].toString()
                    hourlyWeatherItem.temperature = temperatureList[i]["value"].toString().toFloat()
                    hourlyWeatherItem.apparentTemperature = apparentTemperatureList[i]["value"].toString().toFloat()

                    // The map key includes the day, although time shows only HH:mm. Entries that
                    // format to the same key keep only the last one.
                    weatherBean.hourly[date.formatDateUtc("yyyy-MM-dd HH:mm")] = hourlyWeatherItem
                }
            }
        }

        // Saving before the callback means code that reads currentWeatherInfo inside onResult sees
        // this result.
        val mapper = ObjectMapper()
        val jsonText = mapper.writerWithDefaultPrettyPrinter().writeValueAsString(weatherBean)
        AppPrefs.currentWeatherInfo = jsonText
        onResult(weatherBean)
    } else {
        // An "ok" status without a map under "result" also reports null, and nothing is uploaded
        // or stored.
        onResult(null)
    }
}
