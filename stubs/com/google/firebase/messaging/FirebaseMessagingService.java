// Stands in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessagingService (not on
// Maven Central): a plain Service with no connection; a test hands it a message by calling
// onMessageReceived(new RemoteMessage(bundle)) or a token through onNewToken(token).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
