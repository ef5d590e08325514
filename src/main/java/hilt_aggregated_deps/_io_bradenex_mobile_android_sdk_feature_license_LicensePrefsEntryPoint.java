package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs LicensePrefsEntryPoint into SingletonComponent, so BradenexLicenseManager can fetch the
 * singleton LicensePrefsManager from the application.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.license.LicensePrefsEntryPoint"
)
public class _io_bradenex_mobile_android_sdk_feature_license_LicensePrefsEntryPoint {
}
