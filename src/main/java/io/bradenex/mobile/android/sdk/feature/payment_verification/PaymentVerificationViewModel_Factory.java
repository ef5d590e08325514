/*
 * Builds PaymentVerificationViewModel instances for Dagger from a provider of PaymentRepository. A
 * caller gets the factory through create. Each get call pulls a repository from the provider and
 * passes it to newInstance, which calls the view model's constructor.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.payment_verification.PaymentRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentVerificationViewModel_Factory implements Factory<PaymentVerificationViewModel> {
  private final Provider<PaymentRepository> repositoryProvider;

  private PaymentVerificationViewModel_Factory(Provider<PaymentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentVerificationViewModel get() {
    // The provider is asked on every call, so this factory caches no view model and each get
    // builds a new one.
    return newInstance(repositoryProvider.get());
  }

  public static PaymentVerificationViewModel_Factory create(
      Provider<PaymentRepository> repositoryProvider) {
    return new PaymentVerificationViewModel_Factory(repositoryProvider);
  }

  public static PaymentVerificationViewModel newInstance(PaymentRepository repository) {
    return new PaymentVerificationViewModel(repository);
  }
}
