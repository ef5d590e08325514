/*
 * Marker class whose AggregatedDeps annotation tells Hilt to install the econtract-package
 * activity injector entry point into the ActivityComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanActivity_GeneratedInjector"
)
public class _io_bradenex_mobile_android_sdk_feature_face_detection_econtract_FaceScanActivity_GeneratedInjector {
}
