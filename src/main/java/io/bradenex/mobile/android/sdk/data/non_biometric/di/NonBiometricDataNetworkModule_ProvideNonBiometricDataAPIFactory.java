/*
 * Supplies the NonBiometricDataAPI binding by passing a Retrofit instance from its provider to
 * NonBiometricDataNetworkModule.provideNonBiometricDataAPI. get resolves Retrofit on each call and
 * delegates to the static provideNonBiometricDataAPI. That static method also serves callers that
 * already hold a module and a Retrofit instance. The scope metadata marks the binding as
 * singleton, but this class keeps no result of its own.
 */
package io.bradenex.mobile.android.sdk.data.non_biometric.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.non_biometric.api.NonBiometricDataAPI;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class NonBiometricDataNetworkModule_ProvideNonBiometricDataAPIFactory implements Factory<NonBiometricDataAPI> {
  private final NonBiometricDataNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private NonBiometricDataNetworkModule_ProvideNonBiometricDataAPIFactory(
      NonBiometricDataNetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NonBiometricDataAPI get() {
    return provideNonBiometricDataAPI(module, retrofitProvider.get());
  }

  public static NonBiometricDataNetworkModule_ProvideNonBiometricDataAPIFactory create(
      NonBiometricDataNetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NonBiometricDataNetworkModule_ProvideNonBiometricDataAPIFactory(module, retrofitProvider);
  }

  public static NonBiometricDataAPI provideNonBiometricDataAPI(
      NonBiometricDataNetworkModule instance, Retrofit retrofit) {
    // A null return from the module method throws a NullPointerException here, so a module that
    // yields null fails at this point instead of injecting null into classes that depend on the
    // API.
    return Preconditions.checkNotNullFromProvides(instance.provideNonBiometricDataAPI(retrofit));
  }
}
