/*
 * Runs the app's networking against a local BackendServer started before each test. It covers
 * event upload and batch retry, fetching, parsing, storing and uploading weather, IP lookup,
 * one-time device reporting, install referrer storage, and push message logging. setUp resets the
 * AppPrefs keys these tests read, so each test starts from a known location and empty stored
 * values. Async paths are awaited by polling the server's recorded requests or AppPrefs, while
 * fetchWeather blocks on the suspending call.
 */
package unnamed

import android.os.Bundle

import backend.BackendServer

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.RemoteMessage
import com.melbetor.clean.master.system.MessageService

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Issue 7: the app against the local backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    private lateinit var backend: BackendServer

    /**
     * A minimal weather answer with two days and one hour. It is served only after putWeather is
     * called for the "longitude,latitude" key that matches the values set in setUp.
     */
    private val weather = """{"status":"ok","result":{
        "daily":{"status":"ok",
          "temperature":[{"date":"2026-12-16T00:00+08:00","max":12.5,"min":3.0},{"date":"2026-12-17T00:00+08:00","max":30.0,"min":10.0}],
          "skycon":[{"date":"2026-12-16T00:00+08:00","value":"LIGHT_RAIN"},{"date":"2026-12-17T00:00+08:00","value":"CLEAR_DAY"}],
          "life_index":{"ultraviolet":[{"index":"2","desc":"weak"},{"index":"5","desc":"strong"}],
                        "dressing":[{"index":"6","desc":"cool"},{"index":"3","desc":"warm"}]}},
        "hourly":{"status":"ok",
          "temperature":[{"datetime":"2026-12-16T14:00+08:00","value":11.0}],
          "skycon":[{"datetime":"2026-12-16T14:00+08:00","value":"LIGHT_RAIN"}],
          "apparent_temperature":[{"datetime":"2026-12-16T14:00+08:00","value":9.5}]}}}"""

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // what these tests read is set here
        AppPrefs.userLocationLongitude = 121.47
        AppPrefs.userLocationLatitude = 31.23
        AppPrefs.weatherCity = ""
        AppPrefs.currentWeatherInfo = ""
        AppPrefs.newUserCurrentIp = ""
        AppPrefs.isUploadDevicesSuccess = false
    }

    /**
     * Polls every 20 ms for up to 5 s; the final assertion rechecks the condition, so it passes if
     * the condition turned true at the deadline.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        assertTrue("timed out", condition())
    }

    private fun fetchWeather(): WeatherBean? {
        // Starts non-null, so a null return shows the callback ran and passed null.
        var bean: WeatherBean? = WeatherBean()
        runBlocking { NotifyHelper.fetchWeather { bean = it } }
        return bean
    }

    @Test
    fun loggedEventIsUploadedWithItsParameters() {
        EventLogger.launchMapEvent("clean_done", mutableMapOf("class" to "2"))
        // Upload is asynchronous, so the test waits until the server has recorded a body naming
        // the event.
        await { backend.bodies("POST", "/event").any { it.contains("\"clean_done\"") } }
        val sent = ObjectMapper().readTree(backend.bodies("POST", "/event").first { it.contains("\"clean_done\"") })
        assertEquals("2", sent["params"]["class"].asText())
        assertEquals(AppPrefs.userDistinctId, sent["distinct_id"].asText())
        assertEquals("1.0", sent["app_version"].asText())
    }

    @Test
    fun failedEventIsKeptAndSentWithTheNextBatch() {
        backend.setFailing(true)
        EventTracker.reportEvent("session_start", mutableMapOf())
        // While the server is failing, the first attempt still reaches it; the pause gives the
        // failure path time to keep the event before the server recovers.
        await { backend.bodies("POST", "/event").any { it.contains("\"session_start\"") } }
        Thread.sleep(100)
        backend.setFailing(false)
        EventTracker.uploadBatch()
        // The next batch must carry the kept event, and a second uploadBatch posts no batch, so a
        // delivered event is not sent again.
        assertTrue(backend.bodies("POST", "/event/batch").single().contains("\"session_start\""))
        EventTracker.uploadBatch()
        assertEquals(1, backend.bodies("POST", "/event/batch").size)
    }

    @Test
    fun weatherForTheLocationIsParsedStoredAndUploaded() {
        backend.putWeather("121.47,31.23", weather)
        val bean = fetchWeather()!!
        // Daily dates become month/day. Values are matched to days by list position, and string
        // indices become ints. The hourly key is the local date and hour joined by a space, and
        // its time keeps hours and minutes only.
        assertEquals(listOf("12/16", "12/17"), bean.daily.map { it.date })
        assertEquals("LIGHT_RAIN", bean.daily[0].weather)
        assertEquals(12.5f, bean.daily[0].maxTemp)
        assertEquals(5, bean.daily[1].ultravioletIndex)
        assertEquals(6, bean.daily[0].dressingIndex)
        val hour = bean.hourly.getValue("2026-12-16 14:00")
        assertEquals("14:00", hour.time)
        assertEquals("LIGHT_RAIN", hour.iconCode)
        assertEquals(9.5f, hour.apparentTemperature)
        assertEquals(listOf("LIGHT_RAIN", "CLEAR_DAY"), AppPrefs.weatherInfo.daily.map { it.weather })
        assertTrue(backend.bodies("POST", "/weather").single().contains("LIGHT_RAIN"))
        // The backend now holds it, so the next fetch reads it from there and uploads nothing.
        backend.putWeather("121.47,31.23", "")
        assertEquals(2, fetchWeather()!!.daily.size)
        assertEquals(1, backend.bodies("POST", "/weather").size)
    }

    @Test
    fun emptyOrFailedWeatherAnswerGivesNullAndStoresNothing() {
        // Nothing was put for the location, so the answer is empty and the result is null. A
        // failing server also gives null even with data present, and neither case stores or
        // uploads weather.
        assertNull(fetchWeather())
        backend.putWeather("121.47,31.23", weather)
        backend.setFailing(true)
        assertNull(fetchWeather())
        assertEquals("", AppPrefs.currentWeatherInfo)
        assertTrue(backend.bodies("POST", "/weather").isEmpty())
    }

    @Test
    fun ipLookupStoresIpCityAndCoordinates() {
        // The lookup stores the answer's ip, city, latitude, longitude and both country fields;
        // the city also becomes the weather city.
        backend.setIpInfo("""{"ip":"203.0.113.7","city":"Lyon","latitude":45.76,"longitude":4.84,"country_short":"FR","country_long":"France"}""")
        WeatherRepository.fetchIpInfo(GeoInfoHandler)
        await { AppPrefs.userCurrentCountryLong == "France" } // the last key stored
        assertEquals("203.0.113.7", AppPrefs.newUserCurrentIp)
        assertEquals("Lyon", AppPrefs.userCurrentCity)
        assertEquals("Lyon", AppPrefs.weatherCity)
        assertEquals(45.76, AppPrefs.userCurrentLatitude, 0.0)
        assertEquals(4.84, AppPrefs.userCurrentLongitude, 0.0)
        assertEquals("FR", AppPrefs.userCurrentCountryShort)
    }

    @Test
    fun emptyIpAnswerStoresNothing() {
        WeatherRepository.fetchIpInfo(GeoInfoHandler)
        // No IP info was set, so the answer is empty; the pause gives any handler time to run
        // before the check that the IP stays empty.
        await { backend.received().any { it.startsWith("GET /ip") } }
        Thread.sleep(100)
        assertEquals("", AppPrefs.newUserCurrentIp)
    }

    @Test
    fun deviceIsReportedOnceAsAnEventWithoutName() {
        WeatherRepository.reportEmptyEvent()
        await { AppPrefs.isUploadDevicesSuccess }
        // The second call must not report again, since the success flag is already set.
        WeatherRepository.reportEmptyEvent()
        // events the app logs on its own start go to the same path, each with its name
        val sent = backend.bodies("POST", "/event").filter { !ObjectMapper().readTree(it).has("event") }
        assertEquals(1, sent.size)
    }

    @Test
    fun installReferrerIsStored() {
        val details = ReferrerDetails(Bundle().apply {
            putString("install_referrer", "utm_source=store")
            putLong("referrer_click_timestamp_seconds", 100L)
            putLong("install_begin_timestamp_seconds", 200L)
            putString("install_version", "1.0")
        })
        // A client that is always ready and returns the fixed details, so no real connection is
        // made.
        val client = object : InstallReferrerClient() {
            override fun startConnection(listener: InstallReferrerStateListener) {}
            override fun endConnection() {}
            override fun isReady() = true
            override fun getInstallReferrer() = details
        }
        // The listener resumes the waiting coroutine with the referrer string and stores the
        // referrer, begin timestamp and version; the click timestamp is not checked.
        val referrer = runBlocking {
            suspendCancellableCoroutine<String> {
                InstallReferrerListener(client, it).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.OK)
            }
        }
        assertEquals("utm_source=store", referrer)
        assertEquals("utm_source=store", AppPrefs.installReferrer)
        assertEquals(200L, AppPrefs.installBeginTimestampSeconds)
        assertEquals("1.0", AppPrefs.installVersion)

        // Any other setup result, or a disconnect before one, gives the waiting caller "".
        val others = listOf<(InstallReferrerListener) -> Unit>(
            { it.onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR) },
            { it.onInstallReferrerServiceDisconnected() })
        for (event in others) {
            // withTimeout fails the test if a path never resumes the caller.
            assertEquals("", runBlocking { withTimeout(1000) { suspendCancellableCoroutine { event(InstallReferrerListener(client, it)) } } })
        }
    }

    @Test
    fun pushDataIsLogged() {
        val service = Robolectric.buildService(MessageService::class.java).create().get()
        // A message whose data holds one pair must log both its key and its value under the app's
        // log tag.
        service.onMessageReceived(RemoteMessage(Bundle().apply { putString("promo", "weekend") }))
        assertTrue(ShadowLog.getLogsForTag("CleanMaster").any { it.msg.contains("promo") && it.msg.contains("weekend") })
    }
}
