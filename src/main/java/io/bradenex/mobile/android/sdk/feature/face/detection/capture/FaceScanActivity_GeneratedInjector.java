/*
 * Hilt entry point installed in the ActivityComponent. The component implements
 * injectFaceScanActivity to fill the activity's injected members, and OriginatingElement ties this
 * interface to FaceScanActivity.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = FaceScanActivity.class
)
public interface FaceScanActivity_GeneratedInjector {
  void injectFaceScanActivity(FaceScanActivity faceScanActivity);
}
