/*
 * Holds the two Hilt modules that register PaymentVerificationViewModel. BindsModule puts the view
 * model into the ViewModel map of ViewModelComponent. KeyModule adds its class to the key set in
 * ActivityRetainedComponent. Both modules use the same lazy class key, so the map entry and the
 * key-set entry match.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification;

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
    topLevelClass = PaymentVerificationViewModel.class
)
public final class PaymentVerificationViewModel_HiltModules {
  private PaymentVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PaymentVerificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PaymentVerificationViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is a constant true, and the class key is what marks this view model in the key
     * set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PaymentVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
