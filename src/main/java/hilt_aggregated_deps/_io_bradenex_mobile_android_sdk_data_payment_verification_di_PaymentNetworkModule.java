package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs PaymentNetworkModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "io.bradenex.mobile.android.sdk.data.payment_verification.di.PaymentNetworkModule"
)
public class _io_bradenex_mobile_android_sdk_data_payment_verification_di_PaymentNetworkModule {
}
