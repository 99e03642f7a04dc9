package com.facebook.ads;

/**
 * Stand-in for the ad network's SDK, which is not rebuilt here: the native ad's listener.
 */
public interface NativeAdListener {
    void onMediaDownloaded(Ad ad);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError error);

    void onLoggingImpression(Ad ad);
}
