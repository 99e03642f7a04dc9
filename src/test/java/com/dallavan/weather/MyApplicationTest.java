/*
 * Robolectric tests of the application's start-up and configuration handling. The first onCreate
 * must store default settings, and a later onCreate must keep user changes while re-reading the
 * premium flag. A configuration change must send update broadcasts to the placed widget kinds,
 * whose providers refill from the cache file that writeCache writes.
 */
package com.dallavan.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.widget.TextView;

import com.bstech.weatherlib.utils.WeatherUtils;
import com.dallavan.weather.util.Preferences;
import com.dallavan.weather.widget.WeatherWidget4x1;
import com.dallavan.weather.widget.WeatherWidgetDaily;
import com.tayoapps.weather.forecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    /**
     * One current-conditions entry with icon 3, Celsius 21.7 and Fahrenheit 71.0; the Metric value
     * is the one read, so the default unit shows 21.
     */
    public static final String CACHE = "[{\"WeatherIcon\": 3, \"WeatherText\": \"Partly sunny\", \"Temperature\": "
            + "{\"Metric\": {\"Value\": 21.7, \"Unit\": \"C\"}, \"Imperial\": {\"Value\": 71.0, \"Unit\": \"F\"}}}]";

    /**
     * Writes json as home_current.json in the library's data folder, the file the notification and
     * widgets read; the other test classes call this too.
     */
    public static void writeCache(String json) throws IOException {
        try (FileWriter writer = new FileWriter(new File(WeatherUtils.getDataDir(RuntimeEnvironment.getApplication()), "home_current.json"))) {
            writer.write(json);
        }
    }

    @Test
    public void firstLaunchWritesDefaultsOnce() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Preferences preferences = Preferences.getInstance();
        // Each lookup passes the opposite default, so a pass proves onCreate stored the value
        // rather than it being defaulted.
        assertTrue(preferences.getBoolean("is_celsius_unit", false));
        assertTrue(preferences.getBoolean("enable_notification", false));
        assertEquals(-1, preferences.getInt("wallpaper_number", 0));
        assertFalse(MyApplication.isPremium);

        preferences.putBoolean("is_celsius_unit", false);
        preferences.putBoolean("is_premium", true);
        // A second onCreate must not rewrite the changed unit, yet must copy is_premium into the
        // static flag.
        app.onCreate();

        assertFalse(preferences.getBoolean("is_celsius_unit", true));
        assertTrue(MyApplication.isPremium);
    }

    @Test
    public void configurationChangeRefillsPlacedWidgetsFromCache() throws IOException {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int small = widgets.createWidget(WeatherWidget4x1.class, R.layout.weather_widget4x1);
        int daily = widgets.createWidget(WeatherWidgetDaily.class, R.layout.weather_widget_daily);
        writeCache(CACHE);

        // The change sends update broadcasts; idling the main looper delivers them to the
        // providers.
        app.onConfigurationChanged(new Configuration());
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[]{small, daily}) {
            // 21.7 °C truncates to 21 for both the small kind and the daily kind.
            assertEquals("21° Partly sunny", ((TextView) widgets.getViewFor(id).findViewById(R.id.text_temperature)).getText().toString());
        }
        // Only the two placed kinds are asked to update.
        assertEquals(2, shadowOf(app).getBroadcastIntents().size());
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, intent.getAction());
        }
    }
}
