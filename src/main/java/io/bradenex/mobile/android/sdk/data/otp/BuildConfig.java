package io.bradenex.mobile.android.sdk.data.otp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.bradenex.mobile.android.sdk.data.otp";

  public static final String BUILD_TYPE = "release";
}
