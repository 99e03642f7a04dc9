/*
 * Widget kind whose updates fill the first background layout through WeatherWidgetProvider.
 */
package com.dallavan.weather.widget;

import com.tayoapps.weather.forecast.R;

public class WeatherWidgetBg1 extends WeatherWidgetProvider {
    public WeatherWidgetBg1() {
        super(R.layout.weather_widget_bg_1);
    }
}
