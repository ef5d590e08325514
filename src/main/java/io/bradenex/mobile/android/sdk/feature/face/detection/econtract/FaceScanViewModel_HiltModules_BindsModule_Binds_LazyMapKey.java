/*
 * Holds the lazy class key for the binding of `FaceScanViewModel` into the view model map.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@IdentifierNameString
@DaggerGenerated
public final class FaceScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Refers to the `FaceScanViewModel` type so that the class stays alive alongside the string key.
  @KeepFieldType
  static FaceScanViewModel keepFieldType;

  // This string must equal `FaceScanViewModel`'s fully qualified name, because the map key is
  // matched by name instead of by class object.
  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanViewModel";
}
