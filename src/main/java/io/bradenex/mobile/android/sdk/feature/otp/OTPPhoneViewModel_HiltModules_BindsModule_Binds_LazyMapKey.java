/*
 * Holds OTPPhoneViewModel's class name, the string map key behind BindsModule.binds' lazy class
 * key.
 */
package io.bradenex.mobile.android.sdk.feature.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class OTPPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "io.bradenex.mobile.android.sdk.feature.otp.OTPPhoneViewModel";

  /**
   * Its type keeps the named class from being stripped.
   */
  @KeepFieldType
  static OTPPhoneViewModel keepFieldType;
}
