/*
 * Builds LicenseRepositoryImpl objects from two providers, one for the license API and one for the
 * license preferences. create stores both providers, and each get call pulls one value from each
 * and hands them to newInstance, which calls the constructor directly.
 */
package io.bradenex.mobile.android.sdk.data.license;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.license.api.LicenseAPI;

/**
 * The scope annotation names no scope, and get keeps no reference, so every get call returns a
 * separate repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LicenseRepositoryImpl_Factory implements Factory<LicenseRepositoryImpl> {
  private final Provider<LicenseAPI> apiProvider;

  private final Provider<LicensePrefsManager> prefsProvider;

  private LicenseRepositoryImpl_Factory(Provider<LicenseAPI> apiProvider,
      Provider<LicensePrefsManager> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LicenseRepositoryImpl get() {
    // apiProvider is asked before prefsProvider on every call, so a failure in the API provider
    // stops the call before any preferences are fetched.
    return newInstance(apiProvider.get(), prefsProvider.get());
  }

  public static LicenseRepositoryImpl_Factory create(Provider<LicenseAPI> apiProvider,
      Provider<LicensePrefsManager> prefsProvider) {
    return new LicenseRepositoryImpl_Factory(apiProvider, prefsProvider);
  }

  public static LicenseRepositoryImpl newInstance(LicenseAPI api, LicensePrefsManager prefs) {
    return new LicenseRepositoryImpl(api, prefs);
  }
}
