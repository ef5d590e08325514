package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts FaceScanEContractViewModel's KeyModule into ActivityRetainedComponent, where Hilt collects
 * the keys of injectable view models.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanEContractViewModel_HiltModules.KeyModule"
)
public class _io_bradenex_mobile_android_sdk_feature_face_detection_econtract_FaceScanEContractViewModel_HiltModules_KeyModule {
}
