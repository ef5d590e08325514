package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Registers the fragment's injector entry point with FragmentComponent so Hilt can collect it.
 */
@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.otp.phone.OTPPhoneCodeFragment_GeneratedInjector"
)
public class _io_bradenex_mobile_android_sdk_feature_otp_phone_OTPPhoneCodeFragment_GeneratedInjector {
}
