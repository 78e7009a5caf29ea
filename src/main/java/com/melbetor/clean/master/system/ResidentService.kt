/*
 * Keeps a foreground service running with an ongoing notification that holds four shortcut
 * buttons. onCreate sets the notification id, posts the first notification through startForeground
 * with isShow true, then starts a background thread. That thread reposts the notification every
 * minute with isShow false through NotificationManager.notify. The stopped flag is shared between
 * that thread and onDestroy and ends the loop, and onDestroy also removes the foreground
 * notification.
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
import unnamed.Logger
import unnamed.nowSeconds

class ResidentService:Service() {
    /**
     * Volatile because the refresh thread reads it while onDestroy writes it from the main thread.
     */
    @Volatile
    var stopped = false
    var notifyId = 0
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
    /**
     * Each button gets its own action name and number, and all of them carry the same isShow flag.
     */
    fun buildRemoteViews(isShow:Boolean): RemoteViews {
        val remoteViews = RemoteViews(packageName, R.layout.notify_service)
        remoteViews.setOnClickPendingIntent(R.id.tv_clean, CommonUtils.buildNotificationIntent("clean", this,1500, isShow))
        remoteViews.setOnClickPendingIntent(R.id.tv_booster, CommonUtils.buildNotificationIntent("booster", this,2600, isShow))
        remoteViews.setOnClickPendingIntent(R.id.tv_battery, CommonUtils.buildNotificationIntent("battery", this,3700, isShow))
        remoteViews.setOnClickPendingIntent(R.id.tv_cpu, CommonUtils.buildNotificationIntent("cpu", this,4800, isShow))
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
                    // Refreshes use notify rather than startForeground and keep the same id, so
                    // the existing notification is updated; none follows once the service is destroyed.
                    if (!stopped) showNotification(false, false)
                }
            }
        }.start()
    }
    /**
     * isShow only reaches the button intents; priority is always high, and residentShowHeads gets
     * the current seconds on every call, refreshes included.
     */
    fun showNotification(isShow:Boolean, isStartNotify:Boolean = true) {
        Logger.info("resident service:update UI $isShow")
        val contentNotify = getString(R.string.notify_resident)
        // On Android O and later this channel id is replaced below by the notifyId string.
        val builder = NotificationCompat.Builder(this, contentNotify)
        builder.setSmallIcon(applicationInfo.icon)
            .setWhen(System.currentTimeMillis())
            .setOngoing(true)
            .setSound(null)
            .setOnlyAlertOnce(true)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        AppPrefs.residentShowHeads = nowSeconds()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists, here "1" from notifyId, does not
            // add a second channel, so repeating this on every refresh is harmless.
            val mChannel = NotificationChannel(notifyId.toString(), contentNotify, NotificationManager.IMPORTANCE_HIGH)
            mChannel.description = contentNotify
            notificationManager.createNotificationChannel(mChannel)
            builder.setChannelId(mChannel.id)
        }
        val remoteViews = buildRemoteViews(isShow)
        builder.setCustomContentView(remoteViews)
        builder.setCustomHeadsUpContentView(remoteViews)
        if (isStartNotify) {
            try {
                // Failures to enter the foreground are printed and otherwise ignored.
                startForeground(notifyId, builder.build())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (!isStartNotify){
            notificationManager.notify(notifyId, builder.build())
        }
    }
    
    override fun onCreate() {
        super.onCreate()
        // Must be set before showNotification, which uses it as both the notification id and the
        // channel id.
        notifyId = 1
        showNotification(true)
        startRefreshLoop()
    }
    
    override fun onDestroy() {
        stopped = true
        // Passing true also removes the notification.
        stopForeground(true)
        super.onDestroy()
    }
}
