/*
 * Keeps the app's persisted settings, counters and cached values in the default MMKV store. Most
 * entries are companion properties whose getter decodes one key with a default and whose setter
 * encodes it straight back, with no in-memory copy. Several getters create and save a value on
 * their first read: device ids, CPU, the random weather time, the test plans, and the day and hour
 * stamps. After that first read the value is fixed. applyLocalBasicConfig copies fields from a
 * JSON string into these entries, refreshDateState resets daily counters and then calls
 * refreshLocaleState, and clearOldCacheAsync removes old per-day keys on an IO coroutine.
 * resolveMemorySize and the cleanMemoryTime setter share CleanApp.memorySize and
 * currentMemorySize, so a clean time must be set before the next resolve can draw a fresh value.
 */
package unnamed

import android.provider.Settings

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.melbetor.clean.master.application.CleanApp
import com.tencent.mmkv.MMKV

import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONArray

/**
 * MMKV-backed local settings, counters and cached values.
 */
class AppPrefs {
    /**
     * Everything lives in the companion, so members are reached as AppPrefs.name without creating
     * an instance.
     */
    companion object {
    /**
     * The default MMKV instance is fetched lazily on the first property access. The library
     * expects MMKV to be initialised before that first access.
     */
    private val mmkvLazy = lazy { MMKV.defaultMMKV() }
    /**
     * The stored properties below all go through this accessor, so they share one store and one
     * key space; two properties using the same key string would overwrite each other.
     */
    val mmkv: MMKV get() = mmkvLazy.value

    /**
     * Held only in memory, so it is empty again after every process start.
     */
    var extraInfo: String = ""

    /** "1" after a cold start, "2" after a hot one. */
    var launchFlag: String = "1"

    /**
     * Backing list for getPendingKeys and setPendingKeys. It is in memory only and is lost when
     * the process ends.
     */
    var cachedList: List<String> = ArrayList()

    /**
     * Lookup order is the stored id, then the system android_id, then a random UUID when that is
     * empty or the lookup throws. The chosen value is logged and saved, so later reads return it
     * even if the system id changes.
     */
    val userAndroidId: String
        get() = mmkv.decodeString("user_android_id", "").toString().ifEmpty {
            try {
                Settings.Secure.getString(CleanApp.instance.contentResolver, "android_id").ifEmpty {
                    java.util.UUID.randomUUID().toString()
                }
            } catch (e: Exception) {
                java.util.UUID.randomUUID().toString()
            }.also {
                Logger.l("首次获取，初始化androidId->$it")
                mmkv.encode("user_android_id", it)
            }
        }

    /**
     * A random UUID is created and saved on the first read that finds the stored value empty.
     * Every later read returns that same string.
     */
    val userDistinctId: String
        get() = mmkv.decodeString("user_distinct_id", "").toString().ifEmpty {
            java.util.UUID.randomUUID().toString().also {
                mmkv.encode("user_distinct_id", it)
                Logger.l("首次获取，初始化distinctId->$it")
            }
        }

    /**
     * Caches the result of CommonUtils.getCpuAbi on first read. If that call returns an empty
     * string, the stored value stays empty and the call is repeated on the next read.
     */
    val deviceCpu: String
        get() = mmkv.decodeString("device_cpu", "").toString().ifEmpty {
            CommonUtils.getCpuAbi().also {
                mmkv.encode("device_cpu", it)
                Logger.l("首次获取，初始化设备CPU->$it")
            }
        }

    /**
     * Reads true until something writes false, since true is the default for a missing key.
     */
    var isFirstStart: Boolean
        get() = mmkv.decodeBool("isFirstStart", true)
        set(value) {
            mmkv.encode("isFirstStart", value)
        }

    /**
     * Reads false until a successful upload is recorded by writing true.
     */
    var isUploadDevicesSuccess: Boolean
        get() = mmkv.decodeBool("upload_devices_success", false)
        set(value) {
            mmkv.encode("upload_devices_success", value)
        }

    var isFirstOpen: Boolean
        get() = mmkv.decodeBool("is_first_open", true)
        set(value) {
            mmkv.encode("is_first_open", value)
        }

    /**
     * Not cached, so each read performs a new advertising id lookup. Any exception, including the
     * one the library raises when called on the main thread, gives an empty string.
     */
    val advertisingId: String
        get() = try {
            AdvertisingIdClient.getAdvertisingIdInfo(CleanApp.instance).id.toString()
        } catch (e: Exception) {
            ""
        }

    /** Stored ad-tracking limit; on first read it is derived from the advertising id info and saved. */
    val userAdLimitState: String
        get() {
            // The stored string is read first; only when it is empty does the getter look up the
            // ad tracking limit.
            var limit = userAdLimit
            if (limit.isEmpty()) {
                // Stays false if the lookup throws, so a failed lookup stores "lecture" and later
                // reads do not retry.
                var isLimited = false
                try {
                    isLimited = AdvertisingIdClient.getAdvertisingIdInfo(CleanApp.instance).isLimitAdTrackingEnabled
                } catch (e: Exception) {
                }
                // The stored string, not the boolean, is what later reads return. For example,
                // limited tracking stores "puree" and each later read returns "puree" with no
                // lookup.
                userAdLimit = if (isLimited) "puree" else "lecture"
                limit = userAdLimit
            }
            return limit
        }

    /**
     * Empty until written. The install values below are plain stored strings with no derivation.
     */
    var installReferrer: String
        get() = mmkv.decodeString("install_referrer", "").toString()
        set(value) {
            mmkv.encode("install_referrer", value)
        }

    var installVersion: String
        get() = mmkv.decodeString("install_version", "").toString()
        set(value) {
            mmkv.encode("install_version", value)
        }

    var isAgreeStorage: Boolean
        get() = mmkv.decodeBool("is_agree_storage", false)
        set(value) {
            mmkv.encode("is_agree_storage", value)
        }

    var isNewCurrentLocation: Boolean
        get() = mmkv.decodeBool("new_current_location", true)
        set(value) {
            mmkv.encode("new_current_location", value)
        }

    /**
     * The four coordinates default to 0.0, so a stored 0.0 and a key that was never written read
     * the same.
     */
    var userCurrentLatitude: Double
        get() = mmkv.decodeDouble("user_current_latitude", 0.0)
        set(value) {
            mmkv.encode("user_current_latitude", value)
        }

    var userCurrentLongitude: Double
        get() = mmkv.decodeDouble("user_current_longitude", 0.0)
        set(value) {
            mmkv.encode("user_current_longitude", value)
        }

    var userLocationLatitude: Double
        get() = mmkv.decodeDouble("user_location_latitude", 0.0)
        set(value) {
            mmkv.encode("user_location_latitude", value)
        }

    var userLocationLongitude: Double
        get() = mmkv.decodeDouble("user_location_longitude", 0.0)
        set(value) {
            mmkv.encode("user_location_longitude", value)
        }

    /**
     * Empty until the current IP is stored.
     */
    var newUserCurrentIp: String
        get() = mmkv.decodeString("new_user_current_ip", "").toString()
        set(value) {
            mmkv.encode("new_user_current_ip", value)
        }

    var userCurrentCountryShort: String
        get() = mmkv.decodeString("user_current_country_short", "").toString()
        set(value) {
            mmkv.encode("user_current_country_short", value)
        }

    var userCurrentCountryLong: String
        get() = mmkv.decodeString("user_current_country_long", "").toString()
        set(value) {
            mmkv.encode("user_current_country_long", value)
        }

    var userCurrentCity: String
        get() = mmkv.decodeString("user_current_city", "").toString()
        set(value) {
            mmkv.encode("user_current_city", value)
        }

    var admobUserPlan: String
        get() = mmkv.decodeString("admob_user_plan", "").toString()
        set(value) {
            mmkv.encode("admob_user_plan", value)
        }

    /**
     * Reads "AB" until written. applyLocalBasicConfig never writes "AB" or an empty plan here, so
     * the config cannot reset it to the default.
     */
    var userPlan: String
        get() = mmkv.decodeString("user_plan", "AB").toString()
        set(value) {
            mmkv.encode("user_plan", value)
        }

    /**
     * Reads "user_category_b" until written.
     */
    var currentUserPlan: String
        get() = mmkv.decodeString("current_user_plan", "user_category_b").toString()
        set(value) {
            mmkv.encode("current_user_plan", value)
        }

    /**
     * Reads "other" until written.
     */
    var referrerTypeCheck: String
        get() = mmkv.decodeString("referrer_type_check", "other").toString()
        set(value) {
            mmkv.encode("referrer_type_check", value)
        }

    /**
     * Note that this value is stored under the key weather_country.
     */
    var weatherCity: String
        get() = mmkv.decodeString("weather_country", "").toString()
        set(value) {
            mmkv.encode("weather_country", value)
        }

    /**
     * Holds the last seen day as yyyyMMdd. If nothing is stored yet, today's date is saved and
     * returned, so the first refreshDateState finds the two equal and skips the daily reset.
     */
    private var currentDay: String
        get() = mmkv.decodeString("current_day", "").toString().ifEmpty {
            TimeUtils.formatNow("yyyyMMdd").also {
                mmkv.encode("current_day", it)
            }
        }
        set(value) {
            mmkv.encode("current_day", value)
        }

    /**
     * The long default string is returned as it stands when the key is absent. The property does
     * no decoding or parsing itself.
     */
    var adLocalConfigOld: String
        get() = mmkv.decodeString(
            "ad_local_config_old",
            "ewogICJjYWNoZSI6IDMwMDAsCiAgInJldmVhbCI6IDUwLAogICJjbGljayI6IDUsCiAgInNwbGFzaF9hZCI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My84NDM3NTQzNjYwIiwKICAgICAgInByaW9yaXR5IjogMSwKICAgICAgIm5hbWUiOiAiYWRfaW50IgogICAgfQogIF0sCiAgIm9wZW5fYWRfYSI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My8xNjgwNTYzNjIzIiwKICAgICAgInByaW9yaXR5IjogMywKICAgICAgIm5hbWUiOiAiYWRfb3BlbiIKICAgIH0sCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvODQ2NzEzMjEyOSIsCiAgICAgICJwcmlvcml0eSI6IDIsCiAgICAgICJuYW1lIjogImFkX29wZW4iCiAgICB9LAogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMTg5OTk2MjM0OTg3ODYzLzc4OTI0MTcwNTkiLAogICAgICAicHJpb3JpdHkiOiAxLAogICAgICAibmFtZSI6ICJhZF9vcGVuIgogICAgfQogIF0sCiAgIm9wZW5fYWRfYiI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My84MDYwODEwMTUxIiwKICAgICAgInByaW9yaXR5IjogNCwKICAgICAgIm5hbWUiOiAiYWRfb3BlbiIKICAgIH0sCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvMjQyNTM0MDA5NiIsCiAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICJuYW1lIjogImFkX29wZW4iCiAgICB9LAogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMTg5OTk2MjM0OTg3ODYzLzk3NDQ1NTQ3NzEiLAogICAgICAicHJpb3JpdHkiOiAyLAogICAgICAibmFtZSI6ICJhZF9vcGVuIgogICAgfSwKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My80OTg3MDUyMTEwIiwKICAgICAgInByaW9yaXR5IjogMSwKICAgICAgIm5hbWUiOiAiYWRfb3BlbiIKICAgIH0KICBdLAogICJvcGVuX2FkX2MiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvMzY4MjU4MTQ0MiIsCiAgICAgICJwcmlvcml0eSI6IDEsCiAgICAgICJuYW1lIjogImFkX29wZW4iCiAgICB9CiAgXSwKICAiZ3VpZGVfYWQiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvODA0ODMyOTcyMSIsCiAgICAgICJwcmlvcml0eSI6IDEsCiAgICAgICJuYW1lIjogImFkX2ludCIKICAgIH0KICBdLAogICJjbGlja19hZCI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My84MDQ4MzI5NzIxIiwKICAgICAgInByaW9yaXR5IjogMSwKICAgICAgIm5hbWUiOiAiYWRfaW50IgogICAgfQogIF0sCiAgInJlc3VsdF9hZCI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My84NTQzMTUzNzQ4IiwKICAgICAgInByaW9yaXR5IjogNCwKICAgICAgIm5hbWUiOiAiYWRfaW50IgogICAgfQogIF0sCiAgIm5hdGl2ZV9hZCI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My84MzUxNTgyMDU0IiwKICAgICAgInByaW9yaXR5IjogNSwKICAgICAgIm5hbWUiOiAiYWRfbmF0IgogICAgfQogIF0sCiAgImJhY2tfYWQiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvOTUxMzQ5MjYyNiIsCiAgICAgICJwcmlvcml0eSI6IDIsCiAgICAgICJuYW1lIjogImFkX2ludCIKICAgIH0KICBdCn0="
        ).toString()
        set(value) {
            mmkv.encode("ad_local_config_old", value)
        }

    /**
     * Works like adLocalConfigOld, with its own key and default. A written value replaces the
     * default for all later reads.
     */
    var adLocalConfigNew: String
        get() = mmkv.decodeString(
            "ad_local_config_new",
            "ewogICJjYWNoZSI6IDMwMDAsCiAgInJldmVhbCI6IDUwLAogICJjbGljayI6IDUsCiAgInNwbGFzaF9hZCI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My83Mjc2NTQzMjI0IiwKICAgICAgInByaW9yaXR5IjogMSwKICAgICAgIm5hbWUiOiAiYWRfaW50IgogICAgfQogIF0sCiAgIm9wZW5fYWRfYSI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My80MTY4MDE0MjEzIiwKICAgICAgInByaW9yaXR5IjogMywKICAgICAgIm5hbWUiOiAiYWRfb3BlbiIKICAgIH0sCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvNjYwMjYwNTg2MSIsCiAgICAgICJwcmlvcml0eSI6IDIsCiAgICAgICJuYW1lIjogImFkX29wZW4iCiAgICB9LAogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMTg5OTk2MjM0OTg3ODYzLzg1ODU3NTU0NjkiLAogICAgICAicHJpb3JpdHkiOiAxLAogICAgICAibmFtZSI6ICJhZF9vcGVuIgogICAgfQogIF0sCiAgIm9wZW5fYWRfYiI6IFsKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My84ODEyOTQ4MTg4IiwKICAgICAgInByaW9yaXR5IjogNiwKICAgICAgIm5hbWUiOiAiYWRfb3BlbiIKICAgIH0sCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvMTA5ODEwOTY5MSIsCiAgICAgICJwcmlvcml0eSI6IDUsCiAgICAgICJuYW1lIjogImFkX29wZW4iCiAgICB9LAogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMTg5OTk2MjM0OTg3ODYzLzkzMTYzODMyMDUiLAogICAgICAicHJpb3JpdHkiOiA0LAogICAgICAibmFtZSI6ICJhZF9vcGVuIgogICAgfSwKICAgIHsKICAgICAgImlkIjogImNhLWFwcC1wdWItMzE4OTk5NjIzNDk4Nzg2My8yNDc5NTEyMTE1IiwKICAgICAgInByaW9yaXR5IjogMywKICAgICAgIm5hbWUiOiAiYWRfb3BlbiIKICAgIH0KICBdLAogICJvcGVuX2FkX2MiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvNjg1Mzg3MTM5MiIsCiAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICJuYW1lIjogImFkX29wZW4iCiAgICB9CiAgXSwKICAiZ3VpZGVfYWQiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvMjg4NjcwNjIyMCIsCiAgICAgICJwcmlvcml0eSI6IDE1LAogICAgICAibmFtZSI6ICJhZF9pbnQiCiAgICB9CiAgXSwKICAiY2xpY2tfYWQiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvMjg4NjcwNjIyMCIsCiAgICAgICJwcmlvcml0eSI6IDcsCiAgICAgICJuYW1lIjogImFkX2ludCIKICAgIH0KICBdLAogICJyZXN1bHRfYWQiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvMjk4NDI3NjEyOSIsCiAgICAgICJwcmlvcml0eSI6IDQsCiAgICAgICJuYW1lIjogImFkX2ludCIKICAgIH0KICBdLAogICJuYXRpdmVfYWQiOiBbCiAgICB7CiAgICAgICJpZCI6ICJjYS1hcHAtcHViLTMxODk5OTYyMzQ5ODc4NjMvMzIwMTUyODg1OCIsCiAgICAgICJwcmlvcml0eSI6IDUsCiAgICAgICJuYW1lIjogImFkX25hdCIKICAgIH0KICBdLAogICJiYWNrX2FkIjogWwogICAgewogICAgICAiaWQiOiAiY2EtYXBwLXB1Yi0zMTg5OTk2MjM0OTg3ODYzLzc0MDA2NjYzMDAiLAogICAgICAicHJpb3JpdHkiOiAyLAogICAgICAibmFtZSI6ICJhZF9pbnQiCiAgICB9CiAgXQp9"
        ).toString()
        set(value) {
            mmkv.encode("ad_local_config_new", value)
        }

    /**
     * Defaults are 3000 for cache, 5 for click and 50 for show until written.
     * applyLocalBasicConfig does not touch these three.
     */
    var adConfigCache: Int
        get() = mmkv.decodeInt("ad_config_cache", 3000)
        set(value) {
            mmkv.encode("ad_config_cache", value)
        }
    var adConfigClick: Int
        get() = mmkv.decodeInt("ad_config_click", 5)
        set(value) {
            mmkv.encode("ad_config_click", value)
        }
    var adConfigShow: Int
        get() = mmkv.decodeInt("ad_config_show", 50)
        set(value) {
            mmkv.encode("ad_config_show", value)
        }
    /**
     * Starts at 0 until a caller stores another index.
     */
    var notifyIndex: Int
        get() = mmkv.decodeInt("notify_index", 0)
        set(value) {
            mmkv.encode("notify_index", value)
        }

    /**
     * These activity timestamps read 0 until first written, so an elapsed-time check reads as the
     * whole current time.
     */
    var activityResultTime: Long
        get() = mmkv.decodeLong("activity_result_time", 0L)
        set(value) {
            mmkv.encode("activity_result_time", value)
        }

    var activityMainTime: Long
        get() = mmkv.decodeLong("activity_main_time", 0L)
        set(value) {
            mmkv.encode("activity_main_time", value)
        }

    var activityMainAdmobTime: Long
        get() = mmkv.decodeLong("activity_main_admob_time", 0L)
        set(value) {
            mmkv.encode("activity_main_admob_time", value)
        }

    var activityResultAdmobTime: Long
        get() = mmkv.decodeLong("activity_result_admob_time", 0L)
        set(value) {
            mmkv.encode("activity_result_admob_time", value)
        }

    /**
     * The key includes today's yyyyMMdd stamp, computed separately in the getter and the setter.
     * After midnight, reads and writes move to a new empty key, and the old day's entry stays
     * until clearOldCacheAsync removes it.
     */
    var currentWeatherInfo: String
        get() = mmkv.decodeString("current_weather_info_${TimeUtils.formatNow("yyyyMMdd")}", "").toString()
        set(value) {
            mmkv.encode("current_weather_info_${TimeUtils.formatNow("yyyyMMdd")}", value)
        }

    /**
     * Empty until written.
     */
    var currentShowAdmob: String
        get() = mmkv.decodeString("current_show_admob", "").toString()
        set(value) {
            mmkv.encode("current_show_admob", value)
        }

    var notifyLastPictureShow: Long
        get() = mmkv.decodeLong("notify_last_picture_show", 0L)
        set(value) {
            mmkv.encode("notify_last_picture_show", value)
        }

    /**
     * Defaults to -1 rather than 0, so "never recorded" can be told apart from a stored count of
     * zero.
     */
    var notifyLastPictureCount: Int
        get() = mmkv.decodeInt("notify_last_picture_count", -1)
        set(value) {
            mmkv.encode("notify_last_picture_count", value)
        }

    /**
     * These notification timestamps and the storage size read 0 until their first write.
     */
    var notifyLastStorageShow: Long
        get() = mmkv.decodeLong("notify_last_storage_show", 0L)
        set(value) {
            mmkv.encode("notify_last_storage_show", value)
        }

    var notifyLastStorageSize: Long
        get() = mmkv.decodeLong("notify_last_storage_size", 0L)
        set(value) {
            mmkv.encode("notify_last_storage_size", value)
        }

    var notifyLastBatteryShow: Long
        get() = mmkv.decodeLong("notify_last_battery_show", 0L)
        set(value) {
            mmkv.encode("notify_last_battery_show", value)
        }

    /**
     * Reads 0 until the first notification time is stored.
     */
    var lastNotifyShow: Long
        get() = mmkv.decodeLong("last_notify_show", 0L)
        set(value) {
            mmkv.encode("last_notify_show", value)
        }

    /** Setting a new clean time also resets the cached memory sizes. */
    var cleanMemoryTime: Long
        get() = mmkv.decodeLong("clean_memory_time", 0L)
        set(value) {
            // These resets must happen before the new time is saved. resolveMemorySize checks
            // CleanApp.memorySize for 0 to decide whether to draw a fresh value.
            currentMemorySize = 0L
            setMainMemorySize(0L)
            CleanApp.memorySize = 0L
            mmkv.encode("clean_memory_time", value)
        }

    /**
     * Reads 0 until written, like the other notification timestamps.
     */
    var notifyLastFuncShow: Long
        get() = mmkv.decodeLong("notify_last_func_show", 0L)
        set(value) {
            mmkv.encode("notify_last_func_show", value)
        }

    var lastNotifyClickTime: Long
        get() = mmkv.decodeLong("last_notify_click_time", 0L)
        set(value) {
            mmkv.encode("last_notify_click_time", value)
        }

    var notifyLastChargeShow: Long
        get() = mmkv.decodeLong("notify_last_charge_show", 0L)
        set(value) {
            mmkv.encode("notify_last_charge_show", value)
        }

    var notifyLastInstallShow: Long
        get() = mmkv.decodeLong("notify_last_install_show", 0L)
        set(value) {
            mmkv.encode("notify_last_install_show", value)
        }

    /**
     * The setter stores value % 4, so positions wrap: writing 5 stores 1 and writing 4 stores 0.
     * The getter returns the stored value as is.
     */
    var notifyLastFuncPosition: Int
        get() = mmkv.decodeInt("notify_last_func_position", 0)
        set(value) {
            mmkv.encode("notify_last_func_position", value % 4)
        }

    var lastCommonIndex: Int
        get() = mmkv.decodeInt("last_common_index", 0)
        set(value) {
            mmkv.encode("last_common_index", value)
        }

    /**
     * Defaults to 1, unlike the neighbouring indexes, which default to 0.
     */
    var lastTemperatureIndex: Int
        get() = mmkv.decodeInt("last_temperature_index", 1)
        set(value) {
            mmkv.encode("last_temperature_index", value)
        }

    var lastWeatherIndex: Int
        get() = mmkv.decodeInt("last_weather_index", 0)
        set(value) {
            mmkv.encode("last_weather_index", value)
        }

    var lastWeatherShow: Long
        get() = mmkv.decodeLong("last_weather_show", 0L)
        set(value) {
            mmkv.encode("last_weather_show", value)
        }

    var lastUploadEvent: Long
        get() = mmkv.decodeLong("last_upload_event", 0L)
        set(value) {
            mmkv.encode("last_upload_event", value)
        }

    /**
     * Defaults to 100 until a real level is stored.
     */
    var currentBatteryLevel: Int
        get() = mmkv.decodeInt("current_battery_level", 100)
        set(value) {
            mmkv.encode("current_battery_level", value)
        }

    /**
     * The default is far below any day count that refreshLocaleState computes for a past install
     * time. That makes the first refreshLocaleState call store the day count and zero both revenue
     * values.
     */
    var currentRevenueIndex: Long
        get() = mmkv.decodeLong("current_revenue_index", -9999999999L)
        set(value) {
            mmkv.encode("current_revenue_index", value)
        }

    var currentImpressionRevenue: Double
        get() = mmkv.decodeDouble("current_impression_revenue", 0.0)
        set(value) {
            mmkv.encode("current_impression_revenue", value)
        }

    /**
     * Stored under the key current_impression_city, but refreshLocaleState writes the locale's
     * country code into it.
     */
    var currentImpressionCountry: String
        get() = mmkv.decodeString("current_impression_city", "").toString()
        set(value) {
            mmkv.encode("current_impression_city", value)
        }

    /**
     * Reads "back" until another enter type is written.
     */
    var currentEnterType: String
        get() = mmkv.decodeString("current_enter_type", "back").toString()
        set(value) {
            mmkv.encode("current_enter_type", value)
        }

    /**
     * Reset to 0.0 by refreshLocaleState on a new install day or a country change.
     */
    var currentTotalRevenue: Double
        get() = mmkv.decodeDouble("current_total_revenue", 0.0)
        set(value) {
            mmkv.encode("current_total_revenue", value)
        }

    /**
     * Raw value behind userAdLimitState. Empty means not yet derived, so writing an empty string
     * makes the next userAdLimitState read do the lookup again.
     */
    var userAdLimit: String
        get() = mmkv.decodeString("user_ad_limit", "").toString()
        set(userAdLimit: String) {
            mmkv.encode("user_ad_limit", userAdLimit)
        }

    /**
     * Set from the config's click flag and false until then.
     */
    var isConfigClickArea: Boolean
        get() = mmkv.decodeBool("config_click_area", false)
        set(value) {
            mmkv.encode("config_click_area", value)
        }

    /**
     * Defaults to 999 and is overwritten by the config's loadOpen value.
     */
    var loadOpenTime: Long
        get() = mmkv.decodeLong("load_open_time", 999L)
        set(value) {
            mmkv.encode("load_open_time", value)
        }

    /**
     * False until written.
     */
    var isAppOutType: Boolean
        get() = mmkv.decodeBool("app_out_type", false)
        set(value) {
            mmkv.encode("app_out_type", value)
        }

    /**
     * Stored in minutes and returned in seconds. The default of 120 minutes reads as 7200.
     */
    val displayIntervalSeconds: Long get() {
        return mmkv.decodeLong("display_interval_minute", 120L) * 60
    }
    /**
     * Takes minutes; applyLocalBasicConfig passes the config's display value here.
     */
    fun setDisplayIntervalMinute(value: Long) {
        mmkv.encode("display_interval_minute", value)
    }

    /**
     * Uses the same minutes-to-seconds conversion, so the default of 30 reads as 1800.
     */
    val firstFuncSeconds: Long get() {
        return 60 * mmkv.decodeLong("first_func_time", 30L)
    }
    /**
     * Takes minutes and is fed from the config's func value.
     */
    fun setFirstFuncTime(value: Long) {
        mmkv.encode("first_func_time", value)
    }

    /**
     * Picks the value shown for memory and caches it in CleanApp.memorySize. More than 1800 seconds
     * after the last clean, a cached value of at least 62914560 is reused. Otherwise a new value
     * is drawn and also saved to currentMemorySize. Within 1800 seconds of a clean, only an empty
     * cache is filled. The return value is 0 in every case except the more-than-1800-seconds
     * branch.
     */
    fun resolveMemorySize(): Long {
        var memorySize = 0L
        // cleanMemoryTime is compared with TimeUtils.nowSeconds(), so it has to hold seconds. Its
        // default of 0 sends a device that was never cleaned into this branch.
        if (TimeUtils.nowSeconds() - cleanMemoryTime > 1800L) {
            // Values drawn by the recent-clean branch below are at most 62914559. Once 1800
            // seconds have passed, they fail this test and a larger value is drawn in their place.
            if (CleanApp.memorySize != 0L && CleanApp.memorySize >= 62914560L) {
                memorySize = CleanApp.memorySize
            } else {
                memorySize = if (masterShowPermission) {
                    // The sum of two draws in 0..1073741823 plus 1395864371 lies between
                    // 1395864371 and 3543348017. Converting each draw to Long before adding keeps
                    // the sum from overflowing Int.
                    Random().nextInt(1073741824).toLong() + 1395864371L + Random().nextInt(1073741824).toLong()
                } else {
                    // When masterShowPermission is false, the range is 419430400 to 1937768447.
                    Random().nextInt(1518338048).toLong() + 419430400L
                }
                CleanApp.memorySize = memorySize
                currentMemorySize = memorySize
            }
        } else {
            // Only an empty in-memory cache is filled. The cleanMemoryTime setter zeroes
            // CleanApp.memorySize, so after a clean this runs once and later calls keep the same
            // value.
            if (CleanApp.memorySize == 0L) {
                // The drawn value lies between 31457280 and 62914559.
                val nextLong = Random().nextInt(31457280).toLong() + 31457280L
                CleanApp.memorySize = nextLong
                currentMemorySize = nextLong
            }
        }
        return memorySize
    }

    /**
     * The default string is returned as it stands. randomAdPrices passes whatever is stored
     * straight to CommonUtils.toJsonObject, so a stored value must be in the form that method
     * accepts.
     */
    var googleRevenueLtv: String
        get() = mmkv.decodeString(
            "google_revenue_ltv",
            "eyJVUyI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJDQSI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJBVSI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJUSCI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJNWSI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJJTiI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJWTiI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJJRCI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJQSCI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJUVyI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJISyI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJTRyI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJLUiI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJKUCI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJTQSI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJBRSI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJCSCI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJRQSI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJLVyI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJCUiI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJNWCI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJDTCI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJDTyI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJBUiI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJQRSI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdLCJWRSI6WzEwMCwxMDAsMTAwLDEwMCwxMDBdfQo="
        ).toString()
        set(value) {
            mmkv.encode("google_revenue_ltv", value)
        }

    /** Reads the values listed for the device's country in [googleRevenueLtv]; empty when there are none. */
    val randomAdPrices: List<Double>
        get() {
            val list = ArrayList<Double>()
            val revenueLtv: String = googleRevenueLtv
            // An empty stored string skips parsing and yields an empty list.
            if (revenueLtv.isNotEmpty()) {
                val jsonObject = CommonUtils.toJsonObject(revenueLtv)
                // The key is the default locale's country code; for example, a locale of en_US
                // looks up "US". A locale without a country gives an empty code, which matches no
                // entry.
                val country = Locale.getDefault().country
                Logger.e("随机广告价值 默认国家 ${country}")
                // A missing key, a JSON null or a non-array value all leave the list empty.
                if (!jsonObject.isNull(country) && jsonObject[country] is JSONArray) {
                    val optJSONArray = jsonObject.getJSONArray(country)
                    val length = optJSONArray.length()
                    var i = 0
                    while (i < length) {
                        list.add(optJSONArray[i].toString().toDouble())
                        i++
                    }
                }
            }
            return list
        }

    /**
     * Defaults to a single comma rather than an empty string.
     */
    var notifyStorageIndex: String
        get() = mmkv.decodeString("notify_storage_index", ",").toString()
        set(value) {
            mmkv.encode("notify_storage_index", value)
        }

    /**
     * This and the next three counters are set back to their start values by refreshDateState on
     * each new day.
     */
    var newCurrentShow: Int
        get() = mmkv.decodeInt("new_current_show", 0)
        set(value) {
            mmkv.encode("new_current_show", value)
        }

    var newCurrentClick: Int
        get() = mmkv.decodeInt("new_current_click", 0)
        set(value) {
            mmkv.encode("new_current_click", value)
        }

    var newNotifyShow: Int
        get() = mmkv.decodeInt("new_notify_show", 0)
        set(value) {
            mmkv.encode("new_notify_show", value)
        }

    /**
     * Defaults to 1, and refreshDateState also resets it to 1 rather than 0.
     */
    var newNotifyClick: Int
        get() = mmkv.decodeInt("new_notify_click", 1)
        set(value) {
            mmkv.encode("new_notify_click", value)
        }

    /**
     * 服务器新缓存本地配置
     * */
    var localBasicConfig: String
        get() = mmkv.decodeString("local_basic_config", "").toString()
        /**
         * The setter is private, so only applyLocalBasicConfig writes this value, and only after
         * every key it found has been applied.
         */
        private set(value) {
            mmkv.encode("local_basic_config", value)
        }

    /**
     * 本地生效的新配置
     * */
    fun applyLocalBasicConfig(config: String) {
        val jsonObject = CommonUtils.toJsonObject(config)
        // When the parsed object has no keys, nothing is written, not even localBasicConfig.
        if (jsonObject.length() != 0) {
            // Each key is applied only when present and not JSON null, so absent keys keep their
            // stored values. A value that the getter cannot coerce throws a JSONException, which
            // skips the later updates and the final save.
            if (!jsonObject.isNull("click")) {
                isConfigClickArea = jsonObject.getBoolean("click")
            }
            if (!jsonObject.isNull("display")) {
                val display = jsonObject.getLong("display")
                // display is in minutes; displayIntervalSeconds later multiplies it by 60.
                setDisplayIntervalMinute(display)
            }
            if (!jsonObject.isNull("report")) {
                localReportApp = jsonObject.getBoolean("report")
            }
            if (!jsonObject.isNull("func")) {
                val functionTime = jsonObject.getLong("func")
                // func is also in minutes and is converted to seconds by firstFuncSeconds.
                setFirstFuncTime(functionTime)
            }
            if (!jsonObject.isNull("weather")) {
                isEnableWeather = jsonObject.getBoolean("weather")
            }
            if (!jsonObject.isNull("wInstall")) {
                // The six weather and resident interval values are stored exactly as given, with
                // no unit conversion.
                weatherInstallConfig = jsonObject.getLong("wInstall")
            }
            if (!jsonObject.isNull("wIntervalNotify")) {
                weatherIntervalNotifyConfig = jsonObject.getLong("wIntervalNotify")
            }
            if (!jsonObject.isNull("wIntervalHeads")) {
                weatherIntervalHeadsConfig = jsonObject.getLong("wIntervalHeads")
            }
            if (!jsonObject.isNull("rInstall")) {
                residentInstallConfig = jsonObject.getLong("rInstall")
            }
            if (!jsonObject.isNull("rIntervalNotify")) {
                residentIntervalNotifyConfig = jsonObject.getLong("rIntervalNotify")
            }
            if (!jsonObject.isNull("rIntervalHeads")) {
                residentIntervalHeadsConfig = jsonObject.getLong("rIntervalHeads")
            }
            if (!jsonObject.isNull("userPlan")) {
                val userPlan = jsonObject.getString("userPlan")
                // An empty plan or "AB" keeps the stored plan. Any other plan is written to both
                // userPlan and admobUserPlan before EventLogger.sendAccessAdProperty is called.
                if (userPlan.isNotEmpty() && userPlan != "AB") {
                    AppPrefs.userPlan = userPlan
                    AppPrefs.admobUserPlan = userPlan
                    EventLogger.sendAccessAdProperty()
                }
            }
            if (!jsonObject.isNull("openPlan")) {
                val openPlan = jsonObject.getString("openPlan")
                // The check runs before uppercasing. The literal "ABC" is skipped, while "abc"
                // passes and is stored as "ABC"; "b" is stored as "B".
                if (openPlan.isNotEmpty() && openPlan != "ABC") {
                    val upperCase = openPlan.uppercase()
                    openTestPlan = upperCase
                }
            }
            if (!jsonObject.isNull("functionPlan")) {
                val functionPlan = jsonObject.getString("functionPlan")
                // Same pattern as openPlan: an empty value or "AB" is skipped, and anything else
                // is stored uppercased, for example "a" as "A".
                if (functionPlan.isNotEmpty() && functionPlan != "AB") {
                    val upperCase = functionPlan.uppercase()
                    functionTestPlan = upperCase
                }
            }

            if (!jsonObject.isNull("loadOpen")) {
                // Replaces the default of 999 in loadOpenTime.
                loadOpenTime = jsonObject.getLong("loadOpen")
            }
            if (!jsonObject.isNull("weather")) {
                isEnableWeather = jsonObject.getBoolean("weather")
            }
            // Saved last, so the raw string is stored only when every present key was applied
            // without an exception.
            localBasicConfig = config
        }
    }

    /**
     * False until the config's report flag sets it.
     */
    var localReportApp: Boolean
        get() = mmkv.decodeBool("local_report_app", false)
        set(value) {
            mmkv.encode("local_report_app", value)
        }

    /**
     * Defaults to true. It chooses the larger range in resolveMemorySize.
     */
    var masterShowPermission: Boolean
        get() = mmkv.decodeBool("master_show_permission", true)
        set(value) {
            mmkv.encode("master_show_permission", value)
        }

    fun refreshDateState() {
        // Both stamps are taken fresh on each call, while currentDay and currentHour hold the last
        // values seen.
        val today = TimeUtils.formatNow("yyyyMMdd")
        val hour = TimeUtils.formatNow("yyyyMMddHH")
        // On a new day, show and click counts return to 0, notify clicks to 1, and the location
        // flag to true.
        if (currentDay != today) {
            currentDay = today
            newCurrentClick = 0
            newCurrentShow = 0
            newNotifyClick = 1
            newNotifyShow = 0
            isNewCurrentLocation = true
        }
        // The hour stamp includes the date, so the same hour on a different day still counts as a
        // change.
        if (currentHour != hour) {
            currentHour = hour
            isNewLogStart = false
        }
        // Revenue state is checked on every call, not only when the day changes.
        refreshLocaleState()
    }

    /**
     * Works like currentDay at hour resolution: the first read saves the current yyyyMMddHH stamp
     * and returns it.
     */
    private var currentHour: String
        get() = mmkv.decodeString("current_hour", "").toString().ifEmpty {
            TimeUtils.formatNow("yyyyMMddHH").also {
                mmkv.encode("current_hour", it)
            }
        }
        set(value) {
            mmkv.encode("current_hour", value)
        }

    /**
     * Cleared by refreshDateState whenever the hour stamp changes.
     */
    var isNewLogStart: Boolean
        get() = mmkv.decodeBool("new_is_log_start", false)
        set(value) {
            mmkv.encode("new_is_log_start", value)
        }

    /** Weather heads interval (`weather_interval_heads_config`); default 21600. */
    var weatherIntervalHeadsConfig: Long
        get() = mmkv.decodeLong("weather_interval_heads_config", 21600L)
        set(value) {
            mmkv.encode("weather_interval_heads_config", value)
        }

    /** Weather notification interval (`weather_interval_notify_config`); default 600. */
    var weatherIntervalNotifyConfig: Long
        get() = mmkv.decodeLong("weather_interval_notify_config", 600L)
        set(value) {
            mmkv.encode("weather_interval_notify_config", value)
        }

    /** Weather-module switch (`is_enable_weather`); defaults on. */
    var isEnableWeather: Boolean
        get() = mmkv.decodeBool("is_enable_weather", true)
        set(value) {
            mmkv.encode("is_enable_weather", value)
        }

    /**
     * Reads 0 until the first heads display time is stored.
     */
    var weatherShowHeads: Long
        get() = mmkv.decodeLong("weather_show_heads", 0L)
        set(value) {
            mmkv.encode("weather_show_heads", value)
        }

    /**
     * Today's stored weather; otherwise, once today's random time has passed, a freshly loaded one,
     * else yesterday's stored weather or an empty bean.
     */
    val weatherInfo: WeatherBean
        get() {
            // currentWeatherInfo reads the key for today's date, so a bean stored yesterday is not
            // found here.
            if (currentWeatherInfo.isNotEmpty()) {
                Logger.l("the current day is weather is exit")
                // A new ObjectMapper is created for each read. A stored string that does not fit
                // WeatherBean makes readValue throw out of the getter.
                return ObjectMapper().readValue(
                    currentWeatherInfo,
                    WeatherBean::class.java
                )
            }
            // The stored random hour is 1..3, so today's threshold falls between 01:00:00 and
            // 03:59:59.
            val instance = Calendar.getInstance()
            instance.time = Date()
            instance[Calendar.HOUR_OF_DAY] = weatherRandomHour
            instance[Calendar.MINUTE] = weatherRandomMinute
            instance[Calendar.SECOND] = weatherRandomSecond
            val time = instance.time
            Logger.l("the yesterday ${time.before(Date())} ${time.time} ${Date().time} is weather is exit $weatherRandomHour $weatherRandomMinute $weatherRandomSecond")
            // A fetch needs both conditions: today's random time has passed, and more than 120
            // seconds have gone since first install. For example, at 02:30 with a stored time of
            // 01:10:05 and an install a day old, it fetches.
            if (time.before(Date()) && TimeUtils.nowSeconds() - CommonUtils.firstInstallSeconds > 120L) {
                Logger.l("the current day is weather is not exit $weatherRandomHour $weatherRandomMinute $weatherRandomSecond")
                var weatherBean = WeatherBean()
                NotifyHelper.loadWeather {
                    if (it != null) {
                        weatherBean = it
                    }
                }
                // Returned right after loadWeather is called. It holds the loaded bean only if
                // the callback has already run by then; otherwise it is the empty bean.
                return weatherBean
            }
            // Before today's random time, or within 120 seconds of install, yesterday's dated
            // entry is used instead.
            val lastWeatherInfo = mmkv.decodeString(
                "current_weather_info_${TimeUtils.getYesterdayByTime("yyyyMMdd")}",
                ""
            ).toString()
            if (lastWeatherInfo.isNotEmpty()) {
                Logger.l("the yesterday  is weather is exit $weatherRandomHour $weatherRandomMinute $weatherRandomSecond")
                return ObjectMapper().readValue(lastWeatherInfo, WeatherBean::class.java)
            }
            Logger.l("the yesterday  is weather is not exit $weatherRandomHour $weatherRandomMinute $weatherRandomSecond")
            return WeatherBean()
        }

    var weatherRandomHour: Int
        get() {
            // -1 marks "never drawn". The first read draws 1, 2 or 3 and saves it, so every later
            // day uses the same hour.
            var hour = mmkv.decodeInt("weather_random_hour", -1)
            if (hour == -1) {
                hour = Random().nextInt(3) + 1
                mmkv.encode("weather_random_hour", hour)
            }
            return hour
        }
        set(value) {
            mmkv.encode("weather_random_hour", value)
        }

    var weatherRandomMinute: Int
        get() {
            // Drawn once in 0..59 and saved. Writing -1 through the setter makes the next read
            // draw again.
            var minute = mmkv.decodeInt("weather_random_minute", -1)
            if (minute == -1) {
                minute = Random().nextInt(60)
                mmkv.encode("weather_random_minute", minute)
            }
            return minute
        }
        set(value) {
            mmkv.encode("weather_random_minute", value)
        }

    var weatherRandomSecond: Int
        get() {
            // Drawn once in 0..59 like the minute, and reused every day after that.
            var second = mmkv.decodeInt("weather_random_second", -1)
            if (second == -1) {
                second = Random().nextInt(60)
                mmkv.encode("weather_random_second", second)
            }
            return second
        }
        set(value) {
            mmkv.encode("weather_random_second", value)
        }

    /**
     * The four referrer and install timestamps are in seconds and read 0 until stored.
     */
    var referrerClickTimestampSeconds: Long
        get() = mmkv.decodeLong("referrer_click_timestamp_seconds", 0L)
        set(value) {
            mmkv.encode("referrer_click_timestamp_seconds", value)
        }

    var installBeginTimestampSeconds: Long
        get() = mmkv.decodeLong("install_begin_timestamp_seconds", 0L)
        set(value) {
            mmkv.encode("install_begin_timestamp_seconds", value)
        }

    var referrerClickTimestampServerSeconds: Long
        get() = mmkv.decodeLong("referrer_click_timestamp_server_seconds", 0L)
        set(value) {
            mmkv.encode("referrer_click_timestamp_server_seconds", value)
        }

    var installBeginTimestampServerSeconds: Long
        get() = mmkv.decodeLong("install_begin_timestamp_server_seconds", 0L)
        set(value) {
            mmkv.encode("install_begin_timestamp_server_seconds", value)
        }

    var functionTestPlan: String
        get() {
            // nextInt(200) < 100 splits the draw evenly: 0..99 gives "A" and 100..199 gives "B".
            // The result is drawn once and saved, so it stays fixed unless the config overwrites
            // it.
            var plan = mmkv.decodeString("function_test_plan", "").toString()
            if (plan.isEmpty()) {
                plan = if (Random().nextInt(200) < 100) {
                    "A"
                } else {
                    "B"
                }
                Logger.e("function_test_plan->$plan  当前功能提醒方案")
                mmkv.encode("function_test_plan", plan)
            }
            return plan
        }
        set(value) {
            mmkv.encode("function_test_plan", value)
        }

    var openTestPlan: String
        get() {
            var plan = mmkv.decodeString("open_test_plan", "").toString()
            if (plan.isEmpty()) {
                // Three equal bands of 100: 0..99 gives "A", 100..199 gives "B" and 200..299 gives
                // "C". The result is saved after the first draw.
                val nextInt = Random().nextInt(300)
                plan = if (nextInt < 100) {
                    "A"
                } else if (nextInt < 200) {
                    "B"
                } else {
                    "C"
                }
                Logger.e("open_test_plan->$plan  当前open方案")
                mmkv.encode("open_test_plan", plan)
            }
            return plan
        }
        set(value) {
            mmkv.encode("open_test_plan", value)
        }

    /**
     * Removes the per-day keys of the 101 days up to yesterday, including the hourly
     * `is_log_start_` keys (hours 00..24) of each day.
     */
    fun clearOldCacheAsync() {
        // Launched in a new IO-dispatched scope whose job is not kept, so the call returns at once
        // and removal continues in the background.
        CoroutineScope(Dispatchers.IO).launch {
            // Starting at now minus 86400 seconds leaves today's keys in place; each step of the
            // loop goes one further day back.
            val timestamp = TimeUtils.nowSeconds() - 86400L
            for (i in 0..100) {
                // i * 86400 is an Int, but at most 8640000, so it cannot overflow before being
                // subtracted from the Long.
                val formatYesterday = TimeUtils.formatUnixSeconds(timestamp - (i * 86400), "yyyyMMdd")
                mmkv.remove("current_click_$formatYesterday")
                mmkv.remove("current_show_$formatYesterday")
                mmkv.remove("current_weather_info_$formatYesterday")
                mmkv.remove("notify_click_$formatYesterday")
                mmkv.remove("current_location_$formatYesterday")
                mmkv.remove("is_log_start_$formatYesterday")
                for (hourIndex in 0..24) {
                    // Pads the hour to two digits, for example 7 becomes "07", to form the hourly
                    // key suffix.
                    val hour = String.format("%02d", hourIndex)
                    mmkv.remove("is_log_start_$formatYesterday$hour")
                }
                // Synced once per day's batch, so each day's removals are written out before the
                // next day is processed.
                mmkv.sync()
            }
        }
    }

    /**
     * Resets the revenue counters when the number of days since install or the device's
     * locale country has changed.
     */
    fun refreshLocaleState() {
        // Whole days since first install, by integer division of milliseconds. For example, 36
        // hours gives 1, so the reset happens at each full day boundary counted from install, not
        // at midnight.
        val elapsedDaysSinceInstall = (TimeUtils.nowMillis() - CommonUtils.firstInstallTime) / 86400000L
        if (elapsedDaysSinceInstall != currentRevenueIndex) {
            currentRevenueIndex = elapsedDaysSinceInstall
            currentImpressionRevenue = 0.0
            currentTotalRevenue = 0.0
        }
        // Locale.getDefault() can change while the app runs, so comparing it on each call catches
        // a switch of country.
        val deviceCountry = Locale.getDefault().country
        // The stored country defaults to "", so the first call with a non-empty country also
        // resets the revenue values.
        if (deviceCountry != currentImpressionCountry) {
            currentImpressionCountry = deviceCountry
            currentTotalRevenue = 0.0
            currentImpressionRevenue = 0.0
        }
    }

    /**
     * The activity timestamps below read 0 until their first write.
     */
    var activityFunctionTime: Long
        get() = mmkv.decodeLong("activity_function_time", 0L)
        set(value) {
            mmkv.encode("activity_function_time", value)
        }

    var activitySplashAdmobTime: Long
        get() = mmkv.decodeLong("activity_splash_admob_time", 0L)
        set(value) {
            mmkv.encode("activity_splash_admob_time", value)
        }

    var activitySplashTime: Long
        get() = mmkv.decodeLong("activity_splash_time", 0L)
        set(value) {
            mmkv.encode("activity_splash_time", value)
        }

    /**
     * Defaults to 3600 and is set from the config's wInstall value.
     */
    var weatherInstallConfig: Long
        get() = mmkv.decodeLong("weather_install_config", 3600L)
        set(value) {
            mmkv.encode("weather_install_config", value)
        }

    /**
     * Defaults to 3000 and is set from the config's rInstall value.
     */
    var residentInstallConfig: Long
        get() = mmkv.decodeLong("resident_install_config", 3000L)
        set(value) {
            mmkv.encode("resident_install_config", value)
        }

    /**
     * Defaults to 600 and is set from the config's rIntervalNotify value.
     */
    var residentIntervalNotifyConfig: Long
        get() = mmkv.decodeLong("resident_interval_notify_config", 600L)
        set(value) {
            mmkv.encode("resident_interval_notify_config", value)
        }

    /** Resident heads interval (`resident_interval_heads_config`); default 7200. */
    var residentIntervalHeadsConfig: Long
        get() = mmkv.decodeLong("resident_interval_heads_config", 7200L)
        set(value) {
            mmkv.encode("resident_interval_heads_config", value)
        }

    /**
     * Reads 0 until the first resident heads display time is stored.
     */
    var residentShowHeads: Long
        get() = mmkv.decodeLong("resident_show_heads", 0L)
        set(value) {
            mmkv.encode("resident_show_heads", value)
        }

    /**
     * Written by resolveMemorySize when it draws a value, and zeroed by the cleanMemoryTime
     * setter.
     */
    var currentMemorySize: Long
        get() = mmkv.decodeLong("current_memory_size", 0L)
        set(value) {
            mmkv.encode("current_memory_size", value)
        }

    /**
     * Written only with 0 by the cleanMemoryTime setter in this object.
     */
    fun setMainMemorySize(value: Long) {
        mmkv.encode("main_memory_size", value)
    }

    /**
     * In-memory only and empty after each process start.
     */
    var currentSource: String = ""

    /** Keys of the pictures chosen for deletion, handed from the picker to the clean screen. */
    fun getPendingKeys(): MutableList<String> = cachedList.toMutableList()

    /**
     * Stores the given list itself, not a copy, while getPendingKeys hands out a new mutable copy.
     * Changes made to that copy do not reach cachedList.
     */
    fun setPendingKeys(keys: List<String>) {
        cachedList = keys
    }

    /**
     * Same as assigning cleanMemoryTime, so it also zeroes the cached memory sizes.
     * resolveMemorySize compares this time with nowSeconds, so pass seconds.
     */
    fun resetCleanMemory(time: Long) {
        cleanMemoryTime = time
    }
    }
}
