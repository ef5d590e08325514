/*
 * Implements Dagger's Factory for PaymentAPI. create() pairs a PaymentNetworkModule with a
 * Retrofit provider. get() resolves the Retrofit and hands both to the static providePaymentAPI,
 * which has the module call retrofit.create and turns a null result into a NullPointerException.
 */
package io.bradenex.mobile.android.sdk.data.payment_verification.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.payment_verification.api.PaymentAPI;

import retrofit2.Retrofit;

/**
 * The singleton scope is only recorded here; this factory calls the module on every get(), so the
 * caching happens in the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PaymentNetworkModule_ProvidePaymentAPIFactory implements Factory<PaymentAPI> {
  private final PaymentNetworkModule module;

  /**
   * Resolved afresh at each get(), so the factory never holds a Retrofit of its own.
   */
  private final Provider<Retrofit> retrofitProvider;

  private PaymentNetworkModule_ProvidePaymentAPIFactory(PaymentNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentAPI get() {
    return providePaymentAPI(module, retrofitProvider.get());
  }

  public static PaymentNetworkModule_ProvidePaymentAPIFactory create(
      PaymentNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PaymentNetworkModule_ProvidePaymentAPIFactory(module, retrofitProvider);
  }

  public static PaymentAPI providePaymentAPI(PaymentNetworkModule instance,
      Retrofit retrofit) {
    // The static form can also be called directly by a component that already holds the module and
    // a Retrofit, without going through a factory instance.
    return Preconditions.checkNotNullFromProvides(instance.providePaymentAPI(retrofit));
  }
}
