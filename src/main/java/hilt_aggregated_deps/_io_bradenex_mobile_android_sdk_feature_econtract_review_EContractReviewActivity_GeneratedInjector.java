/*
 * Registers the EContractReviewActivity injector entry point with Hilt's ActivityComponent; the
 * empty class exists only to carry this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.econtract_review.EContractReviewActivity_GeneratedInjector"
)
public class _io_bradenex_mobile_android_sdk_feature_econtract_review_EContractReviewActivity_GeneratedInjector {
}
