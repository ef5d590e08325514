/*
 * Factory for KeyModule's key-set entry: get and provide both return KeyModule.provide's true, and
 * create hands out one shared instance because the factory holds no state.
 */
package io.bradenex.mobile.android.sdk.feature.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class OTPPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OTPPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OTPPhoneViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built the first time create loads this class, then reused.
   */
  private static final class InstanceHolder {
    static final OTPPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OTPPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
