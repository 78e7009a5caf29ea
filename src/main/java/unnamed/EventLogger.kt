/*
 * Sends analytics events and user properties to Firebase Analytics, and can also pass events on to
 * EventTracker. Each launch method starts its own IO coroutine and calls startSession first. It
 * then logs the named event and adds copies with suffixes on the install day or when a current
 * source is set. Only the base event can be passed on for upload. startSession uses
 * AppPrefs.isNewLogStart so its start event is sent once. The private helpers turn a Bundle or a
 * map into both the Firebase payload and the map given to EventTracker.
 */
package unnamed

import android.os.Build
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object EventLogger {
    private val analytics: FirebaseAnalytics = Firebase.analytics

    /**
     * Runs once while AppPrefs.isNewLogStart is false. The flag is set before launchMapEvent, which
     * calls startSession itself, so the nested call stops here instead of recursing.
     */
    @Synchronized
    fun startSession() {
        AppPrefs.refreshDateState()
        if (!AppPrefs.isNewLogStart) {
            AppPrefs.isNewLogStart = true
            launchMapEvent("start_dy")
            AdManager.instance.initRemoteConfig()
        }
    }

    fun sendUserProperties() {
        // Prefers the stored country code and falls back to the device locale's country when it is
        // empty.
        if (AppPrefs.userCurrentCountryShort.isNotEmpty()) {
            setUserProperty("ip_country", AppPrefs.userCurrentCountryShort)
        } else {
            setUserProperty("ip_country", Locale.getDefault().country)
        }
        setUserProperty("birth_country", Locale.getDefault().country)
        val daysSinceInstall = CommonUtils.daysSinceInstall
        // Values outside 0..999, such as -1 or 1000, are sent as the text error instead of a
        // number.
        setUserProperty("retention_d", if (daysSinceInstall in 0..999) daysSinceInstall.toString() else "error")

        setUserProperty("device_brand", Build.MANUFACTURER)
        setUserProperty("messTest", AppPrefs.functionTestPlan.lowercase())
        setUserProperty("Loading_ad_test", AppPrefs.openTestPlan)
        sendAccessAdProperty()
    }

    /**
     * Returns the Job of a new coroutine on Dispatchers.IO, so the caller does not wait for
     * logging. Each call builds its own scope.
     */
    fun launchBundleEvent(
        name: String,
        bundle: Bundle = Bundle(),
        isUpload: Boolean = true
    ) = CoroutineScope(Dispatchers.IO).launch {
        startSession()
        // Both times are formatted to yyyy-MM-dd, so the comparison is by calendar day and not by
        // exact time.
        val currentDate = System.currentTimeMillis().formatMillis("yyyy-MM-dd")
        val installDay = CommonUtils.firstInstallTime.formatMillis("yyyy-MM-dd")
        // Only this base event follows isUpload. The suffixed copies are logged with upload off,
        // so EventTracker gets at most one event per call.
        logBundleEvent(name, bundle, isUpload)
        if (currentDate == installDay) {
            logBundleEvent("${name}_toady", bundle, false)
        }
        // With a non-empty source on the install day, one call logs four Firebase events: name,
        // name_toady, name_noti and name_noti_toady.
        if (AppPrefs.currentSource.isNotEmpty()) {
            logBundleEvent("${name}_noti", bundle, false)
            if (currentDate == installDay) {
                logBundleEvent("${name}_noti_toady", bundle, false)
            }
        }
    }

    /**
     * Same flow as launchBundleEvent, but takes a nullable map. logMapEvent treats null as empty.
     */
    fun launchMapEvent(
        name: String,
        map: Map<String, Any>? = mutableMapOf(),
        isUpload: Boolean = true
    ) = CoroutineScope(Dispatchers.IO).launch {
        startSession()
        val currentDate = System.currentTimeMillis().formatMillis("yyyy-MM-dd")
        val installDay = CommonUtils.firstInstallTime.formatMillis("yyyy-MM-dd")
        logMapEvent(name, map, isUpload)
        if (currentDate == installDay) {
            logMapEvent("${name}_toady", map, false)
        }
        if (AppPrefs.currentSource.isNotEmpty()) {
            logMapEvent("${name}_noti", map, false)
            if (currentDate == installDay) {
                logMapEvent("${name}_noti_toady", map, false)
            }
        }
    }

    /**
     * Firebase gets the Bundle as it is, while EventTracker gets a map copied from its entries.
     */
    private fun logBundleEvent(event: String, bundle: Bundle, isUpload: Boolean) {
        val tempMap = mutableMapOf<String, Any>()
        for (key in bundle.keySet()) {
            // Values must be non-null, because a null value makes the cast to Any throw.
            tempMap[key] = bundle.get(key) as Any
        }
        analytics.logEvent(event, bundle)
        Logger.e("firebase_event $event: $bundle")
        if (isUpload) {
            EventTracker.reportEvent(event, tempMap)
            Logger.e("firebase_event $event: $bundle  tba-request")
        }
    }

    /**
     * Every value becomes its string, so both Firebase and EventTracker get text. For example,
     * count=3 is sent as "3".
     */
    private fun logMapEvent(
        event: String,
        map: Map<String, Any>?,
        isUpload: Boolean
    ) {
        val tempMap = mutableMapOf<String, String>()
        var bundleInfo = ""
        val fbBundle = Bundle()
        for (entry in map.orEmpty().entries) {
            // Builds text such as a->1 b->2 for the log lines only.
            bundleInfo += entry.key + "->" + entry.value + " "
            tempMap[entry.key] = entry.value.toString()
            fbBundle.putString(entry.key, entry.value.toString())
        }
        analytics.logEvent(event, fbBundle)
        Logger.e("firebase_event $event: $bundleInfo")
        if (isUpload) {
            EventTracker.reportEvent(event, tempMap)
            Logger.e("firebase_event $event: $bundleInfo  tba-request")
        }
    }

    fun setUserProperty(name: String, property: String) {
        Logger.e("set user property: [$name, $property]")
        analytics.setUserProperty(name, property)
    }

    /**
     * Uses the stored plan if there is one, otherwise the variant AdManager picks, and lowercases
     * either.
     */
    fun sendAccessAdProperty() {
        if (AppPrefs.admobUserPlan.isNotEmpty()) {
            setUserProperty("access_ad", AppPrefs.admobUserPlan.lowercase())
        } else {
            setUserProperty("access_ad", AdManager.instance.pickAbVariant().lowercase())
        }
    }

}
