/*
 * Hilt entry point on the fragment component that injects members of the phone number fragment.
 */
package io.bradenex.mobile.android.sdk.feature.otp.phone;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OTPPhoneNumberFragment.class
)
public interface OTPPhoneNumberFragment_GeneratedInjector {
  /**
   * Dagger fills the passed fragment's injected fields and methods from fragment-component
   * bindings, including those inherited from the hosting activity's component.
   */
  void injectOTPPhoneNumberFragment(OTPPhoneNumberFragment otpPhoneNumberFragment);
}
