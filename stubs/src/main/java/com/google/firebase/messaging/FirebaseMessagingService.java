// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (Firebase Cloud Messaging): no push
// service delivers here; the app's subclass receives what a caller (a test) hands to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {}

    public void onNewToken(String token) {}

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
