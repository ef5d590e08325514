/*
 * Builds ResultsRepositoryImpl instances for dependency injection. create stores two providers,
 * and each get call pulls a GetResultsAPI and a LicensePrefsManager from them and hands both to
 * newInstance. Scope metadata is empty, so this factory builds a new repository on every get.
 */
package io.bradenex.mobile.android.sdk.data.results;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.results.api.GetResultsAPI;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResultsRepositoryImpl_Factory implements Factory<ResultsRepositoryImpl> {
  private final Provider<GetResultsAPI> apiProvider;

  private final Provider<LicensePrefsManager> prefsProvider;

  private ResultsRepositoryImpl_Factory(Provider<GetResultsAPI> apiProvider,
      Provider<LicensePrefsManager> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ResultsRepositoryImpl get() {
    // Both providers are queried on every call, api first and then prefs, so their own scoping
    // decides whether the parts are shared.
    return newInstance(apiProvider.get(), prefsProvider.get());
  }

  public static ResultsRepositoryImpl_Factory create(Provider<GetResultsAPI> apiProvider,
      Provider<LicensePrefsManager> prefsProvider) {
    return new ResultsRepositoryImpl_Factory(apiProvider, prefsProvider);
  }

  public static ResultsRepositoryImpl newInstance(GetResultsAPI api, LicensePrefsManager prefs) {
    return new ResultsRepositoryImpl(api, prefs);
  }
}
