package io.bradenex.mobile.android.sdk.feature.econtract_review;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.bradenex.mobile.android.sdk.feature.econtract_review";

  public static final String BUILD_TYPE = "release";
}
