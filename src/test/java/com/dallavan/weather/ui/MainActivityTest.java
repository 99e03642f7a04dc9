/*
 * Robolectric tests of MainActivity and the native ad loader. start() mimics a launch by creating
 * the activity and then running the WeatherService it asked for, so each test sees both the posted
 * notification and the ad container. The ad tests drive NativeAdLoader directly against the
 * placeholder NativeAd, whose load posts its result to the main looper.
 */
package com.dallavan.weather.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallavan.weather.MyApplication;
import com.dallavan.weather.services.WeatherService;
import com.dallavan.weather.util.NativeAdLoader;
import com.dallavan.weather.util.Preferences;
import com.tayoapps.weather.forecast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts MainActivity and the service it asks for; returns the ad container. */
    private FrameLayout start() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The service runs only when the test builds it from this recorded intent; the activity's
        // start call just records it.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(WeatherService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(WeatherService.class, service).create().startCommand(0, 1);
        return activity.findViewById(R.id.ad_container);
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void startPostsNotificationAndShowsAd() {
        FrameLayout container = start();

        assertEquals(1, shadowOf(notificationManager()).size());
        // The title shows the placeholder ad's advertiser name.
        assertEquals("Placeholder ad", ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString());
    }

    @Test
    public void premiumUserSeesNoAdAndNotificationCanBeOff() {
        // Both settings are saved before onCreate runs again, so the static premium flag is
        // re-read as true and the service then finds notifications off.
        Preferences.getInstance().putBoolean("is_premium", true);
        Preferences.getInstance().putBoolean("enable_notification", false);
        ((MyApplication) app).onCreate();

        FrameLayout container = start();

        // A premium user gets no loader, so the container stays empty.
        assertEquals(0, container.getChildCount());
        assertEquals(0, shadowOf(notificationManager()).size());
    }

    /**
     * Keeps the name of the last callback the loader forwarded.
     */
    static class Listener implements NativeAdLoader.NativeAdListener {
        String heard;

        @Override
        public void onAdLoaded() {
            heard = "loaded";
        }

        @Override
        public void onAdError() {
            heard = "error";
        }
    }

    @Test
    public void adReplacesContainerContentWhenLoaded() {
        FrameLayout container = new FrameLayout(app);
        // A child placed beforehand shows whether the loaded ad replaces the content rather than
        // being added beside it.
        container.addView(new View(app));
        Listener listener = new Listener();
        new NativeAdLoader.Builder(app).setPlacementId("placement").setContainer(container).setListener(listener).build();
        // Loading posts its result to the main looper, so no callback arrives until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("loaded", listener.heard);
        assertEquals(1, container.getChildCount());
        assertEquals("No ad network in this build.", ((TextView) container.findViewById(R.id.native_ad_body)).getText().toString());
    }

    @Test
    public void adErrorLeavesContainerAsItWas() {
        FrameLayout container = new FrameLayout(app);
        View before = new View(app);
        container.addView(before);
        Listener listener = new Listener();
        // No placement id is set, so the placeholder NativeAd reports an error.
        new NativeAdLoader.Builder(app).setContainer(container).setListener(listener).build();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("error", listener.heard);
        // The original child must be the very same object, not a rebuilt one.
        assertSame(before, container.getChildAt(0));
        assertEquals(1, container.getChildCount());
    }
}
