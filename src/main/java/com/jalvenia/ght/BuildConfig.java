package com.jalvenia.ght;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalvenia.ght";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaomi";
  public static final int VERSION_CODE = 19;
  public static final String VERSION_NAME = "1.0.18";
  public static final String CHANNEL_CODE = "2";
}
