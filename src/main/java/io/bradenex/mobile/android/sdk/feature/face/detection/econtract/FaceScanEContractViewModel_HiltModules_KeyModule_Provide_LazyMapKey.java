package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * The lazy class key name.
 */
@DaggerGenerated
@IdentifierNameString
public final class FaceScanEContractViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Preserves the type of the lazy key.
   */
  @KeepFieldType
  static FaceScanEContractViewModel keepFieldType;

  /**
   * Fully qualified name of the key class.
   */
  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanEContractViewModel";
}
