package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs EContractNetworkModule into SingletonComponent.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.econtract.init.di.EContractNetworkModule"
)
public class _io_bradenex_mobile_android_sdk_feature_econtract_init_di_EContractNetworkModule {
}
