/*
 * Hilt entry point on the activity component that injects members of the phone OTP activity.
 */
package io.bradenex.mobile.android.sdk.feature.otp.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OTPPhoneActivity.class
)
public interface OTPPhoneActivity_GeneratedInjector {
  /**
   * Dagger fills the passed activity's injected fields and methods from activity-component
   * bindings and those inherited from parent components.
   */
  void injectOTPPhoneActivity(OTPPhoneActivity otpPhoneActivity);
}
