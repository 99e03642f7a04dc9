/*
 * Widget kind whose updates fill the 4x1 layout through WeatherWidgetProvider.
 */
package com.dallavan.weather.widget;

import com.tayoapps.weather.forecast.R;

public class WeatherWidget4x1 extends WeatherWidgetProvider {
    public WeatherWidget4x1() {
        super(R.layout.weather_widget4x1);
    }
}
