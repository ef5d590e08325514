/*
 * Base class for FaceScanEContractActivity that carries out Hilt field injection. The constructor
 * registers a listener that calls inject as soon as a context becomes available. inject then casts
 * this activity's component to the entry point and fills the fields of the
 * FaceScanEContractActivity.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import io.bradenex.mobile.android.sdk.feature.face.detection.capture.FaceScanActivity;

public abstract class Hilt_FaceScanEContractActivity extends FaceScanActivity {
  private boolean injected = false;

  Hilt_FaceScanEContractActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    this.addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The flag limits injection to a single run, even if inject is called again by other callers.
    if (!injected) {
      injected = true;
      ((FaceScanEContractActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent())
          .injectFaceScanEContractActivity(UnsafeCasts.<FaceScanEContractActivity>unsafeCast(this));
    }
  }
}
