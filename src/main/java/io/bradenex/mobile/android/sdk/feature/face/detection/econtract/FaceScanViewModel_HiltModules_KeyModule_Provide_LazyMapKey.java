/*
 * Holds the lazy class key for the key-set entry that `KeyModule` contributes for
 * `FaceScanViewModel`.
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
public final class FaceScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FaceScanViewModel keepFieldType;

  // This string must spell `FaceScanViewModel`'s fully qualified name, because lookups match on
  // it.
  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanViewModel";
}
