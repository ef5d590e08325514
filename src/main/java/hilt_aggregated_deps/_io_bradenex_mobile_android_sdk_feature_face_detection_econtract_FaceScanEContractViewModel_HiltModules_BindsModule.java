package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Puts FaceScanEContractViewModel's BindsModule into ViewModelComponent, so the view model joins
 * Hilt's view model map.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanEContractViewModel_HiltModules.BindsModule"
)
public class _io_bradenex_mobile_android_sdk_feature_face_detection_econtract_FaceScanEContractViewModel_HiltModules_BindsModule {
}
