package com.dallavan.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bstech.weatherlib.utils.WeatherUtils;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app under Robolectric, its host here, as a launcher would: the Application from the
 * manifest, then MainActivity and the WeatherService it starts. Prints the texts a user would see.
 * The system property weather.cache names a home_current.json to place in the cache first.
 * Run: mvn -q test-compile exec:exec [-Dweather.cache=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String cache = System.getProperty("weather.cache", "");
        if (!cache.isEmpty()) {
            Files.copy(new File(cache).toPath(), new File(WeatherUtils.getDataDir(app), "home_current.json").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Intent service;
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            Robolectric.buildService(WeatherService.class, service).create().startCommand(0, 1);
        }
        System.out.println("Main screen:" + texts(activity.getWindow().getDecorView()));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println("Notification [" + app.getResources().getResourceEntryName(notification.getSmallIcon().getResId())
                    + "]:" + texts(notification.contentView.apply(app, null)));
        }
    }

    /** The visible texts under view, in order, each in quotes. */
    private static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return " \"" + ((TextView) view).getText() + "\"";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }
}
