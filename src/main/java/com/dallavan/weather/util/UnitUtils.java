package com.dallavan.weather.util;

import android.content.Context;

import com.tayoapps.weather.forecast.R;

/**
 * Converts metric values into the user's chosen units. Every int result truncates toward zero.
 */
public class UnitUtils {
    public static int convertTemperature(double celsius) {
        // The Celsius branch only truncates. Example: 21.7 gives 21 °C or 71 °F
        // (21.7 × 1.8 + 32 = 71.06). The default here is false, while MyApplication writes true on
        // first launch.
        return Preferences.getInstance().getBoolean("is_celsius_unit", false) ? (int) celsius : toFahrenheit(celsius);
    }


    public static String getTemperatureUnitLabel(Context context) {
        return context.getString(Preferences.getInstance().getBoolean("is_celsius_unit", false) ? R.string._doC : R.string._doF);
    }

    public static String formatDistance(double kmValue) {
        return Preferences.getInstance().getBoolean("is_km_unit", false) ? ((int) kmValue +" km") : (toMiles(kmValue) + " mi");
    }

    public static String formatSpeed(double kphValue) {
        // The default is 2 (km/h). Modes 0 and 2 print the same number with different labels.
        switch (Preferences.getInstance().getInt("speed_unit", 2)) {
            case 0:
                return ((int)kphValue) + " kph";
            case 1:
                return (toMph(kphValue)) + " mph";
            case 2: // km/h
                return ((int)kphValue) + " km/h";
            case 3:
                return (toMetersPerSecond(kphValue)) + " m/s";
            case 4:
                return (toKnots(kphValue)) + " knots";
            case 5:
                return (toFeetPerSecond(kphValue)) + " ft/s";
            default:
                return ((int)kphValue) + " km/h";
        }
    }

    public static String formatPressure(double mbValue) {
        switch (Preferences.getInstance().getInt("pressure_unit", 0)) {
            case 0: // mb/hPa
                return (int)mbValue + "mb";
            case 1: // inHg
                return (toInHg(mbValue)) + "inHg";
            case 2: // psi
                return (toPsi(mbValue)) + "psi";
            case 3: // bar
                return (toBar(mbValue)) + "b";
            case 4: // mmHg
                return (toMmHg(mbValue)) + "mmHg";
            default:
                return (int)mbValue + "mb";
        }

    }

    public static String formatPrecipitation(double mmValue) {
        // Both branches keep the full double, e.g. "2.5 mm" or "0.09842519675 in".
        return Preferences.getInstance().getBoolean("is_mm_unit", false) ? (mmValue +" mm") : (toInches(mmValue) + " in");
    }

    //mph
    public static int toMph(double kmph) {
        return toMiles(kmph);
    }

    //C to F
    public static int toFahrenheit(double celsius) {
        // Truncates toward zero: -17.9 °C gives (int)(-0.22) = 0.
        return (int)((celsius * 1.8) + 32.0);
    }

    public static int toMiles(double km) {
        return (int) (0.621371192 * km);
    }

    public static int toMetersPerSecond(double kmph) {
        // Example: 50 km/h is 13.89 m/s, shown as 13.
        return (int) (kmph * 1000 / 3600);
    }

    public static int toKnots(double kmph) {
        return (int) (0.539956803 * kmph);
    }

    public static int toFeetPerSecond(double kmph) {
        // Example: 36 km/h × 0.91134442 = 32.8, shown as 32 ft/s.
        return (int) (0.91134442 * kmph);
    }

    // pressure
//    mmHg	millimetres of mercury
//    inHg	inches of mercury
//    psi	pounds per square inch
//    bar
    public static int toMmHg(double mb) {
        return (int) (0.750062 * mb);
    }

    public static int toInHg(double mb) {
        // Example: 1013 mb × 0.0295301 = 29.91, shown as 29.
        return (int) (0.0295301 * mb);
    }

    public static int toPsi(double mb) {
        return (int) (0.0145037738 * mb);
    }

    /**
     * Returns a double, as toInches does, so bar keeps its decimals: 1013 mb is about 1.013.
     */
    public static double toBar(double mb) {
        return (0.001 * mb);
    }

    //mm to inches
    public static double toInches(double mm) {
        return (0.0393700787 * mm);
    }

}
