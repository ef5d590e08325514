/*
 * Holds the view model's fully qualified class name as BindsModule's lazy map key, plus a kept
 * field of the view model type.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PaymentVerificationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.payment_verification.PaymentVerificationViewModel";

  @KeepFieldType
  static PaymentVerificationViewModel keepFieldType;
}
