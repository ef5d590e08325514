/*
 * Records, through @AggregatedDeps, that the activity's injector entry point belongs in
 * ActivityComponent, so Hilt's aggregation can install it there.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.payment_verification.PaymentVerificationActivity_GeneratedInjector"
)
public class _io_bradenex_mobile_android_sdk_feature_payment_verification_PaymentVerificationActivity_GeneratedInjector {
}
