/*
 * Lists the OTPEmailActivity injector as an entry point on ActivityComponent, so Hilt can inject
 * fields into that activity.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.otp.email.OTPEmailActivity_GeneratedInjector"
)
public class _io_bradenex_mobile_android_sdk_feature_otp_email_OTPEmailActivity_GeneratedInjector {
}
