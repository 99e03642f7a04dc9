package com.bstech.weatherlib.utils;

import android.content.Context;

import com.bstech.weatherlib.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Replacement for the outside weather library's helpers: the cache folder, file reading,
 * temperature parsing and weather icons, with only the members the app calls.
 */
public class WeatherUtils {

    /** The app's folder where the library caches its JSON, such as home_current.json. */
    public static File getDataDir(Context context) {
        return context.getFilesDir();
    }

    public static String readFile(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /**
     * Reads {"Metric": {"Value": 21.7, "Unit": "C"}, ...} under key and returns the Celsius value.
     */
    public static double parseTemperature(JSONObject jsonObject, String key) throws JSONException {
        return jsonObject.getJSONObject(key).getJSONObject("Metric").getDouble("Value");
    }

    /**
     * A drawable for a weather icon number (1-44 in the current-conditions JSON), one placeholder
     * per kind of weather. The placeholders come in one style, so the flag changes nothing.
     */
    public static int getWeatherIcon(Context context, int icon, boolean small) {
        if (icon >= 33 && icon <= 38) {
            return R.drawable.weather_night;
        }
        switch (icon) {
            case 6: case 7: case 8: case 11:
                return R.drawable.weather_cloudy;
            case 12: case 13: case 14: case 18: case 26: case 39: case 40:
                return R.drawable.weather_rain;
            case 15: case 16: case 17: case 41: case 42:
                return R.drawable.weather_storm;
            case 19: case 20: case 21: case 22: case 23: case 24: case 25: case 29: case 43: case 44:
                return R.drawable.weather_snow;
            default:
                return R.drawable.weather_clear;
        }
    }
}
