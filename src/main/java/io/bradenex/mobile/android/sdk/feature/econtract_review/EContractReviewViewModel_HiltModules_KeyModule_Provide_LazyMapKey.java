/*
 * Gives KeyModule's lazy map key as a string naming EContractReviewViewModel, kept in line with
 * the class by the typed field below.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class EContractReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.econtract_review.EContractReviewViewModel";

  @KeepFieldType
  static EContractReviewViewModel keepFieldType;
}
