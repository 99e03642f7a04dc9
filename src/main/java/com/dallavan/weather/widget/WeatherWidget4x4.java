/*
 * Widget kind whose updates fill the 4x4 layout through WeatherWidgetProvider.
 */
package com.dallavan.weather.widget;

import com.tayoapps.weather.forecast.R;

public class WeatherWidget4x4 extends WeatherWidgetProvider {
    public WeatherWidget4x4() {
        super(R.layout.weather_widget4x4);
    }
}
