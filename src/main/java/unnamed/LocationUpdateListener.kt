/*
 * Receives location fixes for a LocationManager request, as registered by
 * CommonUtils.updateLocation. On the first fix it saves the coordinates to AppPrefs,
 * reverse-geocodes the city, and then unregisters itself, so the manager passed in must be the one
 * it was registered with. Provider changes are only logged, and only for GPS.
 */
package unnamed

import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

import java.util.Locale

class LocationUpdateListener(private val context: Context, private val manager: LocationManager) : LocationListener {

    override fun onLocationChanged(location: Location) {
        AppPrefs.userLocationLatitude = location.latitude
        AppPrefs.userLocationLongitude = location.longitude
        try {
            val geocoder = Geocoder(context, Locale.getDefault())
            // Reverse geocoding blocks the callback thread. At most one address is asked for, and
            // a null locality leaves the city empty.
            val fromLocation = geocoder.getFromLocation(location.latitude, location.longitude, 1)
            var city = ""
            fromLocation?.let { list ->
                for (address in list) {
                    city += address.locality ?: ""
                }
            }
            AppPrefs.weatherCity = city
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs after geocoding even when it failed, so only the first fix is handled.
        manager.removeUpdates(this)
    }

    override fun onProviderDisabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            Logger.log("gps is disabled")
        }
    }

    override fun onProviderEnabled(provider: String) {
        if (provider == LocationManager.GPS_PROVIDER) {
            Logger.log("gps is enable")
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        super.onStatusChanged(provider, status, extras)
    }

    /**
     * The default implementation passes each location to the single-location callback, so the
     * first one in a batch triggers removal.
     */
    override fun onLocationChanged(locations: List<Location>) {
        super.onLocationChanged(locations)
    }

}
