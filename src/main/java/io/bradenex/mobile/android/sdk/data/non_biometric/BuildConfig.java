package io.bradenex.mobile.android.sdk.data.non_biometric;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.bradenex.mobile.android.sdk.data.non_biometric";
  public static final String BUILD_TYPE = "release";
}
