/*
 * Sets up dependency injection for PaymentVerificationActivity on top of
 * AbstractBusinessStateAwareActivity. Members are injected once by a context-available listener
 * that the constructor registers, so they are in place before onCreate. componentManager() lazily
 * builds a single ActivityComponentManager under a lock; injection, generatedComponent() and the
 * saved-state holder all use it. The holder is attached after super.onCreate and cleared after
 * super.onDestroy, and view models come from Hilt's factory.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.bradenex.mobile.android.sdk.ui.AbstractBusinessStateAwareActivity;

/**
 * Hilt base of {@link PaymentVerificationActivity}, in the form Hilt writes for an @AndroidEntryPoint
 * activity: the activity component is made on first use, members are injected when the context
 * becomes available (before onCreate), and view models come from Hilt's factory.
 */
public abstract class Hilt_PaymentVerificationActivity<V extends ViewBinding>
    extends AbstractBusinessStateAwareActivity<V> implements GeneratedComponentManagerHolder {
  /**
   * Null unless the application is a GeneratedComponentManager at onCreate, hence the null check
   * in onDestroy.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the lock-free read in componentManager() sees a complete manager from any thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject() a no-op after its first run on this instance.
   */
  private boolean injected = false;

  Hilt_PaymentVerificationActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Registered in the constructor, so injection happens when the context is first attached,
    // ahead of onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder gets this activity's default creation extras; a valid holder is not
      // touched.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when no holder was set up in onCreate.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Overridable hook; componentManager() calls it only while the field is still null.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: cheap check first, locked check second, so two threads never both
    // create a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so later or re-entrant calls skip injection.
      injected = true;
      ((PaymentVerificationActivity_GeneratedInjector) this.generatedComponent())
          .injectPaymentVerificationActivity(UnsafeCasts.<PaymentVerificationActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds PaymentVerificationViewModel with its injected repository through Hilt's activity
    // factory; view models without Hilt injection fall through to the wrapped factory.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
