package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import android.text.Html
import android.text.format.DateUtils
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.melbetor.clean.master.application.CleanApp
import java.io.Serializable
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

fun Context.isFineLocationDenied() = ContextCompat.checkSelfPermission(
    this,Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED

/**
 * The "null" check is case-sensitive after trimming, so " null " gives false but "NULL" gives
 * true.
 */
fun String.isNotBlankOrNull() = isNotBlank() && trim() != "null"

fun Context.isPortrait() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context.isScreenOnAndUnlocked(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
    val isScreenOn = powerManager.isInteractive
    // Returns early, so the keyguard is only queried while the screen is interactive.
    if (!isScreenOn) {
        return false
    }
    val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    return !keyguardManager.isKeyguardLocked
}

/**
 * By default, further clicks are blocked for 3000 ms after each click.
 */
fun View.setDebouncedClickListener(delayMillis: Long = 3000L, onClick: () -> Unit) {
    setOnClickListener(DebouncedClickListener(this, onClick, delayMillis))
}

/**
 * Utility function to format file size (byte to KB, MB, GB)
 * @param separator The string used for separation, default is a space
 * @return The formatted file size, e.g., 250.0 KB, 1.8 MB, etc.
 */
@SuppressLint("DefaultLocale")
fun Long.formatFileSize(separator: String = " "): String {
    // The "#.0" pattern always keeps one decimal but drops a zero integer part, so 0.5 prints as
    // ".5". The digits follow the default locale, so the decimal mark may be a comma. Negative sizes
    // fall through to the GB branch.
    val df = DecimalFormat("#.0")
    return when (this) {
        // Zero gets its own branch because "#.0" would render it as ".0".
        0L -> "0 B"
        in 1..1023 -> "${df.format(this.toDouble())}${separator}B"
        in 1024..1048575 -> "${df.format(this.toDouble() / 1024)}${separator}KB"
        in 1048576..1073741823 -> "${df.format(this.toDouble() / (1024 * 1024))}${separator}MB"
        else -> "${df.format(this.toDouble() / (1024 * 1024 * 1024))}${separator}GB"
    }
}

@SuppressLint("DefaultLocale")
fun Long.formatMegabytes(): String {
    // Divides by 1048576 (1024 × 1024), so 3145728 gives "3.0MB" and 524288 gives ".5MB".
    val df = DecimalFormat("#.0")
    return "${df.format(this.toDouble() / 1048576)}MB"
}

/**
 * Each byte is XORed with the key bytes in turn, wrapping around the key. The key must be
 * non-empty when the receiver is not, or the modulo divides by zero.
 */
fun String.xorWithKey(key: String): String {
    val bytes = toByteArray()
    val keyBytes = key.toByteArray()
    var keyIndex = 0
    for (i in bytes.indices) {
        bytes[keyIndex] = (bytes[i].toInt().xor(keyBytes[keyIndex % key.length].toInt())).toByte()
        keyIndex++
    }
    return String(bytes)
}

/**
 * Converts a Date object to a formatted string in the UTC timezone.
 *
 * @param fmt The format string for date formatting (default: "MM/dd").
 * @return A formatted date string in the specified format in UTC.
 */
@SuppressLint("SimpleDateFormat")
fun Date.formatDateUtc(fmt: String = "MM/dd"): String {
    // A new formatter is built on each call because SimpleDateFormat is not thread-safe.
    val sdf = SimpleDateFormat(fmt).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    return sdf.format(this)
}

/**
 * Converts a three-letter English weekday abbreviation to its full name.
 *
 * @return The full weekday name ("Monday", "Tuesday", etc.),
 *         returns "Sunday" if no match is found
 */
fun String.expandWeekdayAbbreviation(): String {
    // Returns the full name of the given day of the week
    return when (this) {
        "Mon" -> "Monday"
        "Tue" -> "Tuesday"
        "Wed" -> "Wednesday"
        "Thu" -> "Thursday"
        "Fri" -> "Friday"
        "Sat" -> "Saturday"
        "Sun" -> "Sunday"
        else -> "Sunday" // Fall back to Sunday for invalid input
    }
}

/**
 * Get full English weekday name for a date
 */
fun Date.getFullWeekdayName(): String {
    // The calendar uses the default time zone, unlike formatDateUtc, so the weekday is the local
    // one.
    val calendar = Calendar.getInstance().apply { time = this@getFullWeekdayName }
    val weekdays = arrayOf(
        "Sunday",
        "Monday",
        "Tuesday",
        "Wednesday",
        "Thursday",
        "Friday",
        "Saturday"
    )

    // Get day of week, SUNDAY (1) to SATURDAY (7) in every locale
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

    // DAY_OF_WEEK runs from 1 to 7, so subtracting 1 gives an index from 0 to 6.
    return weekdays[dayOfWeek - 1]
}

/**
 * Get abbreviated English weekday name for a date
 */
fun Date.getShortWeekdayName(): String {
    // Returns the abbreviated day of the week for the given date
    val calendar = Calendar.getInstance().apply { time = this@getShortWeekdayName }
    val weekdays = arrayOf(
        "Sun",
        "Mon",
        "Tue",
        "Wed",
        "Thu",
        "Fri",
        "Sat"
    )

    // Get day of week, SUNDAY (1) to SATURDAY (7) in every locale
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

    return weekdays[dayOfWeek - 1]
}

@SuppressLint("SimpleDateFormat")
fun String.parseDateTime(): Date {
    // Create a SimpleDateFormat instance with the specified format and set the timezone to UTC
    val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm").apply {
        // The text is read as UTC. A mismatched prefix throws ParseException, and anything after
        // the minutes is ignored.
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // Parse the string into a Date based on the specified format
    return sdf.parse(this)
}

/**
 * T must be reified so that the "is T" check survives erasure. An empty list passes all{} and is
 * returned as a List<T>.
 */
inline fun <reified T> Serializable.castToListOrNull(): List<T>? {
    // Only return the list when every element is a T
    if (this is List<*> && all { it is T }) {
        @Suppress("UNCHECKED_CAST")
        return this as List<T>
    }
    return null
}

/**
 * A non-matching or null receiver yields a new empty list, so writes to it never reach the
 * receiver.
 */
inline fun <reified T> Any?.toMutableListOrEmpty(): MutableList<T> {
    // Only reuse the list when it is mutable and every element is a T
    if (this is MutableList<*> && all { it is T }) {
        @Suppress("UNCHECKED_CAST")
        return this as MutableList<T>
    }
    // Return an empty MutableList if the check fails
    return mutableListOf()
}

/**
 * Only the values are checked; the keys are cast to String unchecked.
 */
inline fun <reified T> Serializable?.toMutableMapOrEmpty(): MutableMap<String, T> {
    // Only reuse the map when it is mutable and every value is a T
    if (this is MutableMap<*, *> && all { it.value is T }) {
        @Suppress("UNCHECKED_CAST")
        return this as MutableMap<String, T>
    }
    // Return an empty MutableMap if the check fails
    return mutableMapOf()
}

/**
 * This is the same check as the Serializable? overload, but for any receiver.
 */
inline fun <reified T> Any?.toMutableMapOrEmpty(): MutableMap<String, T> {
    // Only reuse the map when it is mutable and every value is a T
    if (this is MutableMap<*, *> && all { it.value is T }) {
        @Suppress("UNCHECKED_CAST")
        return this as MutableMap<String, T>
    }
    // Return an empty MutableMap if the check fails
    return mutableMapOf()
}


/**
 * Check if notifications are enabled
 */
fun Context.areNotificationsEnabled() =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

/**
 * Function extension, convert dp to px
 * @return Int: Conversion result
 */
fun Float.dpToPx(): Int {
    // Adding 0.5 rounds positive values to the nearest pixel, so 10dp at density 2.75 gives 27.5 +
    // 0.5, which truncates to 28.
    val scale = CleanApp.instance.resources.displayMetrics.density
    return (this * scale + 0.5f).toInt()
}

fun Float.dpToPxFloat(): Float {
    // This uses the system density, not the density from the app's own resources.
    val scale = Resources.getSystem().displayMetrics.density
    return (this * scale + 0.5f)
}

@SuppressLint("SimpleDateFormat")
fun Long.formatUnixSeconds(format: String = "yyyy-MM-dd") = formatUnixSecondsAsDateTime(format)

@SuppressLint("SimpleDateFormat")
fun Long.formatMillis(format: String = "yyyy-MM-dd HH:mm:ss") =
    SimpleDateFormat(format).format(this)

/**
 * Seconds are multiplied by 1000 before formatting, in the default time zone.
 */
@SuppressLint("SimpleDateFormat")
fun Long.formatUnixSecondsAsDateTime(format: String = "yyyy-MM-dd HH:mm:ss") =
    SimpleDateFormat(format).format(this * 1000)

@SuppressLint("SimpleDateFormat")
fun formatNow(format: String = "yyyy-MM-dd") =
    SimpleDateFormat(format).format(System.currentTimeMillis())

fun nowMillis() = System.currentTimeMillis()

/**
 * Integer division truncates, so 1999 ms gives 1 second.
 */
fun nowSeconds() = nowMillis() / 1000

fun randomAlphanumeric(length: Int = 6): String {
    // Defines the character set for random string generation
    val charset = "0123456789abcdefghijklmnopqrstuvwxyz"
    // Initialize a StringBuffer to build the random string
    val sb = StringBuffer()
    // Generate length random characters
    for (i in 0 until length) {
        sb.append(charset[charset.indices.random()])
    }
    // Return the generated random string
    return sb.toString()
}

/**
 * This subtracts a fixed 24 hours, not one calendar day.
 */
@SuppressLint("SimpleDateFormat")
fun formatYesterday(format: String = "yyyy-MM-dd") =
    SimpleDateFormat(format).format(System.currentTimeMillis() - DateUtils.DAY_IN_MILLIS)


/**
 * Converts an HTML string to a CharSequence for rich text display.
 *
 * This method uses different methods based on the Android version to convert the HTML string.
 * For versions Nougat (API 24) and above, it uses Html.FROM_HTML_MODE_LEGACY parameter,
 * while for older versions, it uses the Html.fromHtml() method without parameters.
 */
fun String.htmlToCharSequence(): CharSequence {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION") // Suppress deprecation warning for older methods
        Html.fromHtml(this)
    }
}

/**
 * Calculates the duration (in seconds, rounded up) between the current time and this time in milliseconds.
 *
 * @return The duration in seconds. Returns an integer.
 */
fun Long.secondsSince(): Int {
    // Rounds up, so 1500 ms elapsed gives 2 and 500 ms in the future gives 0.
    return Math.ceil((nowMillis() - this) / 1000.0).toInt()
}

/**
 * Determines if the device manufacturer contains this string.
 *
 * @return True if the lowercased device manufacturer contains this string, false otherwise.
 */
fun String.isManufacturer(): Boolean {
    // Gets the manufacturer of the device, converted to lowercase
    val manufacturerLowerCase = Build.MANUFACTURER.lowercase()
    // Check if the manufacturer contains the specified manufacturer name
    return manufacturerLowerCase.indexOf(this) != -1
}

/**
 * Checks if GPS is enabled
 */
fun Context.isGpsEnabled(): Boolean {
    // Stays false when the service lookup or the provider query throws.
    var isValid = false
    try {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        isValid = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    return isValid
}

fun Context.hasFineLocationPermission(): Boolean {
    // Checks the permission status of the ACCESS_FINE_LOCATION permission
    return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
}

@JvmName("formatFileSizeOf")
fun formatFileSize(size: Long, separator: String = " ") = size.formatFileSize(separator)

/**
 * Whole seconds elapsed since a time given in seconds, such as one taken from [nowSeconds].
 */
fun elapsedSince(startSeconds: Long) = nowSeconds() - startSeconds
