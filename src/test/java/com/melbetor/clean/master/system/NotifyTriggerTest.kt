/*
 * Sends system broadcasts (power, battery, package, time tick and unlock) to the app and checks by
 * notification id what the notification manager's shadow holds afterwards, including the activity
 * each full-screen popup intent opens. setUp resets every stored rule field and the activity
 * tracker so that each test starts with one reminder allowed; a test then changes single fields to
 * open or close a rule. send() idles the main looper so that receivers run before the assertions.
 * Further tests cover the self-rescheduling worker, the weather and storage reminders, and the two
 * foreground services with their refresh threads.
 */
package com.melbetor.clean.master.system

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager

import backend.BackendServer

import com.fasterxml.jackson.databind.ObjectMapper
import com.melbetor.clean.master.R
import com.melbetor.clean.master.ui.activity.StartupActivity
import com.melbetor.clean.master.ui.dialog.BBoosterDialog
import com.melbetor.clean.master.ui.dialog.FullDialog
import com.melbetor.clean.master.ui.dialog.TopDialog
import com.melbetor.clean.master.ui.dialog.WeatherDialog

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs

import unnamed.ActivityTracker
import unnamed.AppPrefs
import unnamed.DailyWeather
import unnamed.HourlyWeatherItem
import unnamed.WeatherBean
import unnamed.formatNow
import unnamed.nowSeconds

/** Issue 6: the system's broadcasts reach NotifyHelper, which posts what its rules allow. */
@RunWith(RobolectricTestRunner::class)
class NotifyTriggerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The shadow of the same manager, read through getNotification(id), size() and
     * allNotifications to see what was posted.
     */
    private val manager = shadowOf(notifications)

    @Before
    fun setUp() {
        BackendServer.start()
        // Environment.isExternalStorageManager reads the first external storage directory.
        ShadowEnvironment.addExternalDir("sdcard")
        // Xiaomi devices get the plain texts instead of the custom view.
        ShadowBuild.setManufacturer("Xiaomi")
        // Screens other tests left started would count as the app in use.
        (ActivityTracker::class.java.getDeclaredField("activities").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
        // AppPrefs keeps its store across tests, so every rule's state is set here.
        AppPrefs.currentUserPlan = "user_category_a"
        // nothingIsPostedWhenARuleForbids shows the range: 30 lets a reminder through, while
        // 60*24*365*100 = 52,560,000 blocks one.
        AppPrefs.setFirstFuncTime(30)
        // Last-show times of 0 let every gap rule pass; a test sets one of them to nowSeconds() to
        // make that rule refuse.
        AppPrefs.lastNotifyShow = 0
        AppPrefs.notifyLastChargeShow = 0
        AppPrefs.notifyLastInstallShow = 0
        AppPrefs.notifyLastBatteryShow = 0
        AppPrefs.currentBatteryLevel = 100
        AppPrefs.notifyLastFuncShow = 0
        AppPrefs.notifyLastFuncPosition = 0
        AppPrefs.functionTestPlan = "A"
        // These are the baselines the picture and storage reminders are reset to;
        // storageGrowthIsReportedOncePerStep overwrites the storage one with a real size.
        AppPrefs.notifyLastPictureCount = -1
        AppPrefs.notifyLastStorageSize = 0
        AppPrefs.lastWeatherShow = 0
        AppPrefs.lastWeatherIndex = 0
        AppPrefs.currentWeatherInfo = ""
    }

    private fun send(intent: Intent) {
        app.sendBroadcast(intent)
        // Broadcasts are delivered through the main looper, so without idle() the receivers would
        // not have run when the manager is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(notification: Notification) =
        notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()

    /**
     * The full-screen intent is a PendingIntent; its shadow's savedIntent is the activity intent
     * it wraps, which gives the popup's target class.
     */
    private fun popup(notification: Notification) = shadowOf(notification.fullScreenIntent).savedIntent

    @Test
    fun powerConnectedPostsChargeReminderAndItsPopupOpensTheFeature() {
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        val notification = manager.getNotification(10003)
        assertEquals(app.getString(R.string.charge_content), text(notification))
        val intent = popup(notification)
        assertEquals(TopDialog::class.java.name, intent.component!!.className)

        // Launches TopDialog with the intent taken from the notification; the next line expects
        // the popup being shown to remove notification 10003.
        val dialog = Robolectric.buildActivity(TopDialog::class.java, intent).setup().get()
        assertNull(manager.getNotification(10003))
        dialog.findViewById<View>(R.id.tv_action).performClick()
        val started = shadowOf(dialog).nextStartedActivity
        assertEquals(StartupActivity::class.java.name, started.component!!.className)
        // The request extra is a serializable Map whose url key tells StartupActivity which
        // feature to open.
        assertEquals("battery", (started.getSerializableExtra("request") as Map<*, *>)["url"])
    }

    @Test
    fun closeCancelsTheNotification() {
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        // The receiver is called directly with the id extra, not through a broadcast, so no looper
        // idling is needed.
        CancelReceiver().onReceive(app, Intent(app, CancelReceiver::class.java).putExtra("id", 10003))
        assertNull(manager.getNotification(10003))
    }

    @Test
    fun batteryDropPostsBatteryReminderButNotWhileCharging() {
        // A level of 45 on a scale of 100 is 45 percent; the same intent is reused, and putExtra
        // replaces the status, so the two broadcasts differ only in charging state.
        val battery = Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 45)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
        // A sticky broadcast is also kept for later registerReceiver(null, ...) queries of the
        // battery state, as well as reaching the receivers.
        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manager.getNotification(10006))

        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        shadowOf(Looper.getMainLooper()).idle()
        val notification = manager.getNotification(10006)
        assertEquals(app.getString(R.string.battery_content_default), text(notification))
        assertEquals(FullDialog::class.java.name, popup(notification).component!!.className)
    }

    @Test
    fun installPostsOnceWithinTheMinute() {
        send(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.game")))
        assertEquals(app.getString(R.string.install_content), text(manager.getNotification(10002)))
        // cancelAll clears the first notification, so the final size() counts only what the
        // removal broadcast posts.
        notifications.cancelAll()
        AppPrefs.notifyLastInstallShow = 0 // only the one-minute gap is left to hold the second one back
        send(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:org.example.game")))
        assertEquals(0, manager.size())
    }

    @Test
    fun timeTickPostsFunctionReminderOfThePlan() {
        // Under plan A the tick's function reminder opens FullDialog and moves the stored position
        // from 0 to 1.
        send(Intent(Intent.ACTION_TIME_TICK))
        assertEquals(FullDialog::class.java.name, popup(manager.getNotification(10001)).component!!.className)
        assertEquals(1, AppPrefs.notifyLastFuncPosition)

        notifications.cancelAll()
        // Switches to plan B and resets the function and general gaps; USER_PRESENT runs the same
        // check and is expected to pick BBoosterDialog.
        AppPrefs.functionTestPlan = "B"
        AppPrefs.notifyLastFuncShow = 0
        AppPrefs.notifyLastFuncPosition = 0
        AppPrefs.lastNotifyShow = 0
        send(Intent(Intent.ACTION_USER_PRESENT))
        assertEquals(BBoosterDialog::class.java.name, popup(manager.getNotification(10001)).component!!.className)
    }

    @Test
    fun nothingIsPostedWhenARuleForbids() {
        // Five broadcasts, each sent with exactly one rule closed after the previous one is
        // reopened: the other user plan, a first-use value of 52,560,000 instead of 30, landscape
        // orientation, a charge reminder shown this second, and a screen that is not interactive.
        // The final size() of 0 shows that none of them let a reminder through.
        AppPrefs.currentUserPlan = "user_category_b"
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        AppPrefs.currentUserPlan = "user_category_a"
        AppPrefs.setFirstFuncTime(60L * 24 * 365 * 100)
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        AppPrefs.setFirstFuncTime(30)
        RuntimeEnvironment.setQualifiers("+land")
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        RuntimeEnvironment.setQualifiers("+port")
        AppPrefs.notifyLastChargeShow = nowSeconds()
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        AppPrefs.notifyLastChargeShow = 0
        shadowOf(app.getSystemService(PowerManager::class.java)).setIsInteractive(false)
        send(Intent(Intent.ACTION_POWER_CONNECTED))
        assertEquals(0, manager.size())
    }

    @Test
    fun timeWorkerRunsTheCheckAndEnqueuesItsNextRun() {
        val work = WorkManager.getInstance(app)
        val tag = TimeWorker::class.java.name
        // The waiting count is taken before enqueueing, so the last check can expect exactly one
        // more than before.
        val waiting = work.getWorkInfosByTag(tag).get().count { it.state == WorkInfo.State.ENQUEUED }
        val request = OneTimeWorkRequest.Builder(TimeWorker::class.java).build()
        work.enqueue(request)
        // The work runs off the test thread, so the loop polls for up to 10 seconds, idling the
        // main looper and sleeping 20 ms each round, until the work reaches a finished state.
        val end = System.currentTimeMillis() + 10000
        while (!work.getWorkInfoById(request.id).get()!!.state.isFinished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull(manager.getNotification(10001))
        // The worker is expected to have enqueued its next run under the same tag.
        assertEquals(waiting + 1, work.getWorkInfosByTag(tag).get().count { it.state == WorkInfo.State.ENQUEUED })
    }

    /**
     * Builds one daily entry and one hourly entry keyed by the current hour in the yyyy-MM-dd
     * HH:00 pattern, so a lookup for this hour finds iconCode; the bean is stored as Jackson JSON.
     */
    private fun storeWeather(iconCode: String) {
        val bean = WeatherBean()
        bean.daily.add(DailyWeather().apply {
            date = "12/16"
            week = "Wed"
            maxTemp = 12.5f
            minTemp = 3f
        })
        bean.hourly[formatNow("yyyy-MM-dd HH:00")] = HourlyWeatherItem().apply { this.iconCode = iconCode }
        AppPrefs.currentWeatherInfo = ObjectMapper().writeValueAsString(bean)
    }

    @Test
    fun forecastWarningFollowsWhenNoOtherReminderIsDue() {
        storeWeather("LIGHT_RAIN")
        // A function reminder shown this second closes that rule, which leaves the weather warning
        // as the reminder due on this tick.
        AppPrefs.notifyLastFuncShow = nowSeconds()
        send(Intent(Intent.ACTION_TIME_TICK))
        val notification = manager.getNotification(10007)
        assertEquals(app.getString(R.string.notify_weather_alert_content), text(notification))
        assertEquals(WeatherDialog::class.java.name, popup(notification).component!!.className)
    }

    @Test
    fun storageGrowthIsReportedOncePerStep() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The external storage directory reports 100000 blocks in total, with 50000 free and 50000
        // available.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000)
        // Used space is 50000 blocks times BLOCK_SIZE; the baseline is that minus 30 MiB, so the
        // tick sees 30 MiB of growth, shown as 30.0 MB.
        AppPrefs.notifyLastStorageSize = 50000L * ShadowStatFs.BLOCK_SIZE - 30L * 1024 * 1024
        AppPrefs.notifyLastFuncShow = nowSeconds()
        send(Intent(Intent.ACTION_TIME_TICK))
        assertEquals(app.getString(R.string.storage_content, "30.0 MB"), text(manager.getNotification(10005)))

        notifications.cancelAll()
        // Both gaps are open again, but there has been no growth since the first report, so no
        // second storage reminder is expected.
        AppPrefs.lastNotifyShow = 0
        AppPrefs.notifyLastStorageShow = 0
        send(Intent(Intent.ACTION_TIME_TICK))
        assertNull(manager.getNotification(10005))
    }

    @Test
    fun weatherServiceShowsTodaysWeather() {
        storeWeather("CLEAR_DAY")
        val service = Robolectric.buildService(WeatherService::class.java).create().get()
        // RemoteViews.apply inflates the notification's custom layout into real views under a
        // throwaway parent, so the text fields can be read.
        val view = shadowOf(service).lastForegroundNotification.contentView.apply(app, FrameLayout(app))
        // The stored 12/16 with week Wed shows as Wednesday; 12.5 and 3 show as 12°～3°, so the
        // fraction of the maximum is not printed.
        assertEquals("Wednesday", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("12°～3°", view.findViewById<TextView>(R.id.tv_content).text.toString())
        service.onDestroy()
    }

    @Test
    fun residentServiceShowsTheFourQuickActions() {
        val service = Robolectric.buildService(ResidentService::class.java).create().get()
        val notification = shadowOf(service).lastForegroundNotification
        assertNotNull(notification)
        val view = notification.contentView.apply(app, FrameLayout(app))
        // Each quick action id is paired with the url that its click must put in the request to
        // StartupActivity.
        val urls = mapOf(R.id.tv_clean to "clean", R.id.tv_booster to "booster", R.id.tv_battery to "battery", R.id.tv_cpu to "cpu")
        for ((id, url) in urls) {
            // Clicking an inflated RemoteViews view fires its PendingIntent, and the application
            // shadow records the activity it starts.
            view.findViewById<View>(id).performClick()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(StartupActivity::class.java.name, started.component!!.className)
            assertEquals(url, (started.getSerializableExtra("request") as Map<*, *>)["url"])
        }
        service.onDestroy()
    }

    @Test
    fun destroyedServices_refreshNoMore() {
        for (cls in listOf(ResidentService::class.java, WeatherService::class.java)) {
            // Live threads are recorded before create, so the service's refresh thread is the new
            // one whose class name starts with the service's name; first throws if create started
            // no such thread.
            val before = Thread.getAllStackTraces().keys
            val controller = Robolectric.buildService(cls).create()
            val loop = Thread.getAllStackTraces().keys.first { it !in before && it.javaClass.name.startsWith(cls.name) }
            controller.destroy()
            // Destroying the service must remove its notification at once, before the loop is
            // woken.
            assertTrue(manager.allNotifications.isEmpty())
            // The refresh loop wakes from its minute's wait, and ends without posting.
            loop.interrupt()
            // join waits at most 5 seconds; a thread still running after that fails the next
            // assertion.
            loop.join(5000)
            assertFalse(loop.isAlive)
            assertTrue(manager.allNotifications.isEmpty())
        }
    }
}
