/*
 * Widget kind whose updates fill the hourly layout through the shared WeatherWidgetProvider.
 */
package com.dallavan.weather.widget;

import com.tayoapps.weather.forecast.R;

public class WeatherWidgetHourly extends WeatherWidgetProvider {
    public WeatherWidgetHourly() {
        super(R.layout.weather_widget_hourly);
    }
}
