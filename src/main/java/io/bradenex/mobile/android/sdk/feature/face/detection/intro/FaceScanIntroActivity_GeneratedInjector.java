/*
 * Hilt entry point installed in the activity component. Hilt calls `injectFaceScanIntroActivity`
 * with a `FaceScanIntroActivity` to fill that activity's injected members.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FaceScanIntroActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FaceScanIntroActivity_GeneratedInjector {
  void injectFaceScanIntroActivity(FaceScanIntroActivity faceScanIntroActivity);
}
