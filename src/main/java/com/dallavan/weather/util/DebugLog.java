/*
 * Holds an app tag and a false debug flag beside four logging methods whose bodies are empty, so
 * every call returns without output.
 */
package com.dallavan.weather.util;

public final class DebugLog {
    private static final String APP_TAG = "com.top.weather.forecast.accu";
    private static final boolean DEBUG_ENABLED = false;

    public static void debug(String message) {
    }

    public static void debugTagged(String tag, String message) {
    }

    public static void error(String message) {
    }

    public static void errorTagged(String tag, String message) {
    }
}
