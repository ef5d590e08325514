/*
 * Supplies the OTPAPI binding by delegating to OtpNetworkModule.provideOTPAPI with a Retrofit
 * taken from its provider. create wraps a module instance and a provider. get() then resolves
 * Retrofit and forwards it to the static provideOTPAPI, which rejects a null result.
 */
package io.bradenex.mobile.android.sdk.data.otp.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.bradenex.mobile.android.sdk.data.otp.api.OTPAPI;

import retrofit2.Retrofit;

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
public final class OtpNetworkModule_ProvideOTPAPIFactory implements Factory<OTPAPI> {
  private final OtpNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  private OtpNetworkModule_ProvideOTPAPIFactory(OtpNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  // The Singleton scope in the annotation is recorded only as metadata. This get() calls the
  // module on every invocation and returns whatever the module builds.
  @Override
  public OTPAPI get() {
    return provideOTPAPI(module, retrofitProvider.get());
  }

  public static OtpNetworkModule_ProvideOTPAPIFactory create(OtpNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new OtpNetworkModule_ProvideOTPAPIFactory(module, retrofitProvider);
  }

  public static OTPAPI provideOTPAPI(OtpNetworkModule instance, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null API never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideOTPAPI(retrofit));
  }
}
