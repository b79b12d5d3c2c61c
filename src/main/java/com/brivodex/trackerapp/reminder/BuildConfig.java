package com.brivodex.trackerapp.reminder;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  // Fields from default config.
  public static final String APPLICATION_ID = "com.brivodex.trackerapp.reminder";
  public static final String BUILD_TYPE = "release";
  // Field from build type: release
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "2.0.0";
}
