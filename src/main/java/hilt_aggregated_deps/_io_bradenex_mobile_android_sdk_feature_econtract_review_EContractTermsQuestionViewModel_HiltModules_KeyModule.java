/*
 * Places EContractTermsQuestionViewModel's KeyModule in ActivityRetainedComponent, letting the
 * view model's key set be known before its own ViewModelComponent is created.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.econtract_review.EContractTermsQuestionViewModel_HiltModules.KeyModule"
)
public class _io_bradenex_mobile_android_sdk_feature_econtract_review_EContractTermsQuestionViewModel_HiltModules_KeyModule {
}
