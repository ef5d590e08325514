/*
 * Injects the face scan activity through Hilt and supplies its view model factory. Construction
 * registers a listener so injection runs once the activity's context becomes available. The
 * component manager behind injection is created lazily on first use and shared by inject,
 * generatedComponent and the saved-state setup. onCreate fetches the saved-state holder after the
 * superclass call, and onDestroy clears it.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture;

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
 * Hilt's base for FaceScanActivity, in the form Hilt's processor writes: injected through
 * FaceScanActivity_GeneratedInjector once its context is available; its view models come from Hilt's
 * factory.
 */
public abstract class Hilt_FaceScanActivity<V extends ViewBinding> extends AbstractBusinessStateAwareActivity<V>
    implements GeneratedComponentManagerHolder {
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile, together with componentManagerLock, lets componentManager create the manager with
   * double-checked locking, so every caller sees one instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps the injector to a single run even if inject is called more than once.
   */
  private boolean injected = false;

  Hilt_FaceScanActivity() {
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
    // The holder is fetched only when the application is a generated component manager; otherwise
    // the field stays null, which onDestroy checks before clearing.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // The default creation extras are set only while the holder reports itself invalid.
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
        // The second null check inside the lock stops two threads that both saw null from creating
        // two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Called at most once, from componentManager.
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
      ((FaceScanActivity_GeneratedInjector) this.generatedComponent()).injectFaceScanActivity(UnsafeCasts.<FaceScanActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed in as the delegate that Hilt's activity factory
    // wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
