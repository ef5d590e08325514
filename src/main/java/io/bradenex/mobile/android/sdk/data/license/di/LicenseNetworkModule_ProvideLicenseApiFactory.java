/*
 * Supplies the LicenseAPI binding by passing a Retrofit from its provider into the module's
 * provideLicenseApi and rejecting a null result. get and the static provideLicenseApi share that
 * path, so both apply the same null check.
 */
package io.bradenex.mobile.android.sdk.data.license.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.license.api.LicenseAPI;

import retrofit2.Retrofit;

/**
 * The singleton scope is only recorded here, and get keeps nothing between calls, so each call
 * asks the module again; one shared instance needs a caching layer around this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LicenseNetworkModule_ProvideLicenseApiFactory implements Factory<LicenseAPI> {
  private final LicenseNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private LicenseNetworkModule_ProvideLicenseApiFactory(LicenseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LicenseAPI get() {
    return provideLicenseApi(module, retrofitProvider.get());
  }

  public static LicenseNetworkModule_ProvideLicenseApiFactory create(LicenseNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new LicenseNetworkModule_ProvideLicenseApiFactory(module, retrofitProvider);
  }

  public static LicenseAPI provideLicenseApi(LicenseNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a missing API fails here rather than at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseApi(retrofit));
  }
}
