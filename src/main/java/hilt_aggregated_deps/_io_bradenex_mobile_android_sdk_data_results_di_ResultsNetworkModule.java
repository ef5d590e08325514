/*
 * Registers ResultsNetworkModule in the SingletonComponent through an empty class that carries
 * only this annotation.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "io.bradenex.mobile.android.sdk.data.results.di.ResultsNetworkModule"
)
public class _io_bradenex_mobile_android_sdk_data_results_di_ResultsNetworkModule {
}
