package io.bradenex.mobile.android.sdk.feature.payment_verification;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "io.bradenex.mobile.android.sdk.feature.payment_verification";
}
