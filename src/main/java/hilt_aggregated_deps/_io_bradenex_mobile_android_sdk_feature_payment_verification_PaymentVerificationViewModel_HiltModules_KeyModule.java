/*
 * Records, through @AggregatedDeps, that the view model's KeyModule is installed in
 * ActivityRetainedComponent, so Hilt's aggregation can pick the module up there.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.payment_verification.PaymentVerificationViewModel_HiltModules.KeyModule"
)
public class _io_bradenex_mobile_android_sdk_feature_payment_verification_PaymentVerificationViewModel_HiltModules_KeyModule {
}
