package unnamed

/**
 * Stores whichever geo keys are present and skips the rest, so missing keys leave earlier stored
 * values untouched.
 */
object GeoInfoHandler : (Map<String, Any>) -> Unit {
    private fun onGeoInfo(data: Map<String, Any>) {
        if (data.containsKey("ip")) {
            AdPrefs.newUserCurrentIp = data["ip"].toString()
        }
        if (data.containsKey("city")) {
            AdPrefs.apply {
                userCurrentCity = data["city"].toString()
                weatherCity = data["city"].toString()
            }
        }
        if (data.containsKey("latitude")) {
            AdPrefs.userCurrentLatitude = data["latitude"].toString().toDouble()
        }
        if (data.containsKey("longitude")) {
            AdPrefs.userCurrentLongitude = data["longitude"].toString().toDouble()
        }
        if (data.containsKey("country_short")) {
            AdPrefs.userCurrentCountryShort = data["country_short"].toString()
        }
        if (data.containsKey("country_long")) {
            AdPrefs.userCurrentCountryLong = data["country_long"].toString()
        }

        // Sent after every update, even when no known key was present.
        EventLogger.launchMapEvent("initiation_first", isUpload = true)
    }

    override fun invoke(map: Map<String, Any>) {
        onGeoInfo(map)
    }
}
