package com.dallavan.core;

import android.app.Application;

/**
 * Stand-in for the maker's analytics base application, which cannot be had here. Analytics are
 * not rebuilt: it is a plain Application.
 */
public class GAApplication extends Application {
}
