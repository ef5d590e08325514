/*
 * Supplies OTPRepository through OtpNetworkModule.provideOTPRepository instead of the repository's
 * constructor. create captures the module together with providers for OTPAPI and
 * LicensePrefsManager. get() resolves both values and hands them to the static
 * provideOTPRepository, which checks the module's result for null.
 */
package io.bradenex.mobile.android.sdk.data.otp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.otp.OTPRepository;
import io.bradenex.mobile.android.sdk.data.otp.api.OTPAPI;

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
public final class OtpNetworkModule_ProvideOTPRepositoryFactory implements Factory<OTPRepository> {
  private final OtpNetworkModule module;

  private final Provider<OTPAPI> otpApiProvider;

  private final Provider<LicensePrefsManager> prefsManagerProvider;

  private OtpNetworkModule_ProvideOTPRepositoryFactory(OtpNetworkModule module,
      Provider<OTPAPI> otpApiProvider, Provider<LicensePrefsManager> prefsManagerProvider) {
    this.module = module;
    this.otpApiProvider = otpApiProvider;
    this.prefsManagerProvider = prefsManagerProvider;
  }

  @Override
  public OTPRepository get() {
    // Java evaluates arguments left to right, so the OTPAPI provider is asked before the
    // LicensePrefsManager provider. Both are asked again on every call, since this class caches
    // nothing.
    return provideOTPRepository(module, otpApiProvider.get(), prefsManagerProvider.get());
  }

  public static OtpNetworkModule_ProvideOTPRepositoryFactory create(OtpNetworkModule module,
      Provider<OTPAPI> otpApiProvider, Provider<LicensePrefsManager> prefsManagerProvider) {
    return new OtpNetworkModule_ProvideOTPRepositoryFactory(module, otpApiProvider, prefsManagerProvider);
  }

  // Because this method is static and public, the module method can be invoked with arguments that
  // are already resolved, without going through the providers.
  public static OTPRepository provideOTPRepository(OtpNetworkModule instance, OTPAPI otpApi,
      LicensePrefsManager prefsManager) {
    // A null from the module raises a NullPointerException here instead of being injected as the
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideOTPRepository(otpApi, prefsManager));
  }
}
