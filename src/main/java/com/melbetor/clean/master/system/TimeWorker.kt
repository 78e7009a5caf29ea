/*
 * A WorkManager job that, on each run, refreshes the date state, runs the notify check and uploads
 * queued events. It then enqueues a fresh copy of itself with a one-minute delay, which forms a
 * repeating chain.
 */
package com.melbetor.clean.master.system

import android.content.Context

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import unnamed.AppPrefs
import unnamed.CommonUtils
import unnamed.EventTracker
import unnamed.NotifyHelper
import unnamed.nowSeconds

class TimeWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    override fun doWork(): Result {
        AppPrefs.refreshDateState()
        NotifyHelper.checkAndNotify(applicationContext)
        // Passes at most once per 300 seconds: with the last upload at 1000, a run at 1250 skips
        // and a run at 1301 passes.
        if (nowSeconds() - AppPrefs.lastUploadEvent > 300) {
            AppPrefs.lastUploadEvent = nowSeconds()
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 1
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            val date = calendar.time
            // The date is today at 01:00:00, so this holds only from midnight up to one o'clock,
            // and only when more than 120 seconds have passed since firstInstallSeconds.
            if (!date.before(Date()) && nowSeconds() - CommonUtils.firstInstallSeconds > 120) {
                AppPrefs.weatherInfo
            }
        }
        EventTracker.uploadBatch()
        // Reschedules itself one minute later
        val request: WorkRequest = OneTimeWorkRequest.Builder(TimeWorker::class.java)
            .setInitialDelay(1, TimeUnit.MINUTES).build()
        WorkManager.getInstance(applicationContext).enqueue(request)
        // The new request has its own id, so cancelling this worker's id leaves the new request
        // queued.
        WorkManager.getInstance(applicationContext).cancelWorkById(id)
        return Result.success()
    }
}
