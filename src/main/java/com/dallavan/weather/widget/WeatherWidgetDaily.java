/*
 * Widget kind whose updates fill the daily layout through WeatherWidgetProvider.
 */
package com.dallavan.weather.widget;

import com.tayoapps.weather.forecast.R;

public class WeatherWidgetDaily extends WeatherWidgetProvider {
    public WeatherWidgetDaily() {
        super(R.layout.weather_widget_daily);
    }
}
