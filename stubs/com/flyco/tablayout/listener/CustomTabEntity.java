package com.flyco.tablayout.listener;

/** Stand-in for FlycoTabLayout's tab entry (not served by the registry): what a tab shows. */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
