/*
 * Shared constants: warning thresholds, preference keys, mode numbers, limits and durations.
 * NotificationHelper reads the warning thresholds and PRIORITY_MIN from here.
 */
package com.dallavan.weather.util;

public class AppConstants {
    /**
     * A -1 sentinel for an int that has no value.
     */
    public static final int NO_VALUE = -1;

    public static final String SUPPORT_EMAIL = "support@weatherapp.example";

    public static final String LOCATION_LIST_FILE = "location_list.json";

    /**
     * Default for the "value_high_temp" preference, and a warning fires when the temperature is at
     * or above it.
     */
    public static final int DEFAULT_HIGH_TEMP = 35;

    /**
     * Defaults for "value_low_temp" and "value_coat_temp", each firing at or below its value. With
     * both defaults, a temperature of 10 gives the coat message but not the low-temperature one.
     */
    public static final int DEFAULT_LOW_TEMP = 0;
    public static final int DEFAULT_COAT_TEMP = 16;
    /**
     * Default for "value_umbrella", so a first-day rain probability of 50 or more adds the
     * umbrella message.
     */
    public static final int DEFAULT_UMBRELLA_PERCENT = 50;
    public static final int PRIORITY_DEFAULT_NONE = -1;
    /**
     * Passed to setPriority for the updating notification, where -2 is the platform's minimum
     * priority.
     */
    public static final int PRIORITY_MIN = -2;

    // location
    public static final String LOCATION_LAT = "location_lat";
    public static final String LOCATION_LON = "location_lon";
    public static final String LOCATION_KEY = "location_key";
    public static final String TIME_ZONE_ID = "time_zone_id";
    public static final String LOCATION_ADDRESS = "location_address";
    public static final String LOCATION_LISTENER_KEY = "location_listener_key";

    public static final int LOCATION_MODE_0 = 0;
    public static final int LOCATION_MODE_1 = 1;
    public static final int LOCATION_MODE_2 = 2;
    public static final int LOCATION_MODE_3 = 3;
    public static final int LOCATION_MODE_4 = 4;
    public static final int LOCATION_MODE_5 = 5;
    public static final String LOG_TAG = "LocationModel";
    public static final int LOCATION_REQUEST_CODE = 111;

    public static final int TAB_MODE_0 = 0;
    public static final int TAB_MODE_1 = 1;
    public static final int TAB_MODE_2 = 2;
    public static final int TAB_MODE_3 = 3;
    public static final int TAB_MODE_4 = 4;
    public static final String TAB_KEY_PREFIX = "tab_";

    public static final int DEFAULT_TAB_INDEX = 0;
    public static final String DEFAULT_TAB_NAME = "home";
    /**
     * 1800000 ms is 30 minutes.
     */
    public static final long LOCATION_CACHE_MILLIS = 1800000L;
    public static final int DEFAULT_BADGE_SIZE = 11;
    public static final int MAX_BADGE_SIZE = 12;

    public static final int MAX_HUMIDITY_PERCENT = 32;
    public static final int MAX_CLOUD_PERCENT = 30;
    public static final int MAX_RAIN_PERCENT = 50;
    public static final int MIN_TEMP_LIMIT = -20;
    public static final int MAX_TEMP_LIMIT = 20;
    public static final int DAILY_FORECAST_DAYS = 7;
    public static final int HOURLY_FORECAST_HOURS = 24;
    public static final int ALERT_LIMIT = 4;
    public static final int MAX_WIDGET_ITEMS = 8;

    public static final int HALF_DAY_HOURS = 12;
    public static final int HOURS_PER_DAY = 24;

}
