/*
 * Installs EContractReviewViewModel's KeyModule in ActivityRetainedComponent, one level above
 * where its BindsModule goes, so the key is known before any ViewModelComponent exists.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.econtract_review.EContractReviewViewModel_HiltModules.KeyModule"
)
public class _io_bradenex_mobile_android_sdk_feature_econtract_review_EContractReviewViewModel_HiltModules_KeyModule {
}
