/*
 * Fetches the referrer if missing, waits 90 seconds while the saved IP or city is empty, then
 * fetches weather.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun delayedLoadTask(onLoaded: (WeatherBean?) -> Unit) {
    AdManager.instance.fetchReferrerIfMissing()
    if (
        AppPrefs.newUserCurrentIp.isEmpty() ||
        AppPrefs.userCurrentCity.isEmpty()
    ) {
        delay(90000)
    }
    NotifyHelper.fetchWeather(onLoaded)
}
