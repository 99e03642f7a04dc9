package com.bstech.weatherlib.models;

/**
 * Replacement for the outside weather library's current-conditions model: the fields the app
 * reads.
 */
public class CurrentWeather {
    public int weatherIcon;
    public String weatherText;
    /** In Celsius. */
    public double temperature;
}
