/*
 * Dagger factory for the questions repository: it holds the module and providers for the API and
 * LicensePrefsManager, and each get() resolves both and passes them to the module's
 * provideEKYCQuestionsRepository. get() itself caches nothing, so every call builds a new
 * repository.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.ekyc_questions.EKYCQuestionsRepository;
import io.bradenex.mobile.android.sdk.data.ekyc_questions.api.EKYCQuestionsAPI;

/**
 * Builds the EKYCQuestionsRepository over the API and LicensePrefsManager through
 * EKYCQuestionsNetworkModule.provideEKYCQuestionsRepository.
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
public final class EKYCQuestionsNetworkModule_ProvideEKYCQuestionsRepositoryFactory implements
    Factory<EKYCQuestionsRepository> {
  private final EKYCQuestionsNetworkModule module;

  private final Provider<EKYCQuestionsAPI> apiProvider;

  private final Provider<LicensePrefsManager> prefsManagerProvider;

  // Private, so create is the only way to build one.
  private
      EKYCQuestionsNetworkModule_ProvideEKYCQuestionsRepositoryFactory(EKYCQuestionsNetworkModule
          module, Provider<EKYCQuestionsAPI> apiProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public EKYCQuestionsRepository get() {
    // Both providers are asked at call time, the API first, so a failure building the API stops
    // before the preferences manager is fetched.
    return provideEKYCQuestionsRepository(module, apiProvider.get(), prefsManagerProvider.get());
  }

  public static EKYCQuestionsNetworkModule_ProvideEKYCQuestionsRepositoryFactory
      create(EKYCQuestionsNetworkModule module, Provider<EKYCQuestionsAPI> apiProvider,
      Provider<LicensePrefsManager> prefsManagerProvider) {
    return new EKYCQuestionsNetworkModule_ProvideEKYCQuestionsRepositoryFactory(module,
        apiProvider, prefsManagerProvider);
  }

  // Static, so a caller that already holds the API and the preferences manager can build the
  // repository without a factory instance.
  public static EKYCQuestionsRepository provideEKYCQuestionsRepository(EKYCQuestionsNetworkModule
      instance, EKYCQuestionsAPI api, LicensePrefsManager prefsManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEKYCQuestionsRepository(api,
        prefsManager));
  }
}
