/*
 * Builds one shared Retrofit instance when the object is first used and creates typed service
 * interfaces from it. The OkHttp client logs full request and response bodies through Logger.write
 * and allows 60 seconds each to connect and to read. Responses are converted as plain scalars
 * first, then as Gson JSON.
 */
package unnamed

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object ApiClientFactory {
    const val BASE_URL = "https://service.example/actuate/"

    /**
     * Built during object initialization, so an error here, such as a base URL Retrofit rejects,
     * surfaces on first access to ApiClientFactory.
     */
    @JvmField
    val api: Retrofit = createRetrofit(createHttpClient())

    fun createHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor { message: String ->
            Logger.write(message)
        }
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        return OkHttpClient.Builder()
            .addInterceptor { chain: Interceptor.Chain ->
                val original = chain.request()
                val request = original.newBuilder()
                    .build()
                chain.proceed(request)
            }
            .addInterceptor(loggingInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The system property "backend.url", when set, replaces [BASE_URL] (a local backend for runs
     * and tests).
     */
    fun createRetrofit(client: OkHttpClient): Retrofit {
        // Converter order matters: Retrofit asks the scalars factory first, so String and
        // primitive types are read as raw text and everything else goes to Gson.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", BASE_URL))
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Reified T lets callers write createService<MyApi>() without passing a class; T must be an
     * interface Retrofit can proxy.
     */
    inline fun <reified T> createService(): T {
        return createServiceFor(T::class.java)
    }

    fun <T> createServiceFor(serviceClass: Class<T>): T {
        return api.create(serviceClass)
    }

}
