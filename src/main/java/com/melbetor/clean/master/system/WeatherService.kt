/*
 * Runs a foreground service whose ongoing notification shows today's weather from the stored
 * weather info. onCreate sets notification id 2 and posts the notification with isShow true. It
 * then starts a thread that rebuilds the notification every minute with isShow false, until
 * onDestroy sets the stopped flag and removes the notification. Each post goes through
 * startForeground and rebuilds the views from the stored data, so the content tracks whatever that
 * data holds at each minute.
 */
package com.melbetor.clean.master.system

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.melbetor.clean.master.R

import unnamed.AppPrefs
import unnamed.CommonUtils
import unnamed.expandWeekdayAbbreviation
import unnamed.formatNow
import unnamed.nowSeconds

class WeatherService : Service() {
    @Volatile
    var stopped = false
    var notifyId = 0
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    fun buildRemoteViews(): RemoteViews {
        val remoteViews = RemoteViews(packageName, R.layout.notify_weather_hasp)
        val weatherInfo = AppPrefs.weatherInfo
        // Minutes are zeroed, so at 14:37 the key ends in 14:00, and it must match an hourly entry
        // exactly.
        val hourKey = formatNow("yyyy-MM-dd HH:00")
        val hour = weatherInfo.hourly[hourKey]
        // If there is no daily entry, or no entry for this hour, the layout is returned unfilled.
        if (weatherInfo.daily.size > 0 && hour!=null) {
            val daily = weatherInfo.daily[0]
            // toInt truncates, so a max of 25.7 and a min of 18.2 show as 25°～18°.
            val temperature = (daily.maxTemp).toInt().toString() + "°～" + (daily.minTemp).toInt() + "°"
            remoteViews.setTextViewText(R.id.tv_title, daily.week.expandWeekdayAbbreviation())
            remoteViews.setTextViewText(R.id.tv_content, temperature)
            // Both the background and the small icon come from the hourly icon code, not the daily
            // one.
            remoteViews.setImageViewResource(R.id.icon_main, CommonUtils.getWeatherBackground(hour.iconCode))
            remoteViews.setImageViewResource(R.id.icon_weather, CommonUtils.getWeatherIcon(hour.iconCode))
        }
        return remoteViews
    }
    // Refreshes the notification once a minute until stopped
    fun startRefreshLoop() {
        stopped = false
        object : Thread() {
            override fun run() {
                super.run()
                while (!stopped) {
                    try {
                        sleep(60000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // None follows once the service is destroyed.
                    if (!stopped) showNotification(false)
                }
            }
        }.start()
    }
    fun showNotification(isShow:Boolean) {
        val contentNotify = getString(R.string.notify_weather)
        val builder = NotificationCompat.Builder(this, contentNotify)
        builder.setContentIntent(CommonUtils.buildNotificationIntent("weather", this,7000, isShow))
            .setSmallIcon(applicationInfo.icon)
            .setWhen(System.currentTimeMillis())
            .setOngoing(true)
            .setSound(null)
            .setOnlyAlertOnce(true)
        // Only the first post after onCreate gets high priority and updates weatherShowHeads; the
        // minute refreshes pass false and keep the builder's default priority.
        if (isShow) {
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            AppPrefs.weatherShowHeads = nowSeconds()
        }
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is "2", distinct from the resident service's "1", because each
            // service uses its own notifyId.
            val mChannel = NotificationChannel(notifyId.toString(), contentNotify, NotificationManager.IMPORTANCE_HIGH)
            mChannel.description = contentNotify
            notificationManager.createNotificationChannel(mChannel)
            builder.setChannelId(mChannel.id)
        }
        val remoteViews = buildRemoteViews()
        builder.setCustomContentView(remoteViews)
        builder.setCustomHeadsUpContentView(remoteViews)
        try {
            // Unlike the resident service, refreshes here also go through startForeground; errors
            // are printed and ignored.
            startForeground(notifyId, builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        notifyId = 2
        showNotification(true)
        startRefreshLoop()
    }
    
    override fun onDestroy() {
        stopped = true
        stopForeground(true)
        super.onDestroy()
    }
}
