/*
 * Implements Dagger's Factory for GovChecksRepository. Each get() resolves a GovChecksAPI and then
 * a LicensePrefsManager from their providers and passes both, with the module, to the static
 * provideGovChecksRepository. That method calls the module and rejects null, and nothing is cached
 * in between.
 */
package io.bradenex.mobile.android.sdk.data.gov_check.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.gov_check.GovChecksRepository;
import io.bradenex.mobile.android.sdk.data.gov_check.api.GovChecksAPI;

/**
 * Builds the GovChecksRepository over the API and LicensePrefsManager through
 * GovChecksNetworkModule.provideGovChecksRepository.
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
public final class GovChecksNetworkModule_ProvideGovChecksRepositoryFactory implements
    Factory<GovChecksRepository> {
  // Receives provideGovChecksRepository as an instance call, so the module object itself must be
  // kept.
  private final GovChecksNetworkModule module;

  // Consulted once per get(); whether the same API comes back each time is decided by the
  // component behind this provider.
  private final Provider<GovChecksAPI> govChecksAPIProvider;

  // Also resolved per get(), after the API provider.
  private final Provider<LicensePrefsManager> prefsManagerProvider;

  private GovChecksNetworkModule_ProvideGovChecksRepositoryFactory(GovChecksNetworkModule module,
      Provider<GovChecksAPI> govChecksAPIProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    this.module = module;
    this.govChecksAPIProvider = govChecksAPIProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public GovChecksRepository get() {
    // Both dependencies are fetched only at this point. Any singleton behaviour recorded in the
    // scope metadata comes from whatever wraps this factory, not from here.
    return provideGovChecksRepository(module, govChecksAPIProvider.get(),
        prefsManagerProvider.get());
  }

  // The only way to obtain the factory, since the constructor is private.
  public static GovChecksNetworkModule_ProvideGovChecksRepositoryFactory
      create(GovChecksNetworkModule module, Provider<GovChecksAPI> govChecksAPIProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    return new GovChecksNetworkModule_ProvideGovChecksRepositoryFactory(module,
        govChecksAPIProvider, prefsManagerProvider);
  }

  public static GovChecksRepository provideGovChecksRepository(GovChecksNetworkModule instance,
      GovChecksAPI govChecksAPI, LicensePrefsManager prefsManager) {
    // A null repository from the module ends here as a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGovChecksRepository(govChecksAPI,
        prefsManager));
  }
}
