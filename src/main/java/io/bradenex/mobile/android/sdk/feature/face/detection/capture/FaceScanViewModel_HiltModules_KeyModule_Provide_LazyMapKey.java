/*
 * Holds the class-name string used as the LazyClassKey for KeyModule's key-set entry, with a typed
 * field keeping FaceScanViewModel referenced.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FaceScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FaceScanViewModel keepFieldType;

  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.face.detection.capture.FaceScanViewModel";
}
