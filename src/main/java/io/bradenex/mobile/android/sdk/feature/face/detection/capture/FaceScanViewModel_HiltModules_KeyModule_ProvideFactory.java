/*
 * Dagger factory for KeyModule.provide. get boxes the constant returned by the module method.
 * create returns a single shared instance held in a lazily initialised holder class.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FaceScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FaceScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialised on first access under JVM class-loading rules, so every call
    // returns the same stateless factory.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FaceScanViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FaceScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
