/*
 * Sends backend requests with enqueue, and one callback builder handles every answer. It logs HTTP
 * errors and failures and runs the success action only for a 2xx answer. An exception thrown by
 * that action, such as a JSON parse error, is logged rather than escaping into the callback
 * thread. No caller waits for the outcome.
 */
package unnamed

import com.fasterxml.jackson.databind.ObjectMapper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Background calls to the backend whose answers nobody waits for.
 */
object WeatherRepository {
    private val service by lazy { ApiClientFactory.createService<ApiService>() }

    /**
     * Looks up this device's IP, city and coordinates and hands the answer to [onResult]. An empty
     * or failed answer hands nothing on.
     */
    fun fetchIpInfo(onResult: (Map<String, Any>) -> Unit) {
        // The body is parsed as a JSON object into a map, e.g. a city and coordinate fields; text
        // that is not a JSON object throws and is only logged.
        service.fetchIpInfo().enqueue(callback("ip info") { body ->
            if (body.isNotEmpty()) {
                @Suppress("UNCHECKED_CAST")
                onResult(ObjectMapper().readValue(body, Map::class.java) as Map<String, Any>)
            }
        })
    }

    /** Reports the device once, as an event with no name, until the backend has taken it. */
    fun reportEmptyEvent() {
        // The flag is set only after a 2xx answer, so every call until then sends the device
        // again, and every call after it returns here.
        if (AppPrefs.isUploadDevicesSuccess) {
            return
        }
        service.reportEvent(EventTracker.commonParams()).enqueue(callback("device") {
            AppPrefs.isUploadDevicesSuccess = true
        })
    }

    /**
     * The answer is only logged when it fails; nothing is retried.
     */
    fun reportAdShow(info: AdShowInfo) {
        service.reportAdShow(info).enqueue(callback("ad show") {})
    }

    private fun callback(what: String, onSuccess: (String) -> Unit) = object : Callback<String> {
        override fun onResponse(call: Call<String>, response: Response<String>) {
            if (!response.isSuccessful) {
                Logger.e("$what: HTTP ${response.code()}")
                return
            }
            try {
                // A null body is passed on as "", which fetchIpInfo skips.
                onSuccess(response.body().orEmpty())
            } catch (e: Exception) {
                Logger.e("$what: ${e.message}")
            }
        }

        override fun onFailure(call: Call<String>, t: Throwable) {
            Logger.e("$what: ${t.message}")
        }
    }
}
