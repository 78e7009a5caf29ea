/*
 * Retrofit builds these calls, and each returns a Call that callers either enqueue in the
 * background or execute, blocking. @JvmSuppressWildcards keeps the Map and List parameter types
 * free of the wildcards that Retrofit rejects in method signatures.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The backend's endpoints, relative to ApiClientFactory's base URL. Answers are read as text.
 */
@JvmSuppressWildcards
interface ApiService {
    @POST("event")
    fun reportEvent(@Body event: Map<String, Any?>): Call<String>

    @POST("event/batch")
    fun uploadBatch(@Body events: List<Map<String, Any?>>): Call<String>

    @GET("weather")
    fun fetchServerWeather(@Query("city") city: String): Call<String>

    @POST("weather")
    fun uploadWeather(@Query("city") city: String, @Body weather: String): Call<String>

    @GET("weather/location")
    fun fetchWeatherByLocation(@Query("location") location: String, @Query("type") type: String): Call<String>

    @GET("ip")
    fun fetchIpInfo(): Call<String>

    @POST("ad/show")
    fun reportAdShow(@Body info: AdShowInfo): Call<String>
}
