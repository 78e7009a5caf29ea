/*
 * Collects stateless helpers used across the app: MD5, hex and Base64 conversion, storage and
 * location permission checks, notification and pending-intent builders, package and install-time
 * queries, weather resource lookup, and device and network probes. Several helpers read the
 * application singleton CleanApp.instance, so they assume it is set before they run. Location and
 * storage results go into AppPrefs, which is the state shared with LocationUpdateListener.
 * updateLocation registers that listener and also seeds AppPrefs from the last known fix.
 * buildNotificationIntent ends in getActivityPendingIntent, its map extra is read back through
 * getMapExtra, and toJsonObject relies on base64Decode.
 */
package unnamed

import android.Manifest
import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.location.Criteria
import android.location.Geocoder
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.Base64
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.melbetor.clean.master.R
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.ui.activity.StartupActivity

import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Locale

import org.json.JSONObject

object CommonUtils {

    /**
     * Returns a new array on each call. lacksStoragePermission checks every entry on API 23
     * through 29.
     */
    fun getStoragePermissions() = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * Hashes the UTF-8 bytes of the input, since Kotlin's toByteArray defaults to UTF-8, and
     * returns the 16-byte digest as 32 hex characters. Returns an empty string only if the MD5
     * algorithm is unavailable.
     */
    fun md5(originString: String): String {
        try {
            val instance = MessageDigest.getInstance("MD5")
            val digest = instance.digest(originString.toByteArray())
            return toHexString(digest).lowercase(Locale.getDefault())
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * Appends two hex digits per byte, so the output is twice as long as the input. An empty array
     * gives an empty string.
     */
    fun toHexString(b: ByteArray): String {
        val stringBuffer = StringBuffer()
        for (element in b) {
            stringBuffer.append(byteToHex(element))
        }
        return stringBuffer.toString()
    }

    /**
     * Kotlin's Byte is signed (-128..127), so a negative value is shifted by 256 into 0..255
     * before it is split into its high and low nibble. Example: byte -1 becomes 255, which gives
     * d1 15 and d2 15, or "ff". Byte 10 gives d1 0 and d2 10, or "0a".
     */
    fun byteToHex(b: Byte): String {
        val hexDigits = arrayOf("0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f")
        var n = b.toInt()
        if (n < 0) n += 256
        val d1 = n / 16
        val d2 = n % 16
        return hexDigits[d1] + hexDigits[d2]
    }

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * On API 30+ only all-files access counts. On API 23–29 the result is true if any storage
     * permission is denied. Below API 23 permissions are granted at install time, so the result is
     * false.
     */
    fun lacksStoragePermission(context: Context): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            !Environment.isExternalStorageManager()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var lacking = false
            for (permission in getStoragePermissions()) {
                if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    lacking = true
                }
            }
            lacking
        } else {
            false
        }
    }

    /**
     * Pins the intent to the store app's package so the link opens there and not in a browser.
     * When nothing resolves, a toast is shown instead of letting startActivity throw
     * ActivityNotFoundException.
     */
    fun openStoreListing(activity: FragmentActivity) {
        val appPackageName = activity.packageName
        val uri = "https://play.google.com/store/apps/details?id=$appPackageName"
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(uri)
            `package` = "com.android.vending"
        }
        if (intent.resolveActivity(activity.packageManager) != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } else {
            showToast(activity, "Unable to open link")
        }
    }

    /**
     * NO_WRAP keeps the output on one line with no line breaks, which base64Decode expects with
     * the same flag.
     */
    fun base64Encode(string: String): String {
        return Base64.encodeToString(string.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Reverses base64Encode and builds the String from UTF-8. Base64.decode throws
     * IllegalArgumentException on malformed input.
     */
    fun base64Decode(string: String): String {
        return String(Base64.decode(string.toByteArray(), Base64.NO_WRAP))
    }

    /**
     * Logs the storage_at event at most once. The AppPrefs flag is set first, so later calls that
     * still hold all-files access do nothing. It acts only on API 30+.
     */
    fun recordStorageAccess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager() && !AppPrefs.isAgreeStorage) {
            AppPrefs.isAgreeStorage = true
            EventLogger.launchMapEvent("storage_at", null, true)
        }
    }

    /**
     * Builds a PendingIntent that relaunches StartupActivity with a serialized "request" map. The
     * map holds the notification type under "url", source "1", and a click-tracking map.
     */
    fun buildNotificationIntent(
        type: String,
        context: Context,
        requestCode: Int,
        isHeadsUp: Boolean
    ): PendingIntent {
        // The tracking map has a single key: a heads-up or a resident event name. Clean types
        // carry "class" booster 2, battery 3, cpu 4, and any other type 1, while weather carries
        // empty parameters. Example: type "cpu" with isHeadsUp false gives
        // {"click_clean_resident": {"class": "4"}}.
        val clickResident: Map<String, Any> = when {
            isHeadsUp -> {
                when (type) {
                    "battery" -> mutableMapOf("click_clean_headsup" to mutableMapOf("class" to "3"))
                    "cpu" -> mutableMapOf("click_clean_headsup" to mutableMapOf("class" to "4"))
                    "booster" -> mutableMapOf("click_clean_headsup" to mutableMapOf("class" to "2"))
                    "weather" -> mutableMapOf("click_weather_headsup" to mutableMapOf<String, String>())
                    else -> mutableMapOf("click_clean_headsup" to mutableMapOf("class" to "1"))
                }
            }

            !isHeadsUp -> {
                when (type) {
                    "battery" -> mutableMapOf("click_clean_resident" to mutableMapOf("class" to "3"))
                    "cpu" -> mutableMapOf("click_clean_resident" to mutableMapOf("class" to "4"))
                    "booster" -> mutableMapOf("click_clean_resident" to mutableMapOf("class" to "2"))
                    "weather" -> mutableMapOf("click_weather_resident" to mutableMapOf<String, String>())
                    else -> mutableMapOf("click_clean_resident" to mutableMapOf("class" to "1"))
                }
            }

            else ->
                throw kotlin.NoWhenBranchMatchedException()
        }

        val intent = Intent(context, StartupActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK clears any existing task, so StartupActivity
            // starts as its only activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            // mutableMapOf builds a LinkedHashMap, which is Serializable, so the cast holds.
            // Receivers read the map back with getMapExtra.
            putExtra(
                "request",
                mutableMapOf(
                    "url" to type,
                    "source" to "1",
                    "clickResident" to clickResident
                ) as Serializable
            )
        }
        // Extras are not part of PendingIntent identity. With FLAG_UPDATE_CURRENT, reusing a
        // requestCode for the same activity replaces the extras of the earlier PendingIntent, so
        // distinct notifications need distinct codes.
        return getActivityPendingIntent(context, requestCode, intent)
    }

    /**
     * Fills AppPrefs location and city in two ways: it reads the last known fix at once, and it
     * registers a listener that handles the next fix and then removes itself. It does nothing
     * unless fine or coarse location permission is granted.
     */
    fun updateLocation(context: Context) {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val criteria = Criteria().apply {
            accuracy = Criteria.ACCURACY_FINE
            isAltitudeRequired = false
            isBearingRequired = false
            bearingAccuracy = 3
            isCostAllowed = false
            powerRequirement = Criteria.POWER_LOW
        }

        // With enabledOnly true, getBestProvider returns null when no matching provider is
        // enabled, so the network provider is used instead.
        val bestProvider = locationManager.getBestProvider(criteria, true) ?: LocationManager.NETWORK_PROVIDER
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Asks for updates at least 3000 ms and 10 m apart. This overload without a Looper
            // must run on a thread that has one, such as the main thread.
            locationManager.requestLocationUpdates(bestProvider, 3000, 10F, LocationUpdateListener(context, locationManager))
            // The GPS fix is preferred; the network fix is used only when GPS has none. With
            // neither, AppPrefs is left unchanged here and the listener supplies the values later.
            val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                ?: locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            location?.let {
                AppPrefs.userLocationLatitude = it.latitude
                AppPrefs.userLocationLongitude = it.longitude
                try {
                    val geocoder = Geocoder(context, Locale.getDefault())
                    // Reverse geocoding blocks the calling thread. With maxResults 1 at most one
                    // address comes back, and a null locality adds nothing, so the stored city may
                    // be empty.
                    val fromLocation = geocoder.getFromLocation(location.latitude, location.longitude, 1)
                    var city = ""
                    fromLocation?.let { list ->
                        for (address in list) {
                            city += address.locality ?: ""
                        }
                    }
                    AppPrefs.weatherCity = city
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Falls back to this app's own icon when the package is not installed.
     */
    fun getAppIcon(packageName: String): Drawable? {
        return try {
            CleanApp.instance.packageManager.getApplicationIcon(packageName)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ContextCompat.getDrawable(CleanApp.instance, CleanApp.instance.applicationInfo.icon)
        }
    }

    /**
     * Falls back to nowMillis() when the lookup fails, which makes daysSinceInstall 0 in that
     * case.
     */
    val firstInstallTime: Long get() {
        var result = nowMillis()
        try {
            val packageManager: PackageManager = CleanApp.instance.packageManager
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(CleanApp.instance.packageName, 0)
            result = packageInfo.firstInstallTime
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Same lookup in whole seconds, truncated by integer division. Example: 12345 ms gives 12 s.
     */
    val firstInstallSeconds: Long get() {
        var result = nowSeconds()
        try {
            val packageManager: PackageManager = CleanApp.instance.packageManager
            val packageInfo: PackageInfo =
                packageManager.getPackageInfo(CleanApp.instance.packageName, 0)
            result = packageInfo.firstInstallTime / 1000
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Several condition names share one drawable; for example, every rain intensity maps to the
     * rain background. Unknown names fall back to the clear background.
     */
    fun getWeatherBackground(name: String): Int {
        return when (name) {
            "CLEAR_DAY", "CLEAR_NIGHT" -> {
                R.drawable.bg_weather_clear
            }

            "FOG" -> {
                R.drawable.bg_weather_fog
            }

            "MODERATE_SNOW" -> {
                R.drawable.bg_weather_snow
            }

            "DUST" -> {
                R.drawable.bg_weather_dust
            }

            "HEAVY_SNOW" -> {
                R.drawable.bg_weather_snow
            }

            "HEAVY_HAZE" -> {
                R.drawable.bg_weather_haze
            }

            "HEAVY_RAIN" -> {
                R.drawable.bg_weather_rain
            }

            "LIGHT_HAZE" -> {
                R.drawable.bg_weather_haze
            }

            "LIGHT_RAIN" -> {
                R.drawable.bg_weather_rain
            }

            "LIGHT_SNOW" -> {
                R.drawable.bg_weather_snow
            }

            "SAND" -> {
                R.drawable.bg_weather_sand
            }

            "STORM_RAIN" -> {
                R.drawable.bg_weather_rain
            }

            "STORM_SNOW" -> {
                R.drawable.bg_weather_snow
            }

            "MODERATE_HAZE" -> {
                R.drawable.bg_weather_haze
            }

            "MODERATE_RAIN" -> {
                R.drawable.bg_weather_rain
            }

            "PARTLY_CLOUDY_DAY", "PARTLY_CLOUDY_NIGHT" -> {
                R.drawable.bg_weather_partly
            }

            "WIND" -> {
                R.drawable.bg_weather_wind
            }

            "CLOUDY" -> {
                R.drawable.bg_weather_cloudy
            }

            else -> {
                R.drawable.bg_weather_clear
            }
        }
    }

    /**
     * Expects Base64-encoded JSON text. Text that decodes but does not parse as JSON yields an
     * empty JSONObject.
     */
    fun toJsonObject(content: String): JSONObject {
        val decoded = base64Decode(content)
        return try {
            JSONObject(decoded)
        } catch (e: Exception) {
            JSONObject()
        }
    }

    /**
     * Reads the first line of getprop's output. "x86" is checked first, and it also matches
     * x86_64, so both report "x86". If no line is read, the null access throws inside the try and
     * "armeabi" is kept, as it is when no branch matches.
     */
    fun getCpuAbi(): String {
        var abi = "armeabi"
        try {
            val process = Runtime.getRuntime().exec("getprop ro.product.cpu.abi")
            val bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val readLine = bufferedReader.use { it.readLine() }
            process.destroy()
            if (readLine.contains("x86")) {
                abi = "x86"
            } else if (readLine.contains("armeabi-v7a")) {
                abi = "armeabi-v7a"
            } else if (readLine.contains("arm64-v8a")) {
                abi = "arm64-v8a"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return abi
    }

    /**
     * Unlike getWeatherBackground, day and night and each intensity get their own icon. Unknown
     * names fall back to the clear-day icon.
     */
    fun getWeatherIcon(name: String): Int {
        return when (name) {
            "CLEAR_DAY" -> {
                R.mipmap.icon_weather_clear_day
            }

            "FOG" -> {
                R.mipmap.icon_weather_fog
            }

            "MODERATE_SNOW" -> {
                R.mipmap.icon_weather_moderate_snow
            }

            "DUST" -> {
                R.mipmap.icon_weather_dust
            }

            "HEAVY_SNOW" -> {
                R.mipmap.icon_weather_heavy_snow
            }

            "HEAVY_HAZE" -> {
                R.mipmap.icon_weather_heavy_haze
            }

            "HEAVY_RAIN" -> {
                R.mipmap.icon_weather_heavy_rain
            }

            "LIGHT_HAZE" -> {
                R.mipmap.icon_weather_light_haze
            }

            "LIGHT_RAIN" -> {
                R.mipmap.icon_weather_light_rain
            }

            "LIGHT_SNOW" -> {
                R.mipmap.icon_weather_light_snow
            }

            "STORM_RAIN" -> {
                R.mipmap.icon_weather_storm_rain
            }

            "STORM_SNOW" -> {
                R.mipmap.icon_weather_storm_snow
            }

            "PARTLY_CLOUDY_DAY" -> {
                R.mipmap.icon_weather_partly_cloudy_day
            }

            "SAND" -> {
                R.mipmap.icon_weather_sand
            }

            "CLEAR_NIGHT" -> {
                R.mipmap.icon_weather_clear_night
            }

            "MODERATE_HAZE" -> {
                R.mipmap.icon_weather_moderate_haze
            }

            "MODERATE_RAIN" -> {
                R.mipmap.icon_weather_moderate_rain
            }

            "PARTLY_CLOUDY_NIGHT" -> {
                R.mipmap.icon_weather_partly_cloudy_night
            }

            "WIND" -> {
                R.mipmap.icon_weather_wind
            }

            "CLOUDY" -> {
                R.mipmap.icon_weather_cloudy
            }

            else -> {
                R.mipmap.icon_weather_clear_day
            }
        }
    }

    // Lists user-installed apps (excluding this one) that have a distinct label and an icon.
    fun getInstalledApps(context: Context): MutableList<MutableMap<String, Any>> {
        // Each entry holds name, package, tips (last update time in ms) and checked (false). An
        // app whose label equals its package name, or whose icon is null, is left out.
        val packageManager = context.packageManager
        val appList = mutableListOf<MutableMap<String, Any>>()
        val packageInfoList = packageManager.getInstalledPackages(0)
        for (packageInfo in packageInfoList) {
            // Exceptions are caught per package, so one failing lookup skips only that app and the
            // rest are still listed.
            try {
                if ((packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 && packageInfo.packageName != context.packageName) {
                    val appInfo = mutableMapOf<String, Any>()
                    appInfo["name"] = packageManager
                        .getApplicationLabel(
                            packageManager.getApplicationInfo(
                                packageInfo.packageName,
                                PackageManager.GET_META_DATA
                            )
                        )
                        .toString()
                    appInfo["package"] = packageInfo.packageName
                    if (appInfo["name"] != appInfo["package"] && packageInfo.applicationInfo.loadIcon(
                            packageManager
                        ) != null
                    ) {
                        appInfo["tips"] = packageInfo.lastUpdateTime
                        appInfo["checked"] = false
                        appList.add(appInfo)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return appList
    }

    /**
     * Truncates both times to local midnight and rounds the difference in days, so the result
     * counts calendar days crossed. Rounding also absorbs 23- or 25-hour daylight-saving days.
     * Example: install at 23:50 and now 00:10 the next day gives 1.
     */
    val daysSinceInstall: Long get() {
        val installTime = firstInstallTime
        val nowTimeMillis = nowMillis()
        val calendar1 = Calendar.getInstance().run {
            timeInMillis = installTime
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            this
        }
        val calendar2 = Calendar.getInstance().run {
            timeInMillis = nowTimeMillis
            set(Calendar.MILLISECOND, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.HOUR_OF_DAY, 0)
            this
        }
        return Math.round((calendar2.time.time - calendar1.time.time) / (1000.0 * 60 * 60 * 24))
    }

    /**
     * Returns an empty map when the intent is null, the extra is missing or the extra is not a
     * Map, so callers never get null.
     */
    fun getMapExtra(intent: Intent?, name: String): MutableMap<String, Any> {
        return intent?.getSerializableExtra(name) as? MutableMap<String, Any>
            ?: mutableMapOf()
    }

    // Returns the grandparent directory of an existing path, or null.
    fun getAncestorDirectory(path: String?): File? {
        // Example: "/a/b/c.txt" gives "/a". "/a" gives null, because "/" has no parent. A missing
        // path also gives null, and exceptions are swallowed.
        try {
            path?.let {
                val file = File(path)
                if (file.exists()) {
                    val parentFile = file.parentFile
                    if (parentFile?.parentFile != null) {
                        return parentFile.parentFile
                    }
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    /**
     * API 31+ requires an explicit mutability flag, so FLAG_IMMUTABLE is added there. Below that,
     * only FLAG_UPDATE_CURRENT is passed.
     */
    fun getActivityPendingIntent(context: Context?, requestCode: Int, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Same flag rules as getActivityPendingIntent, applied to a broadcast PendingIntent.
     */
    fun getBroadcastPendingIntent(context: Context?, requestCode: Int, intent: Intent): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    /**
     * Used bytes are total bytes minus the bytes available to apps, so reserved blocks count as
     * used. On mounted external storage a failure returns 0. Otherwise it measures the filesystem
     * of the app's cache directory, outside any try.
     */
    fun getUsedStorageSize(): Long {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            var size = 0L
            try {
                val externalStorageDirectory: File = Environment.getExternalStorageDirectory()
                val statFs = StatFs(externalStorageDirectory.path)
                val blockSize = statFs.blockSizeLong
                val totalBytes = statFs.blockCountLong * blockSize
                val availableBytes = statFs.availableBlocksLong * blockSize
                size = totalBytes - availableBytes
            } catch (e: Exception) {
                e.printStackTrace()
            }
            size
        } else {
            val statFs = StatFs(CleanApp.instance.cacheDir.absolutePath)
            val blockSize = statFs.blockSizeLong
            val totalBytes = statFs.blockCountLong * blockSize
            val availableBytes = statFs.availableBlocksLong * blockSize
            totalBytes - availableBytes
        }
    }

    /**
     * Returns an empty string when the package lookup throws.
     */
    fun getVersionName(): String {
        var versionName = ""
        try {
            val pi: PackageInfo = CleanApp.instance.packageManager.getPackageInfo(
                CleanApp.instance.packageName,
                0
            )
            versionName = pi.versionName
            if (versionName.isEmpty()) {
                versionName = ""
            }
        } catch (e: Exception) {
        }
        return versionName
    }

    /**
     * Reads FLAG_DEBUGGABLE from the installed application's flags. Any exception gives false.
     */
    fun isDebuggable(): Boolean {
        return try {
            val info = CleanApp.instance.applicationInfo
            0 != (info.flags and ApplicationInfo.FLAG_DEBUGGABLE)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Matches this pid against running processes under the app's default process name, so a
     * secondary process with a different name returns false. A null process list also returns
     * false.
     */
    fun isMainProcess(context: Context): Boolean {
        val pid = android.os.Process.myPid()
        val processName = context.packageManager.getApplicationInfo(
            context.packageName,
            0
        ).processName ?: return false
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in manager.runningAppProcesses ?: emptyList()) {
            if (appProcess.pid == pid && appProcess.processName == processName) {
                return true
            }
        }
        return false
    }

    // True only when the active network has been validated.
    fun hasInternet(context: Context): Boolean {
        // VALIDATED means the system confirmed actual connectivity on the active network. Below
        // API 23 the result is always false.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ?: false
        }
        return false
    }

    /**
     * Glide loads asynchronously and ties the request to the lifecycle of the given context.
     */
    fun loadImage(context: Context, imageView: ImageView, url: String) {
        Glide.with(context)
            .load(url)
            .into(imageView)
    }
}
