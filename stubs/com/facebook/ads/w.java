package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the ad network's SDK, which is not rebuilt here: a native ad. Loading serves no
 * real ad; it hands a placeholder ad to the listener on the main thread, or an error when there
 * is no placement id.
 */
public class w implements b {
    private final String placementId;
    private y listener;

    public w(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(y listener) {
        this.listener = listener;
    }

    /** Loads the ad. */
    public void a() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (TextUtils.isEmpty(placementId)) {
                    listener.a(w.this, new d());
                } else {
                    listener.b(w.this);
                }
            }
        });
    }

    /** Unregisters the views of an earlier registration; none are kept here. */
    public void L() {
    }

    /** The title. */
    public String t() {
        return "Placeholder ad";
    }

    /** The body. */
    public String v() {
        return "No ad network in this build.";
    }

    /** The sponsored label. */
    public String A() {
        return "Sponsored";
    }

    /** Registers the views for clicks; a click on this placeholder leads nowhere. */
    public void a(View view, MediaView mediaView, AdIconView adIconView, List<View> clickableViews) {
    }
}
