/*
 * Each subclass only names a layout. On update, one RemoteViews built from that layout gets the
 * location name from settings and, when a cached current weather exists, the icon and temperature
 * line; it is then pushed to every id of the kind in one call.
 */
package com.dallavan.weather.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.utils.WeatherUtils;
import com.dallavan.weather.util.NotificationHelper;
import com.dallavan.weather.util.Preferences;
import com.dallavan.weather.util.UnitUtils;
import com.tayoapps.weather.forecast.R;

/**
 * Serves all seven widget kinds: on update, fills the kind's layout with the cached weather the way
 * the ongoing notification shows it.
 */
public abstract class WeatherWidgetProvider extends AppWidgetProvider {
    /**
     * Layout resource given by the subclass, fixed for the provider's life.
     */
    private final int layoutId;

    protected WeatherWidgetProvider(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        // A missing location name shows as an empty string.
        views.setTextViewText(R.id.text_location, Preferences.getInstance().getString("cur_location_name", ""));
        CurrentWeather currentWeather = NotificationHelper.readCachedWeather(context);
        // With no cache, the icon and temperature keep whatever the layout itself shows.
        if (currentWeather != null) {
            views.setImageViewResource(R.id.icon_weather, WeatherUtils.getWeatherIcon(context, currentWeather.weatherIcon, false));
            // The temperature is in the user's unit and truncated: 21.7 °C with "Partly sunny"
            // gives "21° Partly sunny".
            views.setTextViewText(R.id.text_temperature, UnitUtils.convertTemperature(currentWeather.temperature)
                    + context.getString(R.string._do) + " " + currentWeather.weatherText);
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
