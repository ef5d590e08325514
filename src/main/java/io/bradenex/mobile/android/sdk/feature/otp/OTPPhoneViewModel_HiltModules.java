/*
 * Registers OTPPhoneViewModel with Hilt's view model factory through two maps keyed by its class:
 * BindsModule adds the instance binding in the view model component, and KeyModule adds the class
 * to the key set in the activity-retained component, which tells the factory to build that class
 * through Hilt.
 */
package io.bradenex.mobile.android.sdk.feature.otp;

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
    topLevelClass = OTPPhoneViewModel.class
)
public final class OTPPhoneViewModel_HiltModules {
  /**
   * Only the nested modules are used, so this class is never instantiated.
   */
  private OTPPhoneViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OTPPhoneViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OTPPhoneViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OTPPhoneViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
