/*
 * Logs the messaging service's creation, the key and value of each data pair in every received
 * message, and each new-token event; nothing here stores the token or acts on the data.
 */
package com.melbetor.clean.master.system

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import unnamed.Logger

class MessageService :FirebaseMessagingService() {

    override fun onCreate() {
        super.onCreate()
        Logger.log("onCreate")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Logger.log("onMessageReceived")
        message.data.entries.forEach {
            Logger.log("---- "+it.key+"  --- "+it.value+" ")
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Logger.log("onNewToken")
    }
}
