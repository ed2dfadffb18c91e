/*
 * A service that cannot be bound (onBind returns null) and, when created, posts one
 * NotificationTask run 30 seconds later on a Handler tied to the creating thread's looper.
 */
package com.melletra.ayetbul.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import app.elmelix.core.notification.NotificationTask;

public class NotificationService extends Service {
    public Handler handler = null;
    public Runnable notificationTask = null;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        handler = new Handler();
        notificationTask = new NotificationTask(this);
        // Posted only once here, and only from onCreate.
        handler.postDelayed(notificationTask, 30000);
    }

    @Override
    public void onDestroy() {

    }
}
