/*
 * Builds and posts the app's notifications: a quiet "updating" notice, the weather notification
 * with a reload button, and a "prepare your day" warning. The constructor registers the
 * low-importance weather channel on Android O and later. The warning channel is registered just
 * before each warning is posted. When no weather is passed in, buildWeatherNotification reads the
 * last cached current conditions through readCachedWeather and parseCurrentWeather. Thresholds and
 * on/off switches come from Preferences, with defaults from AppConstants.
 */
package com.dallavan.weather.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.MainActivity;
import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.bstech.weatherlib.utils.WeatherUtils;
import com.tayoapps.weather.forecast.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper extends ContextWrapper {
    /**
     * Shared by the updating notice and the weather notification.
     */
    private static final String CHANNEL_ID = "weather";
    private static final String WARNING_CHANNEL_ID = "weather_warning";
    /**
     * A fixed id, so a new warning replaces the one still showing.
     */
    private static final int WARNING_NOTIFICATION_ID = 1234;
    private NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        super(context);
        // Channels exist only from Android O, and NotificationCompat ignores the channel id on
        // older versions. Registering an existing id again keeps the settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationChannel.enableVibration(false);
            getNotificationManager().createNotificationChannel(notificationChannel);
        }
    }

    public Notification createUpdatingNotification() {
        // Minimum priority and alert-once keep this notice quiet where builder priority applies.
        // On O and later the channel's low importance governs it instead.
        return new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.update_weather)).setPriority(AppConstants.PRIORITY_MIN).setOnlyAlertOnce(true).build();
    }

    public Notification buildWeatherNotification(CurrentWeather currentWeather, boolean isLoading) {
        Context context = getApplicationContext();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

        RemoteViews customView = new RemoteViews(context.getPackageName(), R.layout.weather_notification);
        if (currentWeather == null) {
            // The cached file can also give null, and then only the location name, progress bar
            // and reload button are set.
            currentWeather = readCachedWeather(context);
        }
        // Comes from the "cur_location_name" preference, and is empty when that key was never
        // stored.
        customView.setTextViewText(R.id.text_location, Preferences.getInstance().getString("cur_location_name", ""));
        // temperature stays 0 when no weather is available, which selects the "f0" status-bar icon.
        int temperature = 0;
        if (currentWeather != null) {
            customView.setImageViewResource(R.id.icon_weather,
                    WeatherUtils.getWeatherIcon(context, currentWeather.weatherIcon, true));
            // temperature is in the user's unit, and the status-bar icon is chosen from this
            // converted value. For example, 20 °C in Fahrenheit mode gives 68 and icon "f68".
            temperature = UnitUtils.convertTemperature(currentWeather.temperature);
            // The text is the converted temperature, the _do string, a space and the condition
            // text.
            customView.setTextViewText(R.id.text_temperature, temperature + context.getString(R.string._do) + " " + currentWeather.weatherText);
            // Shows when the notification was built, not when the weather was fetched.
            customView.setTextViewText(R.id.text_time, simpleDateFormat.format(new Date()));
        }
        // While loading, the progress bar takes the reload button's place, so reload cannot be
        // tapped again until a non-loading build.
        if (isLoading) {
            customView.setViewVisibility(R.id.pb_loading, View.VISIBLE);
            customView.setViewVisibility(R.id.btn_reload, View.GONE);
        } else {
            customView.setViewVisibility(R.id.pb_loading, View.GONE);
            customView.setViewVisibility(R.id.btn_reload, View.VISIBLE);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one matching PendingIntent on every build
        // instead of adding new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        Intent reloadIntent = new Intent(context, WeatherService.class);
        reloadIntent.setAction("action_reload_notification");
        // Tapping reload starts WeatherService with the "action_reload_notification" action.
        PendingIntent reloadPendingIntent = PendingIntent.getService(context, 0, reloadIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        customView.setOnClickPendingIntent(R.id.btn_reload, reloadPendingIntent);

        // The small status-bar icon is a drawable picked by temperature through getWeatherIconRes.
        return new NotificationCompat.Builder(context, CHANNEL_ID).setSmallIcon(getWeatherIconRes(context, temperature))
                .setCustomContentView(customView)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOnlyAlertOnce(true).build();
    }

    /**
     * Posting again with the same id updates that notification in place.
     */
    public void showNotification(int id, Notification notification) {
        getNotificationManager().notify(id, notification);
    }

    /**
     * The cached home_current.json, or null if that file is missing or unparsable. The widgets
     * read it here too.
     */
    public static CurrentWeather readCachedWeather(Context context) {
        // An absent file returns null without any attempt to read.
        File file = new File(WeatherUtils.getDataDir(context), "home_current.json");
        if (file.exists()) {
            try {
                String data = WeatherUtils.readFile(file.getAbsolutePath());
                return parseCurrentWeather(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects a JSON array whose first object holds WeatherIcon, WeatherText and Temperature. An
     * empty array, a missing key or any other exception gives null.
     */
    private static CurrentWeather parseCurrentWeather(String jsonData) {
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            if (jsonArray != null) {
                if (jsonArray.length() > 0) {
                    JSONObject jCurrent = jsonArray.getJSONObject(0);
                    CurrentWeather currentWeather = new CurrentWeather();
                    currentWeather.weatherIcon = jCurrent.getInt("WeatherIcon");

                    currentWeather.weatherText = jCurrent.getString("WeatherText");

                    currentWeather.temperature = WeatherUtils.parseTemperature(jCurrent, "Temperature");

                    return currentWeather;
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Looked up once on first use and cached for later calls.
     */
    private NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Builds a drawable name from a whole-number temperature. Zero or more gives "f" plus the
     * number, so 68 becomes "f68". A negative gives "ft" plus its magnitude, so -5 becomes "ft5".
     */
    private static int getWeatherIconRes(Context context, int n) {
        int resId;
        try {
            String name;
            if (n >= 0) {
                name = "f" + n;
                resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            } else {
                name = "ft" + (-n);
                resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The launcher icon is used only when the lookup throws.
            resId = R.mipmap.ic_launcher;
        }
        return resId;
    }

    /**
     * Each check adds a message when its switch preference is on, which is the default. The first
     * message has no prefix and each later one starts on a new line.
     */
    public void showWeatherWarning(CurrentWeather currentWeather, DailyForecast firstDailyForecast) {
        Preferences p = Preferences.getInstance();
        String content = "";
        // Needs a forecast and compares its rain probability with "value_umbrella" (default 50). A
        // probability of 60 adds the umbrella message and a line ending in "60%".
        if (firstDailyForecast != null && p.getBoolean("enable_umbrella", true) && firstDailyForecast.rainProbability >= p.getInt("value_umbrella", AppConstants.DEFAULT_UMBRELLA_PERCENT)) {
            content = getString(R.string.msg_need_umbrella) + "\n";
            content += getString(R.string.rain_probability) + " " + firstDailyForecast.rainProbability + "%";
        }
        if (currentWeather != null) {
            // These three checks compare currentWeather.temperature as stored, without UnitUtils
            // conversion, against thresholds that default to 16, 0 and 35. A temperature of 10
            // with the defaults adds only the coat message.
            if (p.getBoolean("enable_coat", true) && currentWeather.temperature <= p.getInt("value_coat_temp", AppConstants.DEFAULT_COAT_TEMP)) {
                content += (TextUtils.isEmpty(content) ? "" : "\n") + getString(R.string.msg_need_coat);
            }
            if (p.getBoolean("enable_low_temp", true) && currentWeather.temperature <= p.getInt("value_low_temp", AppConstants.DEFAULT_LOW_TEMP)) {
                content += (TextUtils.isEmpty(content) ? "" : "\n") + getString(R.string.msg_low_temperature);
            }
            if (p.getBoolean("enable_high_temp", true) && currentWeather.temperature >= p.getInt("value_high_temp", AppConstants.DEFAULT_HIGH_TEMP)) {
                content += (TextUtils.isEmpty(content) ? "" : "\n") + getString(R.string.msg_high_temperature);
            }
        }
        // When nothing matched, no channel is created and nothing is posted.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        Context context = getApplicationContext();
        // On O and later the high-importance channel sets how prominent the warning is. Below O
        // the builder's priority and sound do that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(WARNING_CHANNEL_ID, getString(R.string.prepare_your_day), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(false);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getNotificationManager().createNotificationChannel(notificationChannel);
        }

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, WARNING_CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.prepare_your_day))
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(content))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder.setPriority(Notification.PRIORITY_HIGH);
        }

        if (Preferences.getInstance()
                .getBoolean("enable_notification_ringtone", true)
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Sound is set only below O, because on later versions the channel's settings decide
            // the sound.
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        }


        if (Preferences.getInstance()
                .getBoolean("enable_notification_vibrate", true)) {
            // The pattern is an initial delay of 1000 ms, then vibrate and pause in turns, each
            // 1000 ms.
            builder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
        }

        getNotificationManager().notify(WARNING_NOTIFICATION_ID, builder.build());


    }
}
