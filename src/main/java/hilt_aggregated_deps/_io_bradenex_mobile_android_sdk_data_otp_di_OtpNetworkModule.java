/*
 * Registers the OTP network module so that it is installed into the singleton component through
 * aggregated dependency metadata.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "io.bradenex.mobile.android.sdk.data.otp.di.OtpNetworkModule"
)
public class _io_bradenex_mobile_android_sdk_data_otp_di_OtpNetworkModule {
}
