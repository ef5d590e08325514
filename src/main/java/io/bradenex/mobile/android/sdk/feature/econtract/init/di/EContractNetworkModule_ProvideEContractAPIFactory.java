/*
 * Implements Dagger's Factory for EContractAPI by delegating to EContractNetworkModule. get()
 * takes a Retrofit from its provider and passes it, with the module, to the static
 * provideEContractAPI, where the module's retrofit.create result is checked against null.
 */
package io.bradenex.mobile.android.sdk.feature.econtract.init.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.feature.econtract.init.api.EContractAPI;

import retrofit2.Retrofit;

/**
 * The singleton scope is only recorded here; this factory calls the module on every get(), so the
 * caching happens in the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EContractNetworkModule_ProvideEContractAPIFactory implements Factory<EContractAPI> {
  /**
   * Kept because provideEContractAPI is an instance method of the module, not a static one.
   */
  private final EContractNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Private, so instances come only from create().
   */
  private EContractNetworkModule_ProvideEContractAPIFactory(EContractNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EContractAPI get() {
    return provideEContractAPI(module, retrofitProvider.get());
  }

  public static EContractNetworkModule_ProvideEContractAPIFactory create(
      EContractNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new EContractNetworkModule_ProvideEContractAPIFactory(module, retrofitProvider);
  }

  public static EContractAPI provideEContractAPI(EContractNetworkModule instance,
      Retrofit retrofit) {
    // A null from the module throws NullPointerException here, instead of reaching
    // EContractRepository, which receives this API by injection.
    return Preconditions.checkNotNullFromProvides(instance.provideEContractAPI(retrofit));
  }
}
