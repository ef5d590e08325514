package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * An aggregating Dagger module used by Hilt for modules installed in a component.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "io.bradenex.mobile.android.sdk.data.license.di.LicenseNetworkModule"
)
public class _io_bradenex_mobile_android_sdk_data_license_di_LicenseNetworkModule {
}
