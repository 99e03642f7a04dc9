/*
 * Sets up process-wide state when the app starts and keeps home-screen widgets in step with device
 * configuration. onCreate publishes the instance, seeds default preferences on the first run and
 * loads the premium flag. onConfigurationChanged passes each widget provider with its layout to
 * refreshWidgets, which resets the placed widgets and asks their provider to redraw them.
 */
package com.dallavan.weather;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.RemoteViews;

import com.dallavan.core.GAApplication;
import com.dallavan.weather.util.Preferences;
import com.dallavan.weather.widget.WeatherWidget4x1;
import com.dallavan.weather.widget.WeatherWidget4x2;
import com.dallavan.weather.widget.WeatherWidget4x4;
import com.dallavan.weather.widget.WeatherWidgetBg1;
import com.dallavan.weather.widget.WeatherWidgetBg2;
import com.dallavan.weather.widget.WeatherWidgetDaily;
import com.dallavan.weather.widget.WeatherWidgetHourly;
import com.tayoapps.weather.forecast.R;

public class MyApplication extends GAApplication {

    /**
     * Loaded from the "is_premium" preference on each onCreate, false when that key was never
     * stored.
     */
    public static boolean isPremium;
    /**
     * Null until onCreate assigns it, which happens before Preferences is first used.
     */
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        Preferences preferences = Preferences.getInstance();
        // The default true makes a missing key count as a first launch, and writing false at once
        // stops these defaults from overwriting the user's choices on later starts.
        boolean firstLaunch = preferences.getBoolean("first_launch_app", true);
        if (firstLaunch) {
            preferences.putBoolean("first_launch_app", false);
            preferences.putBoolean("setup_unit_value", true);
            preferences.putBoolean("request_enable_gps", true);
            preferences.putBoolean("is_celsius_unit", true);
            preferences.putBoolean("is_km_unit", true);
            preferences.putBoolean("is_24h_format", true);
            preferences.putBoolean("enable_notification", true);
            preferences.putInt("wallpaper_number", -1);
        }

        isPremium = preferences.getBoolean("is_premium", false);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Each provider class is paired with its widgets' layout, so a widget type without a line
        // here is not refreshed after a locale or orientation change.
        refreshWidgets(WeatherWidget4x1.class, R.layout.weather_widget4x1);
        refreshWidgets(WeatherWidget4x2.class, R.layout.weather_widget4x2);
        refreshWidgets(WeatherWidget4x4.class, R.layout.weather_widget4x4);
        refreshWidgets(WeatherWidgetBg1.class, R.layout.weather_widget_bg_1);
        refreshWidgets(WeatherWidgetBg2.class, R.layout.weather_widget_bg_2);
        refreshWidgets(WeatherWidgetDaily.class, R.layout.weather_widget_daily);
        refreshWidgets(WeatherWidgetHourly.class, R.layout.weather_widget_hourly);
    }

    private void refreshWidgets(Class<?> widgetClass, int layoutId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        ComponentName thisWidget = new ComponentName(this, widgetClass);
        int[] ids = appWidgetManager.getAppWidgetIds(thisWidget);
        // Providers with no placed widget get neither an update nor a broadcast.
        if (ids.length > 0) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            // A blank copy of the layout replaces the views of every instance of this provider
            // before the redraw.
            appWidgetManager.updateAppWidget(thisWidget, remoteViews);

            Intent intent = new Intent(this, widgetClass);
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            // The broadcast carries every id, so the provider's normal update path refills each
            // widget.
            sendBroadcast(intent);
        }
    }
}
