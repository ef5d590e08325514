/*
 * Stores EContractTermsQuestionViewModel's class name as the string form of BindsModule's lazy map
 * key, so the class need not load to build the key.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EContractTermsQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.econtract_review.EContractTermsQuestionViewModel";

  /**
   * Keeps a typed reference so shrinkers retain the class and rewrite this name if it is renamed.
   */
  @KeepFieldType
  static EContractTermsQuestionViewModel keepFieldType;
}
