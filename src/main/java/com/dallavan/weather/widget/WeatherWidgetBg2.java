/*
 * Widget kind whose updates fill the second background layout through WeatherWidgetProvider.
 */
package com.dallavan.weather.widget;

import com.tayoapps.weather.forecast.R;

public class WeatherWidgetBg2 extends WeatherWidgetProvider {
    public WeatherWidgetBg2() {
        super(R.layout.weather_widget_bg_2);
    }
}
