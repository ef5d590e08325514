/*
 * Supplies GetResultsAPI by passing a Retrofit, fetched from its provider, to the
 * provideResultsApi method of a held ResultsNetworkModule. The binding is marked singleton-scoped,
 * yet get keeps no cache and calls the module on every invocation.
 */
package io.bradenex.mobile.android.sdk.data.results.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.results.api.GetResultsAPI;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ResultsNetworkModule_ProvideResultsApiFactory implements Factory<GetResultsAPI> {
  private final ResultsNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private ResultsNetworkModule_ProvideResultsApiFactory(ResultsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GetResultsAPI get() {
    // A fresh Retrofit lookup happens on each call before the module method runs.
    return provideResultsApi(module, retrofitProvider.get());
  }

  public static ResultsNetworkModule_ProvideResultsApiFactory create(ResultsNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ResultsNetworkModule_ProvideResultsApiFactory(module, retrofitProvider);
  }

  public static GetResultsAPI provideResultsApi(ResultsNetworkModule instance,
      Retrofit retrofit) {
    // If the module returns null, this throws here rather than passing null on to the classes that
    // receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideResultsApi(retrofit));
  }
}
