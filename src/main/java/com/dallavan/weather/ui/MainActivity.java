package com.dallavan.weather.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.util.NativeAdLoader;
import com.tayoapps.weather.forecast.R;

/**
 * The main screen: starts WeatherService, which posts the weather notification, and shows a native
 * ad unless the user is premium.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        startService(new Intent(this, WeatherService.class));

        if (!MyApplication.isPremium) {
            new NativeAdLoader.Builder(this)
                    .setPlacementId(getString(R.string.native_ad_placement_id))
                    .setContainer((FrameLayout) findViewById(R.id.ad_container))
                    .build();
        }
    }
}
