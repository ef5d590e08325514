/*
 * Dagger factory for the KeyModule key-set entry. get and provide both return the true value from
 * KeyModule.provide, and create returns one shared instance.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FaceScanEContractViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaceScanEContractViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaceScanEContractViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class builds the single instance on the first create call, and class initialization
   * ensures it is built only once, even when calls run concurrently.
   */
  private static final class InstanceHolder {
    static final FaceScanEContractViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceScanEContractViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
