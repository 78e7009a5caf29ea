package unnamed

import java.util.concurrent.TimeUnit

object ApiClientFactory {
    const val BASE_URL = "https://service.example/actuate/"

    /**
     * Built once on first use of this object, so every service shares the same client.
     */
    @JvmField
    val api: if0 = createRetrofit(createHttpClient())

    fun createHttpClient(): h70 {
        val loggingInterceptor = pv { message: String ->
            Logger.instance.write(message)
        }
        loggingInterceptor.g(pv.a.BODY)

        return h70.b()
            .a { chain: iy.a ->
                val original = chain.request()
                val request = original.h()
                    .b()
                chain.a(request)
            }
            .a(loggingInterceptor)
            .i(60, TimeUnit.SECONDS)
            .C(60, TimeUnit.SECONDS)
            .d()
    }

    fun createRetrofit(client: h70): if0 {
        return if0.b()
            .d(BASE_URL)
            .j(client)
            .b(ph0.f())
            .b(vy.f())
            .f()
    }

    /**
     * The reified type lets callers write createService<Foo>() without passing a class.
     */
    inline fun <reified T> createService(): T {
        return createServiceFor(T::class.java)
    }

    /**
     * Each call creates the service from the shared api instance.
     */
    fun <T> createServiceFor(serviceClass: Class<T>): T {
        return api.g(serviceClass)
    }

}
