/*
 * Loads a native ad from the Facebook ad network and shows it inside a caller's FrameLayout. The
 * Builder gathers the context, placement id, container, layout and listener. build() creates the
 * loader, whose constructor inflates the ad layout and starts the network load at once, so there
 * is no separate load call. When the ad arrives, bindAdViews fills the layout from the ad's
 * metadata, the layout replaces the container's children and the listener gets onAdLoaded. A
 * failure only calls onAdError.
 */
package com.dallavan.weather.util;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.tayoapps.weather.forecast.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader {

    private Context context;
    private String placementId;
    private NativeAd nativeAd;
    private NativeAdListener listener;

    private NativeAdLoader(Context context, final FrameLayout container, String placementId, @LayoutRes int layout, NativeAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        int layoutId;
        // A layout of 0, which is the Builder's value when setLayoutRes is never called, falls
        // back to the bundled ad layout.
        if (layout > 0) {
            layoutId = layout;
        } else {
            layoutId = R.layout.layout_facebook_native_ad;
        }

        // Inflated without attaching, so the container keeps its current content until an ad
        // loads. The chosen layout's root must be a LinearLayout or this cast throws.
        final LinearLayout nativeAdLayout = (LinearLayout) LayoutInflater.from(context).inflate(layoutId, container, false);
        loadAd(container, nativeAdLayout);
    }

    private void loadAd(final FrameLayout container, final LinearLayout nativeAdLayout) {
        // Replacing the field makes onAdLoaded ignore callbacks that belong to any earlier ad
        // object.
        nativeAd = new NativeAd(context, placementId);
        nativeAd.setAdListener(new com.facebook.ads.NativeAdListener() {
            @Override
            public void onMediaDownloaded(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onAdLoaded(com.facebook.ads.Ad ad) {
                // Ignore callbacks for an ad other than the current one
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }

                // With no container the ad is loaded but neither shown nor reported to the
                // listener.
                if (container == null) {
                    return;
                }

                // Inflate ad views into the parent native ad container
                bindAdViews(nativeAd, nativeAdLayout);
                // Clearing first leaves exactly one ad layout inside the container.
                container.removeAllViews();
                container.addView(nativeAdLayout);

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdClicked(com.facebook.ads.Ad ad) {

            }

            @Override
            public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                // On error the container is left as it was.
                if (listener != null) {
                    listener.onAdError();
                }
            }

            @Override
            public void onLoggingImpression(com.facebook.ads.Ad ad) {

            }
        });

        nativeAd.loadAd();
    }



    private void bindAdViews(NativeAd ad, LinearLayout adView) {
        // Drops any earlier view registration before this layout is registered again.
        ad.unregisterView();

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        com.facebook.ads.AdChoicesView adChoicesView = new com.facebook.ads.AdChoicesView(context, ad, true);
        // Index 0 puts the AdChoices view first in its container.
        adChoicesContainer.addView(adChoicesView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the title and body to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdBody);

        // Title and body go in as the clickable views, along with the media and icon views that
        // show the ad's content.
        ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    public static class Builder {
        private Context context;
        private String placementId;
        private FrameLayout container;
        private NativeAdListener listener;
        private int layout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setContainer(FrameLayout container) {
            this.container = container;
            return this;
        }

        public Builder setLayoutRes(@LayoutRes int layout) {
            this.layout = layout;
            return this;
        }


        public Builder setListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Unset fields reach the constructor as null or 0, and the ad load begins inside this
         * call.
         */
        public NativeAdLoader build() {
            return new NativeAdLoader(context, container, placementId, layout, listener);

        }
    }

    /**
     * Both callbacks are optional, since a null listener is skipped.
     */
    public interface NativeAdListener {
        void onAdLoaded();
        void onAdError();
    }
}
