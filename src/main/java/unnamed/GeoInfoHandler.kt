/*
 * Acts as a function value that takes a geo lookup map and copies each key it finds into AppPrefs,
 * then logs the initiation_first event. Keys missing from the map leave the stored values as they
 * were.
 */
package unnamed

object GeoInfoHandler : (Map<String, Any>) -> Unit {
    private fun onGeoInfo(data: Map<String, Any>) {
        if (data.containsKey("ip")) {
            AppPrefs.newUserCurrentIp = data["ip"].toString()
        }
        if (data.containsKey("city")) {
            AppPrefs.apply {
                userCurrentCity = data["city"].toString()
                // The city also becomes the weather city, overwriting any earlier value.
                weatherCity = data["city"].toString()
            }
        }
        if (data.containsKey("latitude")) {
            // The value is parsed through its text form, so a non-numeric latitude throws
            // NumberFormatException and the later keys and the event are skipped.
            AppPrefs.userCurrentLatitude = data["latitude"].toString().toDouble()
        }
        if (data.containsKey("longitude")) {
            AppPrefs.userCurrentLongitude = data["longitude"].toString().toDouble()
        }
        if (data.containsKey("country_short")) {
            AppPrefs.userCurrentCountryShort = data["country_short"].toString()
        }
        if (data.containsKey("country_long")) {
            AppPrefs.userCurrentCountryLong = data["country_long"].toString()
        }

        // The event is logged on every call, even when the map holds none of these keys.
        EventLogger.launchMapEvent("initiation_first", isUpload = true)
    }

    override fun invoke(map: Map<String, Any>) {
        onGeoInfo(map)
    }
}
