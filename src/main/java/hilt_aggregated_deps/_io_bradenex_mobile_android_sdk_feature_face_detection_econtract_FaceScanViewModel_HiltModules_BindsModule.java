/*
 * Marker class telling Hilt, through AggregatedDeps, to install the econtract view model's
 * BindsModule into the ViewModelComponent.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanViewModel_HiltModules.BindsModule"
)
public class _io_bradenex_mobile_android_sdk_feature_face_detection_econtract_FaceScanViewModel_HiltModules_BindsModule {
}
