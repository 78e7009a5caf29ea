/*
 * Maps system broadcasts to notification checks. Unlock and the minute tick refresh the stored
 * date state and run the general notify check. Charging, battery changes, and package installs or
 * removals each trigger their own notification helper. Unlisted actions and a null intent match no
 * branch and do nothing.
 */
package com.melbetor.clean.master.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.melbetor.clean.master.application.CleanApp

import unnamed.AppPrefs
import unnamed.Logger
import unnamed.NotifyHelper

class SystemReceiver : BroadcastReceiver() {
    
    /**
     * A null context falls back to the application. ACTION_TIME_TICK arrives every minute, so
     * the date state and notify check run at that rate.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.debug("get ${intent?.action} broadcastReceiver")
        when (intent?.action) {
            Intent.ACTION_USER_PRESENT ->{
                AppPrefs.refreshDateState()
                NotifyHelper.checkAndNotify(context?:CleanApp.instance)
            }
            Intent.ACTION_TIME_TICK ->{
                AppPrefs.refreshDateState()
                NotifyHelper.checkAndNotify(context?:CleanApp.instance)
            }
            Intent.ACTION_POWER_CONNECTED ->{
                NotifyHelper.notifyCharge(context?:CleanApp.instance)
            }
            // This broadcast is sent on each change in battery level or state, so this branch can
            // run often.
            Intent.ACTION_BATTERY_CHANGED ->{
                NotifyHelper.notifyBattery(context?: CleanApp.instance)
            }
            Intent.ACTION_PACKAGE_ADDED ->{
                // "1" marks an install and "2" a removal for the same helper.
                NotifyHelper.notifyInstall(context?: CleanApp.instance, "1")
            }
            Intent.ACTION_PACKAGE_REMOVED ->{
                NotifyHelper.notifyInstall(context?: CleanApp.instance, "2")
            }
        }
    }
}
