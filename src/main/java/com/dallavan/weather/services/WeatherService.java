package com.dallavan.weather.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dallavan.weather.util.NotificationHelper;
import com.dallavan.weather.util.Preferences;

/**
 * Posts the ongoing weather notification, rebuilt from the cached weather, each time it is
 * started: by MainActivity and by the notification's reload button ("action_reload_notification").
 */
public class WeatherService extends Service {
    /** NotificationHelper's warning uses 1234, so the two don't replace each other. */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (Preferences.getInstance().getBoolean("enable_notification", true)) {
            NotificationHelper notificationHelper = new NotificationHelper(this);
            notificationHelper.showNotification(NOTIFICATION_ID, notificationHelper.buildWeatherNotification(null, false));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
