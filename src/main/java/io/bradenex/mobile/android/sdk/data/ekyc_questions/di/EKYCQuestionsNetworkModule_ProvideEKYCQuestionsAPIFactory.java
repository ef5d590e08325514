/*
 * Dagger factory for the questions API: it keeps the module and a Retrofit provider, and each
 * get() fetches Retrofit, then calls the module's provideEKYCQuestionsAPI through the static
 * helper. get() itself caches nothing, so every call builds a new API proxy.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.ekyc_questions.api.EKYCQuestionsAPI;

import retrofit2.Retrofit;

/**
 * Builds the EKYCQuestionsAPI proxy from the shared Retrofit through
 * EKYCQuestionsNetworkModule.provideEKYCQuestionsAPI.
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
public final class EKYCQuestionsNetworkModule_ProvideEKYCQuestionsAPIFactory implements
    Factory<EKYCQuestionsAPI> {
  private final EKYCQuestionsNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  // Private, so create is the only way to build one.
  private EKYCQuestionsNetworkModule_ProvideEKYCQuestionsAPIFactory(EKYCQuestionsNetworkModule
      module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EKYCQuestionsAPI get() {
    return provideEKYCQuestionsAPI(module, retrofitProvider.get());
  }

  public static EKYCQuestionsNetworkModule_ProvideEKYCQuestionsAPIFactory
      create(EKYCQuestionsNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new EKYCQuestionsNetworkModule_ProvideEKYCQuestionsAPIFactory(module, retrofitProvider);
  }

  public static EKYCQuestionsAPI provideEKYCQuestionsAPI(EKYCQuestionsNetworkModule instance,
      Retrofit retrofit) {
    // A null from the module throws a NullPointerException instead of reaching the code that asked
    // for the API.
    return Preconditions.checkNotNullFromProvides(instance.provideEKYCQuestionsAPI(retrofit));
  }
}
