/*
 * Runs StartupActivity under Robolectric with the app's real application class. One test follows a
 * first start from the progress bar through the splash to MainActivity and on to ScanActivity. The
 * other grants location permission and checks that the last known GPS fix, and a later update, are
 * written to AppPrefs. For that test the Geocoder is shadowed to return an address without a
 * locality, so the stored city stays empty.
 */
package com.melbetor.clean.master

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.ui.activity.MainActivity
import com.melbetor.clean.master.ui.activity.ScanActivity
import com.melbetor.clean.master.ui.activity.StartupActivity
import java.time.Duration
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.AppPrefs

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Test
    fun launcherShowsProgressThenFollowsTheGuideToScan() {
        val app = RuntimeEnvironment.getApplication()
        // The application must be CleanApp, since its global slots are cleared below.
        assertTrue(app is CleanApp)
        // A first start with every slot empty, so no cached ad can shorten the splash.
        AppPrefs.isFirstStart = true
        for (slot in listOf(CleanApp.splashAd, CleanApp.openAd, CleanApp.resultAd, CleanApp.nativeAd)) {
            slot.ad = null
        }
        // Built from the launcher intent, as the home screen starts the app.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(StartupActivity::class.java, launch).setup()
        val startup = controller.get()
        val looper = shadowOf(Looper.getMainLooper())
        // After half a second of looper time the progress bar must have moved.
        looper.idleFor(Duration.ofMillis(500))
        assertTrue(startup.binding.progressBar.progress > 0)

        // The stand-ins answer no fill, so the splash ends early and goes on without an ad.
        looper.idleFor(Duration.ofSeconds(3))
        // The intent the splash sent; it is reused below to start MainActivity.
        val request = shadowOf(startup).nextStartedActivity
        assertEquals(MainActivity::class.java.name, request.component!!.className)
        assertTrue(startup.isFinishing)
        // Destroying the activity must remove the observer of the view model's stateLiveData, so
        // nothing keeps the finished screen alive.
        controller.destroy()
        assertFalse(startup.viewModel.stateLiveData.hasObservers())

        // MainActivity, started with the splash's own intent, moves a first-run user on to
        // ScanActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, request).setup().get()
        looper.idle()
        assertEquals(ScanActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Finds an address with no locality, as at sea. */
    @Implements(Geocoder::class)
    class SeaGeocoder {
        /**
         * Robolectric calls this in place of Geocoder.getFromLocation; maxResults is ignored and
         * exactly one address is returned.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int) = listOf(Address(Locale.getDefault()))
    }

    @Test
    @Config(shadows = [SeaGeocoder::class])
    fun startWithLocationPermissionStoresTheLastKnownFix() {
        val app = RuntimeEnvironment.getApplication()
        // Permission is granted before the start, so the activity can read the last known GPS
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix is placed on the GPS provider, the one the start reads.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 48.85
            longitude = 2.35
        })
        AppPrefs.isNewCurrentLocation = true
        Robolectric.buildActivity(StartupActivity::class.java).setup()
        assertEquals(48.85, AppPrefs.userLocationLatitude, 0.0)
        assertEquals(2.35, AppPrefs.userLocationLongitude, 0.0)
        // The sea address has no locality, so the city is stored empty.
        assertEquals("", AppPrefs.weatherCity)
        // The fix the start asked for comes in.
        AppPrefs.weatherCity = "earlier"
        // Exactly one update listener must be registered; the fix 10, 20 replaces the stored
        // coordinates, and the city set to "earlier" is cleared because the address again has no
        // locality.
        shadowOf(manager).locationUpdateListeners.single().onLocationChanged(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 10.0
            longitude = 20.0
        })
        assertEquals(10.0, AppPrefs.userLocationLatitude, 0.0)
        assertEquals("", AppPrefs.weatherCity)
    }
}
