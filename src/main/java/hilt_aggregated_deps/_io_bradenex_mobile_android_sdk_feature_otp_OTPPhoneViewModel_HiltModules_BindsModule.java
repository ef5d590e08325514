/*
 * Puts OTPPhoneViewModel's BindsModule into ViewModelComponent, so Hilt can add that view model to
 * its map of injectable view models.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "io.bradenex.mobile.android.sdk.feature.otp.OTPPhoneViewModel_HiltModules.BindsModule"
)
public class _io_bradenex_mobile_android_sdk_feature_otp_OTPPhoneViewModel_HiltModules_BindsModule {
}
