/*
 * Adds EContractReviewViewModel's BindsModule to Hilt's ViewModelComponent, so the view model's
 * map binding exists wherever that component is built.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.econtract_review.EContractReviewViewModel_HiltModules.BindsModule"
)
public class _io_bradenex_mobile_android_sdk_feature_econtract_review_EContractReviewViewModel_HiltModules_BindsModule {
}
