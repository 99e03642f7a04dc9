package com.bstech.weatherlib.models;

/**
 * Replacement for the outside weather library's daily forecast model: the field the app reads.
 */
public class DailyForecast {
    /** In percent. */
    public int rainProbability;
}
