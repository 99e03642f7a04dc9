/*
 * Robolectric tests of NotificationHelper. They cover the ongoing weather notification built from
 * the cache file in the user's units, its loading and empty states, the reload button that
 * restarts WeatherService, the updating notification, and the weather warning, whose lines follow
 * rain and temperature thresholds and per-warning switches.
 */
package com.dallavan.weather.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.bstech.weatherlib.models.CurrentWeather;
import com.bstech.weatherlib.models.DailyForecast;
import com.dallavan.weather.MyApplicationTest;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.MainActivity;
import com.tayoapps.weather.forecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric gives each test a new application, so settings written in one test do not reach
     * the next.
     */
    private final NotificationHelper helper = new NotificationHelper(app);

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Resource entry name of the small icon, which lets the tests check which drawable was chosen.
     */
    private String smallIcon(Notification notification) {
        return app.getResources().getResourceEntryName(notification.getSmallIcon().getResId());
    }

    @Test
    public void weatherNotificationShowsCacheInUserUnit() throws Exception {
        MyApplicationTest.writeCache(MyApplicationTest.CACHE);
        // Written straight to the default SharedPreferences, the same store Preferences reads.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("cur_location_name", "Lyon").apply();
        Preferences.getInstance().putBoolean("is_celsius_unit", false);

        Notification notification = helper.buildWeatherNotification(null, false);
        View view = notification.contentView.apply(app, null);

        assertEquals("Lyon", text(view, R.id.text_location));
        // 21.7 °C is 71.06 °F, truncated to 71.
        assertEquals("71° Partly sunny", text(view, R.id.text_temperature));
        assertEquals(5, text(view, R.id.text_time).length());
        // The small icon follows the shown temperature: 71° gives entry f71.
        assertEquals("f71", smallIcon(notification));
        // Not loading, so the progress bar is hidden and the reload button is shown.
        assertEquals(View.GONE, view.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.btn_reload).getVisibility());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void belowZeroLoadingAndNoCache() {
        CurrentWeather cold = new CurrentWeather();
        cold.temperature = -3.4;
        cold.weatherText = "Snow";
        // Celsius is the default, so -3.4 shows as -3 with icon ft3; the loading flag shows the
        // progress bar and hides the reload button.
        Notification notification = helper.buildWeatherNotification(cold, true);
        View view = notification.contentView.apply(app, null);
        assertEquals("ft3", smallIcon(notification));
        assertEquals(View.VISIBLE, view.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btn_reload).getVisibility());

        // No cache was written in this test, so a null weather leaves icon f0 and an empty
        // temperature line.
        notification = helper.buildWeatherNotification(null, false);
        assertEquals("f0", smallIcon(notification));
        assertEquals("", text(notification.contentView.apply(app, null), R.id.text_temperature));
    }

    @Test
    public void reloadButtonRepostsFromChangedCache() throws Exception {
        MyApplicationTest.writeCache(MyApplicationTest.CACHE);
        // Posts the first notification from the 21.7 cache.
        Robolectric.buildService(WeatherService.class).create().startCommand(0, 1);
        Notification posted = shadowOf(notificationManager()).getAllNotifications().get(0);
        MyApplicationTest.writeCache(MyApplicationTest.CACHE.replace("21.7", "30.2").replace("Partly sunny", "Sunny"));

        // The click fires the button's pending intent, a start of WeatherService with
        // action_reload_notification. Running it rebuilds from the changed cache and replaces the
        // notification under the same id, so the first entry is the new one: 30.2 shows as 30.
        posted.contentView.apply(app, null).findViewById(R.id.btn_reload).performClick();
        Intent reload = shadowOf(app).getNextStartedService();
        assertEquals("action_reload_notification", reload.getAction());
        Robolectric.buildService(WeatherService.class, reload).create().startCommand(0, 2);

        Notification reposted = shadowOf(notificationManager()).getAllNotifications().get(0);
        assertEquals("30° Sunny", text(reposted.contentView.apply(app, null), R.id.text_temperature));
    }

    @Test
    public void updatingNotificationHasTitleAndText() {
        Notification notification = helper.createUpdatingNotification();
        assertEquals("Weather", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Updating weather…", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Posts a warning for the given values and returns its text, or null if nothing is posted
     * under id 1234. Cancelling first stops an earlier warning from answering.
     */
    private String warning(double temperature, int rainProbability) {
        CurrentWeather currentWeather = new CurrentWeather();
        currentWeather.temperature = temperature;
        DailyForecast dailyForecast = new DailyForecast();
        dailyForecast.rainProbability = rainProbability;
        notificationManager().cancelAll();
        helper.showWeatherWarning(currentWeather, dailyForecast);
        Notification notification = shadowOf(notificationManager()).getNotification(1234);
        return notification == null ? null : notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    @Test
    public void warningLinesFollowThresholdsAndSwitches() {
        // 0 °C with 50% rain trips every default line, the rain line carrying the percentage; 35
        // °C with 49% gives only the high line, and 16.5 °C with 49% gives none.
        assertEquals("Rain is likely today: take an umbrella.\nRain probability: 50%\nIt is cold: wear a coat.\nLow temperature today.",
                warning(0, 50));
        assertEquals("High temperature today.", warning(35, 49));
        assertNull(warning(16.5, 49));

        // With the umbrella and low-temperature warnings off and the coat threshold at 10, -1 °C
        // with 100% rain yields only the coat line, and 11 °C yields nothing.
        Preferences.getInstance().putBoolean("enable_umbrella", false);
        Preferences.getInstance().putBoolean("enable_low_temp", false);
        Preferences.getInstance().putInt("value_coat_temp", 10);
        assertEquals("It is cold: wear a coat.", warning(-1, 100));
        assertNull(warning(11, 100));
    }
}
