/*
 * Implements Dagger's Factory for GovChecksAPI. create() stores the module and a Retrofit
 * provider. Each get() asks that provider for a Retrofit and hands both to the static
 * provideGovChecksAPI, which calls the module and rejects a null result.
 */
package io.bradenex.mobile.android.sdk.data.gov_check.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.gov_check.api.GovChecksAPI;

import retrofit2.Retrofit;

/**
 * Builds the GovChecksAPI proxy from the shared Retrofit through
 * GovChecksNetworkModule.provideGovChecksAPI.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class GovChecksNetworkModule_ProvideGovChecksAPIFactory implements
    Factory<GovChecksAPI> {
  // The module instance whose provideGovChecksAPI does the creation, reused by every get().
  private final GovChecksNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private GovChecksNetworkModule_ProvideGovChecksAPIFactory(GovChecksNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GovChecksAPI get() {
    // Retrofit is resolved here at each call rather than in the constructor, so building the
    // factory never forces a Retrofit into existence.
    return provideGovChecksAPI(module, retrofitProvider.get());
  }

  public static GovChecksNetworkModule_ProvideGovChecksAPIFactory create(GovChecksNetworkModule
      module, Provider<Retrofit> retrofitProvider) {
    return new GovChecksNetworkModule_ProvideGovChecksAPIFactory(module, retrofitProvider);
  }

  public static GovChecksAPI provideGovChecksAPI(GovChecksNetworkModule instance,
      Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, because the
    // binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideGovChecksAPI(retrofit));
  }
}
