package io.bradenex.mobile.android.sdk.feature.face.detection;

public final class BuildConfig {
  /**
   * Whether is a debug build type or not.
   */
  public static final boolean DEBUG = false;

  /**
   * Build type (release, debug, ...).
   */
  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "io.bradenex.mobile.android.sdk.feature.face.detection";
}
