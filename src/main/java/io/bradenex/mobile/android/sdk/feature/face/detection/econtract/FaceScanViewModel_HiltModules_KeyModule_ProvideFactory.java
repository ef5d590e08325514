/*
 * Dagger factory for the `Boolean` key-set entry that `KeyModule` contributes for
 * `FaceScanViewModel`. `create` hands out one shared instance, and both `get` and `provide` return
 * the module's constant.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FaceScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaceScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised only on first access, which gives a single instance with
    // lazy, thread-safe setup.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Delegates to `KeyModule.provide`, which returns `true`.
    return FaceScanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FaceScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
