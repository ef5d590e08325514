/*
 * Supplies the LicenseRepository binding by fetching a LicenseAPI and a LicensePrefsManager from
 * their providers and passing both to the module's provideLicenseRepository. The concrete
 * repository type is chosen by that module method, not here. create only stores the module and
 * providers, so no dependency is built until get runs.
 */
package io.bradenex.mobile.android.sdk.data.license.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.license.api.LicenseAPI;
import io.bradenex.mobile.android.sdk.network.api.LicenseRepository;

/**
 * The singleton scope is only recorded here, and get does no caching, so each call builds a new
 * repository unless a caching layer wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LicenseNetworkModule_ProvideLicenseRepositoryFactory implements Factory<LicenseRepository> {
  private final LicenseNetworkModule module;

  private final Provider<LicenseAPI> licenseAPIProvider;

  private final Provider<LicensePrefsManager> prefsManagerProvider;

  private LicenseNetworkModule_ProvideLicenseRepositoryFactory(LicenseNetworkModule module,
      Provider<LicenseAPI> licenseAPIProvider, Provider<LicensePrefsManager> prefsManagerProvider) {
    this.module = module;
    this.licenseAPIProvider = licenseAPIProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public LicenseRepository get() {
    // The API provider is called before the prefs provider, so if building the API fails, for
    // example because its Retrofit cannot be made, no preferences manager is requested.
    return provideLicenseRepository(module, licenseAPIProvider.get(), prefsManagerProvider.get());
  }

  public static LicenseNetworkModule_ProvideLicenseRepositoryFactory create(
      LicenseNetworkModule module, Provider<LicenseAPI> licenseAPIProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    return new LicenseNetworkModule_ProvideLicenseRepositoryFactory(module, licenseAPIProvider, prefsManagerProvider);
  }

  public static LicenseRepository provideLicenseRepository(LicenseNetworkModule instance,
      LicenseAPI licenseAPI, LicensePrefsManager prefsManager) {
    // A null return from the module method raises NullPointerException here, so callers of get
    // never receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideLicenseRepository(licenseAPI, prefsManager));
  }
}
