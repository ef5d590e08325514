/*
 * Hilt module in the singleton component that builds the license networking chain: a Retrofit
 * instance bound elsewhere yields the LicenseAPI proxy, which joins LicensePrefsManager to build
 * the implementation bound to LicenseRepository.
 */
package io.bradenex.mobile.android.sdk.data.license.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.license.LicenseRepositoryImpl
import io.bradenex.mobile.android.sdk.data.license.api.LicenseAPI
import io.bradenex.mobile.android.sdk.network.api.LicenseRepository
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class LicenseNetworkModule {

    /**
     * Singleton scope means one API proxy for the whole app.
     */
    @Provides
    @Singleton
    fun provideLicenseApi(
        retrofit: Retrofit
    ): LicenseAPI = retrofit.create(LicenseAPI::class.java)

    @Provides
    @Singleton
    fun provideLicenseRepository(
        licenseAPI: LicenseAPI,
        prefsManager: LicensePrefsManager
    ): LicenseRepository {
        return LicenseRepositoryImpl(licenseAPI, prefsManager)
    }
}
