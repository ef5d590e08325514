/*
 * Declares the Hilt entry point in the activity component that Hilt_FaceScanEContractActivity
 * casts its component to, so it can inject fields into a FaceScanEContractActivity.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FaceScanEContractActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FaceScanEContractActivity_GeneratedInjector {
  void injectFaceScanEContractActivity(FaceScanEContractActivity unused);
}
