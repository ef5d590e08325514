/*
 * Declares the entry point, installed in ActivityComponent, through which Hilt injects the payment
 * verification activity's dependencies.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PaymentVerificationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PaymentVerificationActivity_GeneratedInjector {
  /**
   * Called with the activity instance to fill its injected members.
   */
  void injectPaymentVerificationActivity(PaymentVerificationActivity paymentVerificationActivity);
}
