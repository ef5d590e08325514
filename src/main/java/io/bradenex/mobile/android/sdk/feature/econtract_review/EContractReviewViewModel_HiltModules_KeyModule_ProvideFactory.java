/*
 * Supplies the Boolean key-set entry for EContractReviewViewModel by delegating to
 * KeyModule.provide. It holds no state, so create hands out one shared instance.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EContractReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static EContractReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EContractReviewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first create call, giving a lazy singleton whose creation the
   * JVM's class initialization keeps thread-safe.
   */
  private static final class InstanceHolder {
    static final EContractReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EContractReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
