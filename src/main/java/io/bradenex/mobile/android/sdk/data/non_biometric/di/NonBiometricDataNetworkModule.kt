/*
 * Hilt singleton module that creates the non-biometric data API from the shared Retrofit and the
 * repository that uses it.
 */
package io.bradenex.mobile.android.sdk.data.non_biometric.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.non_biometric.NonBiometricDataRepository
import io.bradenex.mobile.android.sdk.data.non_biometric.api.NonBiometricDataAPI
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NonBiometricDataNetworkModule {

    /**
     * retrofit.create returns a proxy that turns each interface call into an HTTP request. The
     * scope keeps one proxy per component.
     */
    @Provides
    @Singleton
    fun provideNonBiometricDataAPI(retrofit: Retrofit): NonBiometricDataAPI =
        retrofit.create(NonBiometricDataAPI::class.java)

    /**
     * Built by constructor from the scoped API above, so the repository and any other holder of
     * NonBiometricDataAPI use the same proxy.
     */
    @Provides
    @Singleton
    fun provideNonBiometricDataRepository(
        api: NonBiometricDataAPI,
        prefsManager: LicensePrefsManager
    ): NonBiometricDataRepository = NonBiometricDataRepository(api, prefsManager)
}
