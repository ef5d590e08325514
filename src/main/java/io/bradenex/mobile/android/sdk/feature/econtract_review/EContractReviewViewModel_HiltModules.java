/*
 * Makes EContractReviewViewModel known to Hilt's view-model lookup in two parts. BindsModule, in
 * ViewModelComponent, maps the class key to the injected instance typed as ViewModel, while
 * KeyModule, in ActivityRetainedComponent, puts the same class key into the key set that marks the
 * view model as available.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review;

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
    topLevelClass = EContractReviewViewModel.class
)
public final class EContractReviewViewModel_HiltModules {
  /**
   * Never instantiated; the outer class only groups the two modules.
   */
  private EContractReviewViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EContractReviewViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EContractReviewViewModel input);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EContractReviewViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value true is only a marker; what counts is that the class key sits in the key set.
      return true;
    }
  }
}
