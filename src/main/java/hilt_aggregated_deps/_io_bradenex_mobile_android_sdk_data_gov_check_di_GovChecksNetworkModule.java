package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs GovChecksNetworkModule into SingletonComponent, so its bindings live app-wide.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "io.bradenex.mobile.android.sdk.data.gov_check.di.GovChecksNetworkModule"
)
public class _io_bradenex_mobile_android_sdk_data_gov_check_di_GovChecksNetworkModule {
}
