package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.melbetor.clean.master.R
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.melbetor.clean.master.application.CleanApp
import com.melbetor.clean.master.system.CancelReceiver
import com.melbetor.clean.master.ui.activity.StartupActivity
import com.melbetor.clean.master.ui.dialog.BBatteryDialog
import com.melbetor.clean.master.ui.dialog.BBoosterDialog
import com.melbetor.clean.master.ui.dialog.BCleanDialog
import com.melbetor.clean.master.ui.dialog.BCpuDialog
import com.melbetor.clean.master.ui.dialog.FullDialog
import com.melbetor.clean.master.ui.dialog.TopDialog
import com.melbetor.clean.master.ui.dialog.WeatherDialog

import java.io.Serializable
import java.util.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.math.abs

object NotifyHelper {

    fun notifyBattery(context: Context) {
        val infoMap = getBatteryInfo(context)
        if (infoMap.isNotEmpty() && checkAndUpdateLastTime()) {
            val notifyData = NotifyData(10006)
            notifyData.title = context.getString(R.string.app_name)
            notifyData.type = 2
            val requestMap: MutableMap<String, Any> = mutableMapOf("url" to "battery", "source" to "1")
            val currentKey = infoMap["type"].toString()
            when (currentKey) {
                "70%", "50%", "30%" -> {
                    notifyData.action = context.getString(R.string.button_battery_default)
                    notifyData.content = context.getString(R.string.battery_content_default)
                    notifyData.icon = R.mipmap.icon_battery_default
                }

                else -> {
                    notifyData.action = context.getString(R.string.button_battery_low)
                    notifyData.content = context.getString(R.string.battery_content_low, currentKey).htmlToCharSequence()
                    notifyData.icon = R.mipmap.icon_battery_low
                }
            }
            requestMap["eventFb"] = mutableMapOf(
                "click_bat_notification" to mutableMapOf("class" to currentKey),
                "click_all" to mutableMapOf("class" to "5")
            )
            notifyData.request = requestMap
            notifyData.event = "5"
            EventLogger.launchMapEvent("call_bat_notification", mutableMapOf("class" to currentKey), true)
            EventLogger.launchMapEvent("call_all", mutableMapOf("class" to "5"), true)
            val eventName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "call_11_notification"
            } else {
                "call_10_notification"
            }
            EventLogger.launchMapEvent(eventName, mutableMapOf("class" to Build.VERSION.RELEASE))
            EventLogger.launchMapEvent("call_notification_" + Build.MANUFACTURER, null, false)
            postNotification(context, notifyData)
            AppPrefs.notifyLastBatteryShow = nowSeconds()
        }
    }

    fun notifyCharge(context: Context) {
        if (canNotifyCharge()) {
            if (!checkAndUpdateLastTime()) {
                return
            }
            val notifyData = NotifyData(10003)
            notifyData.title = context.getString(R.string.app_name)
            notifyData.type = 1
            notifyData.icon = R.mipmap.charge_top
            notifyData.content = context.getString(R.string.charge_content)
            notifyData.action = context.getString(R.string.charge_button)
            notifyData.request = mutableMapOf(
                "url" to "battery",
                "source" to "1",
                "eventFb" to mutableMapOf(
                    "click_cha_notification" to mutableMapOf<String, Any>(),
                    "click_all" to mutableMapOf("class" to "3")
                )
            )
            notifyData.event = "3"
            EventLogger.launchMapEvent("call_cha_notification", null, true)
            EventLogger.launchMapEvent("call_all", mutableMapOf("class" to "3"), true)
            val eventName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "call_11_notification"
            } else {
                "call_10_notification"
            }
            EventLogger.launchMapEvent(eventName, mutableMapOf("class" to Build.VERSION.RELEASE))
            EventLogger.launchMapEvent("call_notification_" + Build.MANUFACTURER, null, false)
            postNotification(context, notifyData)
            AppPrefs.notifyLastChargeShow = nowSeconds()
        }
    }

    fun checkAndNotify(context: Context) {
        Logger.log("check function")
        if (canNotifyFunction() && checkAndUpdateLastTime()) {
            val position = AppPrefs.notifyLastFuncPosition
            val notifyData = NotifyData(10001)
            notifyData.title = context.getString(R.string.app_name)
            val requestMap = mutableMapOf<String, Any>("source" to "1")
            if (AppPrefs.functionTestPlan == "A") {
                notifyData.type = 3
                when (position % 4) {
                    0 -> {
                        notifyData.content = context.getString(R.string.function_booster_content).htmlToCharSequence()
                        notifyData.action = context.getString(R.string.function_booster_button)
                        notifyData.icon = R.mipmap.icon_full_booster
                        requestMap["url"] = "booster"
                        requestMap["eventFb"] = mutableMapOf(
                            "click_notification" to mutableMapOf("class" to "2"),
                            "click_all" to mutableMapOf("class" to "1")
                        )
                        EventLogger.launchMapEvent("call_notification", mutableMapOf("class" to "2"), true)
                    }

                    1 -> {
                        notifyData.content = context.getString(R.string.function_clean_content).htmlToCharSequence()
                        notifyData.action = context.getString(R.string.function_clean_button)
                        notifyData.icon = R.mipmap.icon_full_clean
                        requestMap["url"] = "clean"
                        requestMap["eventFb"] = mutableMapOf(
                            "click_notification" to mutableMapOf("class" to "1"),
                            "click_all" to mutableMapOf("class" to "1")

                        )
                        EventLogger.launchMapEvent("call_notification", mutableMapOf("class" to "1"), true)
                    }

                    2 -> {
                        notifyData.content = context.getString(R.string.function_cpu_content).htmlToCharSequence()
                        notifyData.action = context.getString(R.string.function_cpu_button)
                        notifyData.icon = R.mipmap.icon_full_cpu

                        requestMap["url"] = "cpu"
                        requestMap["eventFb"] = mutableMapOf(
                            "click_notification" to mutableMapOf("class" to "4"),
                            "click_all" to mutableMapOf("class" to "1")
                        )
                        EventLogger.launchMapEvent("call_notification", mutableMapOf("class" to "4"), true)
                    }

                    else -> {
                        notifyData.content = context.getString(R.string.function_battery_content).htmlToCharSequence()
                        notifyData.action = context.getString(R.string.function_battery_button)
                        notifyData.icon = R.mipmap.icon_full_battery
                        requestMap["url"] = "battery"
                        requestMap["eventFb"] = mutableMapOf(
                            "click_notification" to mutableMapOf("class" to "3"),
                            "click_all" to mutableMapOf("class" to "1")
                        )
                        EventLogger.launchMapEvent("call_notification", mutableMapOf("class" to "3"), true)

                    }
                }
            } else {
                when (position % 4) {
                    0 -> {
                        notifyData.type = 5
                        notifyData.content = context.getString(R.string.notify_booster_content_b, "${55 + Random().nextInt(30)}%").htmlToCharSequence()
                        notifyData.action = context.getString(R.string.notify_booster_action_b)
                        requestMap["url"] = "booster"
                        requestMap["eventFb"] = mutableMapOf(
                            "click_notification" to mutableMapOf("class" to "2"),
                            "click_all" to mutableMapOf("class" to "1")
                        )
                        EventLogger.launchMapEvent("call_notification", mutableMapOf("class" to "2"), true)
                    }

                    1 -> {
                        notifyData.type = 6
                        notifyData.content = context.getString(R.string.notify_clean_content_b, "${240 + Random().nextInt(480)}").htmlToCharSequence()
                        notifyData.action = context.getString(R.string.notify_clean_action_b)
                        requestMap["url"] = "clean"
                        requestMap["eventFb"] = mutableMapOf(
                            "click_notification" to mutableMapOf("class" to "1"),
                            "click_all" to mutableMapOf("class" to "1")
                        )
                        EventLogger.launchMapEvent("call_notification", mutableMapOf("class" to "1"), true)
                    }

                    2 -> {
                        notifyData.type = 7
                        notifyData.content = context.getString(R.string.notify_cpu_content_b, "${30 + Random().nextInt(18)}").htmlToCharSequence()
                        notifyData.action = context.getString(R.string.notify_cpu_action_b)
                        requestMap["url"] = "cpu"
                        requestMap["eventFb"] = mutableMapOf(
                            "click_notification" to mutableMapOf("class" to "4"),
                            "click_all" to mutableMapOf("class" to "1")
                        )
                        EventLogger.launchMapEvent("call_notification", mutableMapOf("class" to "4"), true)
                    }

                    else -> {
                        notifyData.type = 8
                        notifyData.content = context.getString(R.string.notify_battery_content_b, "${8 + Random().nextInt(10)}").htmlToCharSequence()
                        notifyData.action = context.getString(R.string.notify_battery_action_b)
                        requestMap["url"] = "battery"
                        requestMap["eventFb"] = mutableMapOf(
                            "click_notification" to mutableMapOf("class" to "3"),
                            "click_all" to mutableMapOf("class" to "1")
                        )
                        EventLogger.launchMapEvent("call_notification", mutableMapOf("class" to "3"), true)

                    }
                }
            }
            notifyData.request = requestMap
            notifyData.event = "1"
            EventLogger.launchMapEvent("call_all", mutableMapOf("class" to "1"), true)
            val eventName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "call_11_notification"
            } else {
                "call_10_notification"
            }
            EventLogger.launchMapEvent(eventName, mutableMapOf("class" to Build.VERSION.RELEASE))
            EventLogger.launchMapEvent("call_notification_" + Build.MANUFACTURER, null, false)
            postNotification(context, notifyData)
            AppPrefs.notifyLastFuncPosition = position + 1
            AppPrefs.notifyLastFuncShow = nowSeconds()

        } else {
            Logger.log("check picture")

            val change = getPictureChangeCount(context)
            if (change != 0 && checkAndUpdateLastTime()) {
                val notifyData = NotifyData(10004)
                notifyData.title = context.getString(R.string.app_name)
                notifyData.type = 2
                notifyData.action = context.getString(R.string.button_clean)
                var classType = "2"
                val requestMap = mutableMapOf<String, Any>(
                    "url" to "clean",
                    "source" to "1"
                )
                if (change > 0) {
                    classType = "1"
                    requestMap["eventFb"] = mutableMapOf(
                        "click_pho_notification" to mutableMapOf("class" to classType),
                        "click_all" to mutableMapOf("class" to "4")
                    )
                    notifyData.icon = R.mipmap.icon_picture_add
                    notifyData.content = context.getString(R.string.picture_add, change.toString()).htmlToCharSequence()
                } else {
                    requestMap["eventFb"] = mutableMapOf(
                        "click_pho_notification" to mutableMapOf("class" to classType),
                        "click_all" to mutableMapOf("class" to "4")
                    )
                    notifyData.icon = R.mipmap.icon_picture_remove
                    notifyData.content = context.getString(R.string.picture_delete, (-1 * change).toString()).htmlToCharSequence()
                }
                notifyData.request = requestMap
                notifyData.event = "4"
                EventLogger.launchMapEvent("call_pho_notification", mutableMapOf("class" to classType), true)
                EventLogger.launchMapEvent("call_all", mutableMapOf("class" to "4"), true)
                val eventName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    "call_11_notification"
                } else {
                    "call_10_notification"
                }
                EventLogger.launchMapEvent(eventName, mutableMapOf("class" to Build.VERSION.RELEASE))
                EventLogger.launchMapEvent("call_notification_" + Build.MANUFACTURER, null, false)
                postNotification(context, notifyData)
                AppPrefs.notifyLastPictureCount = AppPrefs.notifyLastPictureCount + change
                AppPrefs.notifyLastPictureShow = nowSeconds()
            } else {
                Logger.log("check storage")

                val infoMap = getStorageInfo()
                if (infoMap.isNotEmpty() && checkAndUpdateLastTime()) {
                    val notifyData = NotifyData(10005)
                    notifyData.title = context.getString(R.string.app_name)
                    notifyData.type = 2
                    notifyData.action = context.getString(R.string.button_clean)
                    val requestMap: MutableMap<String, Any> = mutableMapOf(
                        "url" to "clean",
                        "source" to "1",
                        "currentSize" to infoMap["currentSize"].toString()
                    )
                    notifyData.icon = R.mipmap.icon_storage
                    notifyData.content = context.getString(R.string.storage_content, (infoMap["increaseSize"].toString().toLong()).formatFileSize()).htmlToCharSequence()
                    val countType = infoMap["index"].toString().toLong() * 25
                    requestMap["eventFb"] = mutableMapOf(
                        "click_save_notification" to mutableMapOf("class" to countType.toString()),
                        "click_all" to mutableMapOf("class" to "6")
                    )
                    notifyData.request = requestMap
                    notifyData.event = "6"
                    EventLogger.launchMapEvent("call_save_notification", mutableMapOf("class" to countType.toString()), true)
                    EventLogger.launchMapEvent("call_all", mutableMapOf("class" to "6"), true)
                    val eventName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        "call_11_notification"
                    } else {
                        "call_10_notification"
                    }
                    EventLogger.launchMapEvent(eventName, mutableMapOf("class" to Build.VERSION.RELEASE))
                    EventLogger.launchMapEvent("call_notification_" + Build.MANUFACTURER, null, false)
                    AppPrefs.notifyStorageIndex = AppPrefs.notifyStorageIndex + (infoMap["index"]) + ","
                    AppPrefs.notifyLastStorageShow = nowSeconds()
                    postNotification(context, notifyData)
                } else {
                    Logger.log("check weather")

                    notifyWeather(context)
                }
            }
        }
    }

    fun notifyInstall(context: Context, type: String) {
        if (canNotifyInstall()) {
            if (!checkAndUpdateLastTime()) {
                return
            }
            AppPrefs.notifyLastInstallShow = nowSeconds()
            val notifyData = NotifyData(10002)
            notifyData.title = context.getString(R.string.app_name)
            notifyData.type = 1
            notifyData.icon = R.mipmap.install_top
            notifyData.content = context.getString(R.string.install_content)
            notifyData.action = context.getString(R.string.install_button)
            notifyData.request = mutableMapOf(
                "url" to "clean",
                "source" to "1",
                "eventFb" to mutableMapOf(
                    "click_ins_notification" to mutableMapOf("class" to type),
                    "click_all" to mutableMapOf("class" to "2")
                )
            )
            notifyData.event = "2"
            EventLogger.launchMapEvent("call_ins_notification", mutableMapOf("class" to type), true)
            EventLogger.launchMapEvent("call_all", mutableMapOf("class" to "2"), true)
            val eventName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "call_11_notification"
            } else {
                "call_10_notification"
            }
            EventLogger.launchMapEvent(eventName, mutableMapOf("class" to Build.VERSION.RELEASE))
            EventLogger.launchMapEvent("call_notification_" + Build.MANUFACTURER, null, false)
            postNotification(context, notifyData)
        }
    }

    fun isUserCategoryA(): Boolean {
        return AppPrefs.currentUserPlan == "user_category_a"
    }

    fun isNewUserEligible(): Boolean {
        return AppPrefs.currentUserPlan == "user_category_a" &&
                nowSeconds() - CommonUtils.firstInstallSeconds > AppPrefs.firstFuncSeconds
    }

    fun getBatteryInfo(context: Context): Map<String, Any> {
        if (!isStatusSatisfied()) {
            Logger.log("battery:the current status is not Satisfy")
            return mutableMapOf()
        }
        if (nowSeconds() - AppPrefs.notifyLastBatteryShow < 60) {
            Logger.log("battery:the last display show time is not Satisfy")
            return mutableMapOf()
        }
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = context.registerReceiver(null, ifilter)

        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        val level: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale: Int? = batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val batteryPct = level?.times(100)?.div(scale!!)

        if (isCharging) {
            Logger.log("battery:currently charging, not satisfied")
            return mutableMapOf()
        }

        var lastBattery = AppPrefs.currentBatteryLevel
        val currentBatteryLevel = batteryPct!!
        if (currentBatteryLevel > lastBattery) {
            AppPrefs.currentBatteryLevel = 100
            lastBattery = 100
        }
        AppPrefs.currentBatteryLevel = batteryPct
        return when {
            lastBattery > 70 && currentBatteryLevel in 51..70 -> {
                mutableMapOf("currentBattery" to currentBatteryLevel, "type" to "70%")
            }

            lastBattery > 50 && currentBatteryLevel in 31..50 -> {
                mutableMapOf("currentBattery" to currentBatteryLevel, "type" to "50%")
            }

            lastBattery > 30 && currentBatteryLevel in 21..30 -> {
                mutableMapOf("currentBattery" to currentBatteryLevel, "type" to "30%")
            }

            lastBattery > 20 && currentBatteryLevel in 11..20 -> {
                mutableMapOf("currentBattery" to currentBatteryLevel, "type" to "20%")
            }

            lastBattery > 10 && currentBatteryLevel in 0..10 -> {
                mutableMapOf("currentBattery" to currentBatteryLevel, "type" to "10%")
            }

            else -> {
                Logger.log("battery：Currently not satisfied, save power $lastBattery $currentBatteryLevel")
                mutableMapOf()
            }
        }
    }

    fun canNotifyCharge(): Boolean {
        if (!isStatusSatisfied()) {
            Logger.log("charge:the current status is not Satisfy")
            return false
        }
        if (nowSeconds() - AppPrefs.notifyLastChargeShow < 60) {
            Logger.log("charge:the last display show time is not Satisfy")
            return false
        }
        return true
    }

    fun canNotifyFunction(): Boolean {
        if (!isStatusSatisfied()) {
            Logger.log("function:the current status is not Satisfy")
            return false
        }
        if (nowSeconds() - AppPrefs.notifyLastFuncShow < AppPrefs.displayIntervalSeconds) {
            Logger.log("function:the last display show time is not Satisfy")
            return false
        }
        return true
    }

    fun canNotifyInstall(): Boolean {
        if (!isStatusSatisfied()) {
            Logger.log("install:the current status is not Satisfy")
            return false
        }
        if (nowSeconds() - AppPrefs.notifyLastInstallShow < 60) {
            Logger.log("install:the last display show time is not Satisfy")
            return false
        }
        return true
    }

    fun getPictureChangeCount(context: Context): Int {
        if (AppPrefs.notifyLastPictureCount == -1) {
            if (!CommonUtils.lacksStoragePermission(context)) {
                AppPrefs.notifyLastPictureCount = JunkScanner.countPublicImages()
            }
            return 0
        }
        if (!isStatusSatisfied()) {
            Logger.log("picture:the current status is not Satisfy")
            return 0
        }
        if (nowSeconds() - AppPrefs.notifyLastPictureShow < 10 * 60) {
            Logger.log("picture:the last display show time is not Satisfy")
            return 0
        }
        val current = JunkScanner.countPublicImages()
        if (current == AppPrefs.notifyLastPictureCount) {
            Logger.log("picture:the current picture is not Change")
            return 0
        }
        return (current - AppPrefs.notifyLastPictureCount)
    }

    fun getStorageInfo(): Map<String, Any> {
        if (AppPrefs.notifyLastStorageSize == 0L) {
            AppPrefs.notifyLastStorageSize = CommonUtils.getUsedStorageSize()
            return mutableMapOf()
        }
        val currentSize = CommonUtils.getUsedStorageSize()
        Logger.log("storage: last recode ${AppPrefs.notifyLastStorageSize.formatMegabytes()} current ${currentSize.formatMegabytes()}")
        if (!isStatusSatisfied()) {
            Logger.log("storage:the current status is not Satisfy")
            return mutableMapOf()
        }
        if (nowSeconds() - AppPrefs.notifyLastStorageShow < 10 * 60) {
            Logger.log("storage:the last display show time is not Satisfy")
            return mutableMapOf()
        }

        val increaseSize = (currentSize - AppPrefs.notifyLastStorageSize)
        // one step per 25 MB of growth; each step is reported only once
        val count = increaseSize / (25 * 1024 * 1024)
        return if ((count > 0) && !AppPrefs.notifyStorageIndex.contains(",$count,")) {
            mutableMapOf("currentSize" to currentSize, "increaseSize" to increaseSize, "index" to count)
        } else {
            mutableMapOf()
        }
    }

    fun canNotifyWeather(): Boolean {
        if (!isStatusSatisfied()) {
            Logger.log("weather:the current status is not Satisfy")
            return false
        }
        if (nowSeconds() - AppPrefs.lastWeatherShow < 60 * 60) {
            Logger.log("weather:the last display show time is not Satisfy ${AppPrefs.lastWeatherShow.formatUnixSecondsAsDateTime()}")
            return false
        }
        return true
    }

    fun checkAndUpdateLastTime(): Boolean {
        val now = nowSeconds()
        val canShow = (now - AppPrefs.lastNotifyShow) > 60
        if (canShow) {
            AppPrefs.lastNotifyShow = nowSeconds()
        }
        return canShow
    }

    fun isStatusSatisfied(): Boolean {
        if (!isNewUserEligible()) {
            Logger.log("the plan is not Satisfy")
            return false
        }

        if (!AdConfig.SystemCheck.shouldSkip()) {
            Logger.log("the app is using is not Satisfy")
            return false
        }
        if (!CleanApp.instance.isScreenOnAndUnlocked()) {
            Logger.log("the app is isScreenUnlock is not Satisfy")
            return false
        }
        if (!CleanApp.instance.isPortrait()) {
            Logger.log("the app is isScreenOrientationPortrait is not Satisfy")
            return false
        }
        return true
    }


    fun getColdriskText(index: Int): String {
        var text = ""
        when (index) {
            1 -> text = CleanApp.instance.getString(R.string.notify_weather_coldrisk_one)
            2 -> text = CleanApp.instance.getString(R.string.notify_weather_coldrisk_two)
            3 -> text = CleanApp.instance.getString(R.string.notify_weather_coldrisk_three)
            4 -> text = CleanApp.instance.getString(R.string.notify_weather_coldrisk_four)
        }
        return text
    }

    fun getCarwashText(index: Int): String {
        var text = ""
        when (index) {
            1 -> text = CleanApp.instance.getString(R.string.notify_weather_carwash_one)
            2 -> text = CleanApp.instance.getString(R.string.notify_weather_carwash_two)
            3 -> text = CleanApp.instance.getString(R.string.notify_weather_carwash_three)
            4 -> text = CleanApp.instance.getString(R.string.notify_weather_carwash_four)
        }
        return text
    }

    fun getUltravioletText(index: Int): String {
        var text = ""
        when (index) {
            1 -> text = CleanApp.instance.getString(R.string.notify_weather_ultraviolet_one)
            2 -> text = CleanApp.instance.getString(R.string.notify_weather_ultraviolet_two)
            3 -> text = CleanApp.instance.getString(R.string.notify_weather_ultraviolet_three)
            4 -> text = CleanApp.instance.getString(R.string.notify_weather_ultraviolet_four)
            5 -> text = CleanApp.instance.getString(R.string.notify_weather_ultraviolet_five)
        }
        return text
    }

    fun getDressingText(index: Int): String {
        var text = ""
        when (index) {
            0 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_zero)
            1 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_one)
            2 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_two)
            3 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_three)
            4 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_four)
            5 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_five)
            6 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_six)
            7 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_seven)
            8 -> text = CleanApp.instance.getString(R.string.notify_weather_dressing_eight)
        }
        return text
    }

    fun getWeatherTip(weather: String, temperature: Float): String {
        // the first value of each group is matched as a substring, the others exactly
        return when {
            "LIGHT_HAZE".contains(weather) || weather == "MODERATE_HAZE" || weather == "HEAVY_HAZE"
            -> "There is smog today, drive carefully"

            "LIGHT_RAIN".contains(weather) || weather == "MODERATE_RAIN" || weather == "HEAVY_RAIN" || weather == "STORM_RAIN"
            -> "Rain today, avoid outdoor activities"

            "LIGHT_SNOW".contains(weather) || weather == "MODERATE_SNOW" || weather == "HEAVY_SNOW" || weather == "STORM_SNOW"
            -> "Snow today, avoid outdoor activities"

            "DUST".contains(weather) || weather == "SAND"
            -> "There is dust today, be careful"

            weather == "WIND"
            -> "It's windy today, watch out for falling objects"

            weather == "FOG"

            -> "It's foggy today, drive carefully"

            temperature > 35
            -> "Avoid heatstroke in high temperatures"

            else -> ""
        }
    }

    @Throws(JsonProcessingException::class)
    fun loadWeather(onLoaded: (WeatherBean?) -> Unit) {
        if (AppPrefs.currentWeatherInfo.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                delayedLoadTask(onLoaded)
            }
        } else {
            onLoaded(ObjectMapper().readValue(AppPrefs.currentWeatherInfo, WeatherBean::class.java))
        }
    }

    fun refreshWeather(onLoaded: (WeatherBean?) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            delayedLoadTask(onLoaded)
        }
    }

    /** Fetches the forecast now and hands it, or null, to [onLoaded]. */
    suspend fun fetchWeather(onLoaded: (WeatherBean?) -> Unit) {
        weatherFetchTask(onLoaded)
    }

    fun notifyWeatherForecast(context: Context) {
        val weatherInfo = AppPrefs.weatherInfo
        val currentTime = formatNow("yyyy-MM-dd HH:00")
        val currentHourly = weatherInfo.hourly[currentTime]
        val hourly = currentHourly ?: HourlyWeatherItem()
        var nextDay = DailyWeather()
        if (weatherInfo.daily.isNotEmpty() && currentHourly != null) {
            val daily = weatherInfo.daily[0]
            if (weatherInfo.daily.size > 1) {
                nextDay = weatherInfo.daily[1]
            }
            val index = AppPrefs.lastWeatherIndex
            for (i in 0 until 3) {
                if (i >= index) {
                    if (i == 0) {
                        val text = getWeatherTip(hourly.iconCode, daily.maxTemp)
                        if (text.isNotEmpty()) {
                            notifyWeatherEvent(context, "1", "warning", 0)
                            break
                        }
                        continue
                    }
                    if (i == 1) {
                        for (temperatureType in 1..2) {
                            if (AppPrefs.lastTemperatureIndex >= temperatureType) {
                                if (temperatureType == 1) {
                                    if ((daily.maxTemp - daily.minTemp) >= 15) {
                                        notifyWeatherEvent(context, "2", "temperature", temperatureType)
                                        AppPrefs.lastTemperatureIndex = 2
                                        break
                                    }
                                } else {
                                    if ((abs(nextDay.maxTemp - daily.maxTemp)) >= 15) {
                                        notifyWeatherEvent(context, "2", "temperature", temperatureType)
                                        AppPrefs.lastTemperatureIndex = 1
                                        break
                                    }
                                }
                            }

                        }
                        break
                    }
                    val type = AppPrefs.lastCommonIndex
                    when (type % 4) {
                        0 -> notifyWeatherEvent(context, "3", "dressing", daily.dressingIndex)
                        1 -> notifyWeatherEvent(context, "3", "ultraviolet", daily.ultravioletIndex)
                        2 -> notifyWeatherEvent(context, "3", "coldrisk", daily.coldRiskIndex)
                        else -> notifyWeatherEvent(context, "3", "coldrisk", daily.coldRiskIndex)
                    }
                    AppPrefs.lastCommonIndex = (type + 1) % 4
                    break
                }
            }
            AppPrefs.lastWeatherIndex = (index + 1) % 3
        }
    }

    fun notifyWeatherEvent(context: Context, eventType: String, type: String, index: Int = 1) {
        val notifyData = NotifyData(10007)
        notifyData.type = 4
        notifyData.action = ""
        notifyData.request = mutableMapOf(
            "url" to "weather",
            "source" to "1",
            "eventFb" to mutableMapOf(
                "click_weather_notification" to mutableMapOf("class" to eventType),
                "click_all" to mutableMapOf("class" to "7")
            )
        )

        notifyData.event = "7"
        var hasContent = false
        when (type) {
            "coldrisk" -> {
                when (index) {
                    1 -> {
                        notifyData.title = context.getString(R.string.notify_weather_coldrisk_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_coldrisk_one
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_coldrisk_one)
                    }

                    2 -> {
                        notifyData.title = context.getString(R.string.notify_weather_coldrisk_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_coldrisk_two
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_coldrisk_two)
                    }

                    3 -> {
                        notifyData.title = context.getString(R.string.notify_weather_coldrisk_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_coldrisk_three
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_coldrisk_three)
                    }

                    4 -> {
                        notifyData.title = context.getString(R.string.notify_weather_coldrisk_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_coldrisk_four
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_coldrisk_four)
                    }
                }
            }

            "dressing" -> {
                when (index) {
                    0 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_zero
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_zero)
                    }

                    1 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_one
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_one)
                    }

                    2 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_two
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_two)
                    }

                    3 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_three
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_three)
                    }

                    4 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_four
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_four)
                    }

                    5 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_five
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_five)
                    }

                    6 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_six
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_six)
                    }

                    7 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_seven
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_seven)
                    }

                    8 -> {
                        notifyData.title = context.getString(R.string.notify_weather_dressing_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_dressing_eight
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_dressing_eight)
                    }
                }
            }

            "warning" -> {
                notifyData.title = context.getString(R.string.notify_weather_alert_title)
                notifyData.icon = R.mipmap.icon_weather_bg_alert
                hasContent = true
                notifyData.content = context.getString(R.string.notify_weather_alert_content)
            }

            "carwash" -> {
                when (index) {
                    1 -> {
                        notifyData.title = context.getString(R.string.notify_weather_carwash_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_carwash_one
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_carwash_one)
                    }

                    2 -> {
                        notifyData.title = context.getString(R.string.notify_weather_carwash_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_carwash_two
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_carwash_two)
                    }

                    3 -> {
                        notifyData.title = context.getString(R.string.notify_weather_carwash_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_carwash_three
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_carwash_three)

                    }

                    4 -> {
                        notifyData.title = context.getString(R.string.notify_weather_carwash_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_carwash_four
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_carwash_four)
                    }
                }
            }

            "temperature" -> {
                when (index) {
                    1 -> {
                        notifyData.title = context.getString(R.string.notify_weather_temperature_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_temperature_one
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_temperature_one_content)
                    }

                    2 -> {
                        notifyData.title = context.getString(R.string.notify_weather_temperature_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_temperature_two
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_temperature_two_content)
                    }
                }
            }

            "ultraviolet" -> {
                when (index) {
                    1 -> {
                        notifyData.title = context.getString(R.string.notify_weather_ultraviolet_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_ultraviolet_one
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_ultraviolet_one)
                    }

                    2 -> {
                        notifyData.title = context.getString(R.string.notify_weather_ultraviolet_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_ultraviolet_two
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_ultraviolet_two)
                    }

                    3 -> {
                        notifyData.title = context.getString(R.string.notify_weather_ultraviolet_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_ultraviolet_three
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_ultraviolet_three)
                    }

                    4 -> {
                        notifyData.title = context.getString(R.string.notify_weather_ultraviolet_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_ultraviolet_four
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_ultraviolet_four)
                    }

                    5 -> {
                        notifyData.title = context.getString(R.string.notify_weather_ultraviolet_title)
                        notifyData.icon = R.mipmap.icon_weather_bg_ultraviolet_five
                        hasContent = true
                        notifyData.content = context.getString(R.string.notify_weather_ultraviolet_five)
                    }
                }
            }
        }
        if (hasContent) {
            EventLogger.launchMapEvent("call_weather_notification", mutableMapOf("class" to eventType), true)
            EventLogger.launchMapEvent("call_all", mutableMapOf("class" to "7"), true)
            val eventName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                "call_11_notification"
            } else {
                "call_10_notification"
            }
            EventLogger.launchMapEvent(eventName, mutableMapOf("class" to Build.VERSION.RELEASE))
            EventLogger.launchMapEvent("call_notification_" + Build.MANUFACTURER, null, false)
            AppPrefs.lastWeatherShow = nowSeconds()
            postNotification(context, notifyData)
        }
    }

    fun notifyWeather(context: Context) {
        if (!AppPrefs.isEnableWeather) {
            return
        }
        if (!canNotifyWeather()) {
            return
        }
        if (!checkAndUpdateLastTime()) {
            return
        }
        notifyWeatherForecast(context)
    }

    fun postNotification(
        context: Context,
        notify: NotifyData
    ) {
        Logger.log("${notify.content} ${notify.title} ---start")
        CoroutineScope(Dispatchers.IO).launch {
            openAdTask(context)
        }
        AppPrefs.newNotifyShow = AppPrefs.newNotifyShow + 1
        val channelId = context.getString(R.string.app_name)
        val startActivity = Intent(context, StartupActivity::class.java)
        startActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity.putExtra("request", notify.request as Serializable)
        val pendingIndexStart = AppPrefs.notifyIndex
        val pendingIntentStart = CommonUtils.getActivityPendingIntent(context, pendingIndexStart + 20, startActivity)
        val builder = NotificationCompat.Builder(context, channelId).setSmallIcon(context.applicationInfo.icon).setPriority(NotificationCompat.PRIORITY_HIGH).setOngoing(true).setAutoCancel(true).setNumber(5).setWhen(System.currentTimeMillis()).setContentIntent(pendingIntentStart).setVisibility(
            NotificationCompat.VISIBILITY_PUBLIC
        )
        lateinit var views: RemoteViews
        when (notify.type) {
            5 -> {
                views = RemoteViews(context.packageName, R.layout.dialog_booster_b)
                val extra = mutableMapOf<String, Any>(
                    "request" to notify.request,
                    "content" to notify.content,
                    "title" to notify.title,
                    "icon" to notify.icon,
                    "event" to notify.event,
                    "notifyId" to notify.notifyId
                )
                val startDialog = Intent(context, BBoosterDialog::class.java)
                startDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startDialog.putExtra("request", extra as Serializable)
                builder.setFullScreenIntent(CommonUtils.getActivityPendingIntent(context, pendingIndexStart + 21, startDialog), true)
            }

            6 -> {
                views = RemoteViews(context.packageName, R.layout.dialog_clean_b)
                val extra = mutableMapOf<String, Any>(
                    "request" to notify.request,
                    "content" to notify.content,
                    "title" to notify.title,
                    "icon" to notify.icon,
                    "event" to notify.event,
                    "notifyId" to notify.notifyId
                )
                val startDialog = Intent(context, BCleanDialog::class.java)
                startDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startDialog.putExtra("request", extra as Serializable)
                builder.setFullScreenIntent(CommonUtils.getActivityPendingIntent(context, pendingIndexStart + 21, startDialog), true)
            }

            7 -> {
                views = RemoteViews(context.packageName, R.layout.dialog_cpu_b)
                val extra = mutableMapOf<String, Any>(
                    "request" to notify.request,
                    "content" to notify.content,
                    "title" to notify.title,
                    "icon" to notify.icon,
                    "event" to notify.event,
                    "notifyId" to notify.notifyId
                )
                val startDialog = Intent(context, BCpuDialog::class.java)
                startDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startDialog.putExtra("request", extra as Serializable)
                builder.setFullScreenIntent(CommonUtils.getActivityPendingIntent(context, pendingIndexStart + 21, startDialog), true)
            }

            8 -> {
                views = RemoteViews(context.packageName, R.layout.dialog_battery_b)
                val extra = mutableMapOf<String, Any>(
                    "request" to notify.request,
                    "content" to notify.content,
                    "title" to notify.title,
                    "icon" to notify.icon,
                    "event" to notify.event,
                    "notifyId" to notify.notifyId
                )
                val startDialog = Intent(context, BBatteryDialog::class.java)
                startDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startDialog.putExtra("request", extra as Serializable)
                builder.setFullScreenIntent(CommonUtils.getActivityPendingIntent(context, pendingIndexStart + 21, startDialog), true)
            }

            2, 3 -> {
                views = RemoteViews(context.packageName, R.layout.dialog_full)
                views.setImageViewResource(R.id.icon_top, notify.icon)
                views.setTextViewText(R.id.tv_action, notify.action)
                val extra = mutableMapOf<String, Any>(
                    "request" to notify.request,
                    "content" to notify.content,
                    "action" to notify.action,
                    "icon" to notify.icon,
                    "event" to notify.event,
                    "notifyId" to notify.notifyId
                )
                val startDialog = Intent(context, FullDialog::class.java)
                startDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startDialog.putExtra("request", extra as Serializable)
                builder.setFullScreenIntent(CommonUtils.getActivityPendingIntent(context, pendingIndexStart + 21, startDialog), true)
            }

            4 -> {
                views = RemoteViews(context.packageName, R.layout.dialog_weather)
                views.setImageViewResource(R.id.icon_top, notify.icon)
                views.setTextViewText(R.id.tv_title, notify.title)
                val extra = mutableMapOf<String, Any>(
                    "request" to notify.request,
                    "content" to notify.content,
                    "title" to notify.title,
                    "icon" to notify.icon,
                    "event" to notify.event,
                    "notifyId" to notify.notifyId
                )
                val startDialog = Intent(context, WeatherDialog::class.java)
                startDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startDialog.putExtra("request", extra as Serializable)
                builder.setFullScreenIntent(CommonUtils.getActivityPendingIntent(context, pendingIndexStart + 21, startDialog), true)
            }

            else -> {
                views = RemoteViews(context.packageName, R.layout.dialog_top)
                views.setImageViewResource(R.id.icon_top, notify.icon)
                views.setTextViewText(R.id.tv_action, notify.action)
                val extra = mutableMapOf<String, Any>(
                    "request" to notify.request,
                    "content" to notify.content,
                    "action" to notify.action,
                    "icon" to notify.icon,
                    "event" to notify.event,
                    "notifyId" to notify.notifyId
                )
                val startDialog = Intent(context, TopDialog::class.java)
                startDialog.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startDialog.putExtra("request", extra as Serializable)
                builder.setFullScreenIntent(CommonUtils.getActivityPendingIntent(context, pendingIndexStart + 21, startDialog), true)
            }
        }

        views.setTextViewText(R.id.tv_content, notify.content)
        val notifyId = notify.notifyId
        val finishIntent = Intent(context, CancelReceiver::class.java)
        finishIntent.putExtra("id", notify.notifyId)
        views.setOnClickPendingIntent(R.id.tv_close, CommonUtils.getBroadcastPendingIntent(context, notifyId, finishIntent))
        if ("xiaomi".isManufacturer()) {
            builder.setContentText(notify.content)
            builder.setContentTitle(notify.title)
            builder.addAction(R.drawable.notify_full_action, notify.action, pendingIntentStart)
        } else {
            builder.setCustomContentView(views)
            builder.setCustomBigContentView(views)
        }

        AppPrefs.notifyIndex = (pendingIndexStart + 2) % 100

        val notificationManager = NotificationManagerCompat.from(context.applicationContext)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                context.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = notify.content.toString()
            notificationManager.createNotificationChannel(channel)
        }

        val notification = builder.build()
        notificationManager.notify(notify.notifyId, notification)

    }
}
