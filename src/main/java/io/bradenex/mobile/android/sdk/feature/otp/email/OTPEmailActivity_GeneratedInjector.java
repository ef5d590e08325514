/*
 * Hilt entry point on the activity component that injects members of the email OTP activity.
 */
package io.bradenex.mobile.android.sdk.feature.otp.email;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OTPEmailActivity.class
)
public interface OTPEmailActivity_GeneratedInjector {
  /**
   * Dagger fills the passed activity's injected fields and methods from bindings visible in the
   * activity component.
   */
  void injectOTPEmailActivity(OTPEmailActivity otpEmailActivity);
}
