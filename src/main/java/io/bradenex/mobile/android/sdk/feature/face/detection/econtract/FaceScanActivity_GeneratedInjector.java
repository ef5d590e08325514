/*
 * Hilt entry point installed in the activity component. Hilt calls `injectFaceScanActivity` with a
 * `FaceScanActivity` instance to fill that activity's injected members.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FaceScanActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FaceScanActivity_GeneratedInjector {
  void injectFaceScanActivity(FaceScanActivity faceScanActivity);
}
