/*
 * Reacts to one broadcast by cancelling a single notification, whose id travels in the intent's
 * "id" extra.
 */
package com.melbetor.clean.master.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.core.app.NotificationManagerCompat

/**
 * The close button of a posted notification: cancels the notification whose id it carries.
 */
class CancelReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Without an "id" extra the id falls back to 0, so the notification posted under id 0 is
        // the one cancelled.
        NotificationManagerCompat.from(context).cancel(intent.getIntExtra("id", 0))
    }
}
