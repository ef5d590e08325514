package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Lists the FaceScanEContractActivity injector as an entry point on ActivityComponent, so Hilt can
 * inject that activity.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanEContractActivity_GeneratedInjector"
)
public class _io_bradenex_mobile_android_sdk_feature_face_detection_econtract_FaceScanEContractActivity_GeneratedInjector {
}
