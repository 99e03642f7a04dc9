/*
 * Robolectric tests of UnitUtils under the default units and each unit switch; whole-number
 * results are truncated, not rounded.
 */
package com.dallavan.weather.util;

import static org.junit.Assert.assertEquals;

import com.dallavan.weather.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitUtilsTest {

    private final Preferences preferences = Preferences.getInstance();

    @Test
    public void temperatureDistanceAndPrecipitationFollowTheirSwitches() {
        assertEquals(21, UnitUtils.convertTemperature(21.7));
        assertEquals("°C", UnitUtils.getTemperatureUnitLabel(MyApplication.getInstance()));
        // The defaults are Celsius, kilometres and inches: 2.5 mm is about 0.0984 in.
        assertEquals("12 km", UnitUtils.formatDistance(12.9));
        assertEquals("0.09842519675 in", UnitUtils.formatPrecipitation(2.5));

        preferences.putBoolean("is_celsius_unit", false);
        preferences.putBoolean("is_km_unit", false);
        preferences.putBoolean("is_mm_unit", true);
        assertEquals(71, UnitUtils.convertTemperature(21.7));
        // -17.9 °C is -0.22 °F, truncated toward zero to 0.
        assertEquals(0, UnitUtils.convertTemperature(-17.9));
        assertEquals("°F", UnitUtils.getTemperatureUnitLabel(MyApplication.getInstance()));
        // 12.9 km is 8.02 mi, shown as 8.
        assertEquals("8 mi", UnitUtils.formatDistance(12.9));
        assertEquals("2.5 mm", UnitUtils.formatPrecipitation(2.5));
    }

    @Test
    public void speedModes() {
        // For 50 km/h, modes 0 to 6 give 31.07 mph, 13.89 m/s, 26.99 knots and 45.57 ft/s, each
        // truncated, and mode 6 repeats mode 2.
        String[] expected = {"50 kph", "31 mph", "50 km/h", "13 m/s", "26 knots", "45 ft/s", "50 km/h"};
        for (int mode = 0; mode < expected.length; mode++) {
            preferences.putInt("speed_unit", mode);
            assertEquals(expected[mode], UnitUtils.formatSpeed(50));
        }
    }

    @Test
    public void pressureModes() {
        // For 1000 mb, modes 0 to 5 give 29.53 inHg, 14.5 psi and 750.06 mmHg, truncated to 29, 14
        // and 750, and mode 5 repeats mode 0.
        String[] expected = {"1000mb", "29inHg", "14psi", "1.0b", "750mmHg", "1000mb"};
        for (int mode = 0; mode < expected.length; mode++) {
            preferences.putInt("pressure_unit", mode);
            assertEquals(expected[mode], UnitUtils.formatPressure(1000));
        }
    }
}
