package com.facebook.ads;

/**
 * Stand-in for the ad network's SDK, which is not rebuilt here: the native ad's listener. b is
 * called when an ad has loaded and a(ad, error) when loading failed.
 */
public interface y {
    void a(b ad);

    void b(b ad);

    void c(b ad);

    void a(b ad, d error);

    void d(b ad);
}
