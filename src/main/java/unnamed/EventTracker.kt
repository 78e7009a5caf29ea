/*
 * Events are maps built from the device fields of commonParams plus a name and params, sent
 * through one shared ApiService. reportEvent is asynchronous; on a non-2xx answer or a failure it
 * parks the event in a thread-safe queue. uploadBatch drains that queue into one request and
 * requeues everything if the request fails. uploadBatch and the weather calls use execute, which
 * blocks, so they must run off the main thread. The weather reads fold errors into empty results,
 * while uploadWeather lets exceptions reach its caller.
 */
package unnamed

import android.os.Build

import com.fasterxml.jackson.databind.ObjectMapper

import java.util.concurrent.ConcurrentLinkedQueue

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uploads the app's events to the backend and fetches and uploads the weather. An event whose
 * upload fails is kept and sent again by the next [uploadBatch].
 */
object EventTracker {
    /**
     * Created on first use, so ApiClientFactory is not touched until the first event or weather
     * call.
     */
    private val service by lazy { ApiClientFactory.createService<ApiService>() }

    /**
     * Events whose send failed; a concurrent queue lets Retrofit callback threads add entries
     * while uploadBatch polls on another thread.
     */
    private val pending = ConcurrentLinkedQueue<Map<String, Any?>>()

    /** The device fields every upload carries. */
    fun commonParams(): MutableMap<String, Any?> = mutableMapOf(
        "distinct_id" to AppPrefs.userDistinctId,
        "android_id" to AppPrefs.userAndroidId,
        "app_version" to CommonUtils.getVersionName(),
        "os_version" to Build.VERSION.RELEASE,
        "brand" to Build.MANUFACTURER,
        "time" to nowMillis()
    )

    /** Sends one event in the background. */
    fun reportEvent(name: String, params: Map<String, Any>) {
        // commonParams returns a new map on each call, so adding event and params here affects no
        // other upload; the time field is taken now, not when the send succeeds.
        val event = commonParams().apply {
            put("event", name)
            put("params", params)
        }
        service.reportEvent(event).enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // A non-2xx answer keeps the event for the batch just as a failure does; the body
                // of a successful answer is not read.
                if (!response.isSuccessful) {
                    pending.add(event)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Logger.e("event $name not sent: ${t.message}")
                pending.add(event)
            }
        })
    }

    /** Sends the kept events in one request; they are kept again when it fails. */
    fun uploadBatch() {
        val events = mutableListOf<Map<String, Any?>>()
        // poll returns null once the queue is empty, which breaks the loop; an event added
        // meanwhile joins this batch or waits for the next.
        while (true) {
            events.add(pending.poll() ?: break)
        }
        if (events.isEmpty()) {
            return
        }
        // execute blocks; a thrown network error counts as not sent, like a non-2xx answer.
        val sent = try {
            service.uploadBatch(events).execute().isSuccessful
        } catch (e: Exception) {
            false
        }
        if (!sent) {
            // Requeued at the tail, behind any event added since, so the order of events is not
            // kept across retries.
            pending.addAll(events)
        }
    }

    /** The weather the backend holds for the stored city; "" when it has none or the call fails. */
    fun fetchServerWeather(): String = try {
        // Retrofit gives a null body for a non-2xx answer, which orEmpty turns into "", the same
        // result as a thrown error.
        service.fetchServerWeather(AppPrefs.weatherCity).execute().body().orEmpty()
    } catch (e: Exception) {
        ""
    }

    /**
     * The weather for [location] ("longitude,latitude") as parsed JSON; [type] "2" marks a device
     * location, "1" one from the IP lookup. Empty when the answer is empty, not JSON or fails.
     */
    @Suppress("UNCHECKED_CAST")
    fun fetchWeatherByLocation(location: String, type: String): MutableMap<String, Any?> = try {
        val body = service.fetchWeatherByLocation(location, type).execute().body().orEmpty()
        // An empty body makes Jackson's readValue throw, and the catch turns that into an empty
        // map; a body such as {"temp":20} becomes a map with the key temp.
        ObjectMapper().readValue(body, MutableMap::class.java) as MutableMap<String, Any?>
    } catch (e: Exception) {
        mutableMapOf()
    }

    /** Hands a weather answer to the backend, filed under the stored city. */
    fun uploadWeather(weather: String) {
        // The answer is neither read nor checked; a network error propagates to the caller.
        service.uploadWeather(AppPrefs.weatherCity, weather).execute()
    }
}
