package com.tbruyelle.rxpermissions2;

import android.app.Activity;

/**
 * Stand-in for RxPermissions (not served by the registry), with the calls that the base screens
 * make: made for an activity, its logging switched on or off.
 */
public class RxPermissions {

    private final Activity activity;
    private boolean logging;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }
}
