/*
 * Hilt entry point on the fragment component that injects members of the phone OTP code fragment.
 */
package io.bradenex.mobile.android.sdk.feature.otp.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OTPPhoneCodeFragment.class
)
public interface OTPPhoneCodeFragment_GeneratedInjector {
  /**
   * The fragment component sits below the activity component, so activity-scoped bindings are also
   * available when this fills the fragment's injected members.
   */
  void injectOTPPhoneCodeFragment(OTPPhoneCodeFragment otpPhoneCodeFragment);
}
