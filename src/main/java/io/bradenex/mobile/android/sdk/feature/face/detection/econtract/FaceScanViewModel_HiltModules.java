/*
 * Registers `FaceScanViewModel` with Hilt's view model lookup through two modules. `BindsModule`
 * puts the view model into the class-keyed map in the view model component. `KeyModule` adds the
 * same class key to the key set in the activity-retained component, and that set lets the class be
 * recognised as a Hilt view model.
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
    topLevelClass = FaceScanViewModel.class
)
public final class FaceScanViewModel_HiltModules {
  private FaceScanViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is `FaceScanViewModel`'s class, and the value is the injected instance widened
     * to `ViewModel`.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FaceScanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FaceScanViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaceScanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
