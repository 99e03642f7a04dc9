/*
 * Widget kind whose updates fill the 4x2 layout through WeatherWidgetProvider.
 */
package com.dallavan.weather.widget;

import com.tayoapps.weather.forecast.R;

public class WeatherWidget4x2 extends WeatherWidgetProvider {
    public WeatherWidget4x2() {
        super(R.layout.weather_widget4x2);
    }
}
