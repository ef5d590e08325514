/*
 * Supplies the NonBiometricDataRepository binding through
 * NonBiometricDataNetworkModule.provideNonBiometricDataRepository rather than through the
 * repository's own constructor factory. get pulls a NonBiometricDataAPI and then a
 * LicensePrefsManager from their providers and delegates to the static
 * provideNonBiometricDataRepository together with the module. The module is held directly rather
 * than through a provider, so every call goes to the same module object. The scope metadata marks
 * the binding as singleton, while this class caches nothing itself.
 */
package io.bradenex.mobile.android.sdk.data.non_biometric.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.non_biometric.NonBiometricDataRepository;
import io.bradenex.mobile.android.sdk.data.non_biometric.api.NonBiometricDataAPI;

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
public final class NonBiometricDataNetworkModule_ProvideNonBiometricDataRepositoryFactory implements Factory<NonBiometricDataRepository> {
  private final NonBiometricDataNetworkModule module;

  private final Provider<NonBiometricDataAPI> apiProvider;

  private final Provider<LicensePrefsManager> prefsManagerProvider;

  private NonBiometricDataNetworkModule_ProvideNonBiometricDataRepositoryFactory(
      NonBiometricDataNetworkModule module, Provider<NonBiometricDataAPI> apiProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public NonBiometricDataRepository get() {
    // Each call resolves both providers and calls the module method again, so a single shared
    // repository depends on scoping applied outside this class.
    return provideNonBiometricDataRepository(module, apiProvider.get(), prefsManagerProvider.get());
  }

  public static NonBiometricDataNetworkModule_ProvideNonBiometricDataRepositoryFactory create(
      NonBiometricDataNetworkModule module, Provider<NonBiometricDataAPI> apiProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    return new NonBiometricDataNetworkModule_ProvideNonBiometricDataRepositoryFactory(module, apiProvider, prefsManagerProvider);
  }

  public static NonBiometricDataRepository provideNonBiometricDataRepository(
      NonBiometricDataNetworkModule instance, NonBiometricDataAPI api,
      LicensePrefsManager prefsManager) {
    // A null from the module method throws a NullPointerException here instead of reaching the
    // places where the repository is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideNonBiometricDataRepository(api, prefsManager));
  }
}
