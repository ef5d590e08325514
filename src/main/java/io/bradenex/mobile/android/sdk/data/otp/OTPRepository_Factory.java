/*
 * Builds OTPRepository instances from an OTPAPI and a LicensePrefsManager by calling the
 * repository's constructor directly. Callers obtain the factory through create, which stores both
 * providers. Each get() then takes a value from each provider and passes the two values to
 * newInstance.
 */
package io.bradenex.mobile.android.sdk.data.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager;
import io.bradenex.mobile.android.sdk.data.otp.api.OTPAPI;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class OTPRepository_Factory implements Factory<OTPRepository> {
  private final Provider<OTPAPI> apiProvider;

  private final Provider<LicensePrefsManager> prefsProvider;

  private OTPRepository_Factory(Provider<OTPAPI> apiProvider,
      Provider<LicensePrefsManager> prefsProvider) {
    this.apiProvider = apiProvider;
    this.prefsProvider = prefsProvider;
  }

  // This class holds no cached instance, so every get() asks both providers again and returns a
  // new repository.
  @Override
  public OTPRepository get() {
    return newInstance(apiProvider.get(), prefsProvider.get());
  }

  public static OTPRepository_Factory create(Provider<OTPAPI> apiProvider,
      Provider<LicensePrefsManager> prefsProvider) {
    return new OTPRepository_Factory(apiProvider, prefsProvider);
  }

  // Because this method is static and public, a repository can be built from arguments the caller
  // already has, without a factory instance.
  public static OTPRepository newInstance(OTPAPI api, LicensePrefsManager prefs) {
    return new OTPRepository(api, prefs);
  }
}
