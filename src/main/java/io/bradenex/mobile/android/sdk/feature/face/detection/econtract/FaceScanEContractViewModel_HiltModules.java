/*
 * Registers FaceScanEContractViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule puts the instance into the ViewModelComponent's view-model map under the class key.
 * KeyModule puts that same class key into the key set of the ActivityRetainedComponent, which
 * marks the class as available for injection.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = FaceScanEContractViewModel.class
)
public final class FaceScanEContractViewModel_HiltModules {
  private FaceScanEContractViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(FaceScanEContractViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FaceScanEContractViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaceScanEContractViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Hilt looks up entries in this map by their key, so the constant true carries no further
      // meaning here.
      return true;
    }
  }
}
