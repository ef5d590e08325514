/*
 * Builds NonBiometricDataRepository instances for Dagger by taking a NonBiometricDataAPI and a
 * LicensePrefsManager from two providers and passing them to the repository's constructor. create
 * wraps the two providers in a factory. get resolves both providers on every call. newInstance
 * does the construction, so callers that already hold both dependencies can skip the providers.
 */
package io.bradenex.mobile.android.sdk.data.non_biometric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.non_biometric.api.NonBiometricDataAPI;

@ScopeMetadata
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
public final class NonBiometricDataRepository_Factory implements Factory<NonBiometricDataRepository> {
  private final Provider<NonBiometricDataAPI> apiProvider;

  private final Provider<LicensePrefsManager> prefsManagerProvider;

  private NonBiometricDataRepository_Factory(Provider<NonBiometricDataAPI> apiProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    this.apiProvider = apiProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public NonBiometricDataRepository get() {
    // The API provider is read before the prefs provider, and nothing is cached, so each call
    // constructs a new repository even if a provider hands back a shared value.
    return newInstance(apiProvider.get(), prefsManagerProvider.get());
  }

  public static NonBiometricDataRepository_Factory create(
      Provider<NonBiometricDataAPI> apiProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    return new NonBiometricDataRepository_Factory(apiProvider, prefsManagerProvider);
  }

  public static NonBiometricDataRepository newInstance(NonBiometricDataAPI api,
      LicensePrefsManager prefsManager) {
    return new NonBiometricDataRepository(api, prefsManager);
  }
}
