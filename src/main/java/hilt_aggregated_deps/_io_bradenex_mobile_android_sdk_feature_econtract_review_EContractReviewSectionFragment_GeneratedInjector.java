/*
 * Tells Hilt to install the EContractReviewSectionFragment injector entry point in
 * FragmentComponent; the class body stays empty because only the annotation is read.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.econtract_review.EContractReviewSectionFragment_GeneratedInjector"
)
public class _io_bradenex_mobile_android_sdk_feature_econtract_review_EContractReviewSectionFragment_GeneratedInjector {
}
