/*
 * Holds the class-name string used as the LazyClassKey for BindsModule's map entry. The
 * KeepFieldType field keeps a typed reference to FaceScanViewModel.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class FaceScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FaceScanViewModel keepFieldType;

  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.face.detection.capture.FaceScanViewModel";
}
