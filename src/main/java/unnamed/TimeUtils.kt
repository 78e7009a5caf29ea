/*
 * Each member forwards to a top-level function of the same package. Calls such as
 * unnamed.nowMillis() are qualified so they reach that function; unqualified, they would resolve
 * to this object's own member of the same name and call it again.
 */
package unnamed

/**
 * Clock and date helpers over the top-level functions of CommonUtilsKt.
 */
object TimeUtils {
    val systemTimeMs: Long get() = unnamed.nowMillis()

    val systemTimeSeconds: Long get() = unnamed.nowSeconds()

    fun now() = unnamed.nowMillis()

    fun nowMillis() = unnamed.nowMillis()

    fun nowSeconds() = unnamed.nowSeconds()

    /** Seconds since [startMillis], rounded up. */
    fun elapsedSeconds(startMillis: Long) = startMillis.secondsSince()

    fun formatNow(format: String) = unnamed.formatNow(format)

    fun formatUnixSeconds(seconds: Long, format: String) = seconds.formatUnixSeconds(format)

    fun getYesterdayByTime(format: String) = formatYesterday(format)
}
