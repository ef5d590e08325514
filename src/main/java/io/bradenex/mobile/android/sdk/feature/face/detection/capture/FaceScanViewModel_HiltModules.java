/*
 * Registers FaceScanViewModel with Hilt's view model lookup in two halves. BindsModule, installed
 * in the ViewModelComponent, puts the view model into the HiltViewModelMap keyed by its class.
 * KeyModule, installed in the ActivityRetainedComponent, adds the same class key to the
 * HiltViewModelMap.KeySet. Both use LazyClassKey, so each key is held as a class-name string.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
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
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private FaceScanViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds rather than provides, so the map value is the FaceScanViewModel that Dagger builds
     * through its own binding, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(FaceScanViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(FaceScanViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(FaceScanViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant value; the entry's key is what registers the class.
      return true;
    }
  }
}
