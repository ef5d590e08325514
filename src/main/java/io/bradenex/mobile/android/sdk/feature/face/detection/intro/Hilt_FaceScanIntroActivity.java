/*
 * Supplies FaceScanIntroActivity with its Hilt dependencies and view model factory, fixing the
 * binding type to ActivityFaceScanIntroBinding. Injection is queued in the constructor as a
 * context-available listener and runs once. onCreate then readies the saved-state holder used when
 * view models get a SavedStateHandle, and onDestroy clears it. All three paths reach the activity
 * component through one lazily built manager.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.intro;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.bradenex.mobile.android.sdk.feature.face.detection.databinding.ActivityFaceScanIntroBinding;
import io.bradenex.mobile.android.sdk.ui.AbstractBusinessStateAwareActivity;

/**
 * Hilt's base for FaceScanIntroActivity, in the form Hilt's processor writes: injected through
 * FaceScanIntroActivity_GeneratedInjector once its context is available; its view models come from Hilt's
 * factory.
 */
public abstract class Hilt_FaceScanIntroActivity extends AbstractBusinessStateAwareActivity<ActivityFaceScanIntroBinding>
    implements GeneratedComponentManagerHolder {
  /**
   * Null when the application isn't a Hilt component holder; onDestroy then has nothing to clear.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  private volatile ActivityComponentManager componentManager;

  /**
   * A dedicated lock, so creating the manager doesn't synchronise on the activity itself.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_FaceScanIntroActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // The holder comes from the component manager, so asking for it also creates the manager if
      // it doesn't exist yet.
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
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
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Protected and non-final, so a subclass can supply its own manager; componentManager calls it
   * at most once.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((FaceScanIntroActivity_GeneratedInjector) this.generatedComponent()).injectFaceScanIntroActivity(UnsafeCasts.<FaceScanIntroActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory builds the view models it knows and hands any other class to the factory from
    // super.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
