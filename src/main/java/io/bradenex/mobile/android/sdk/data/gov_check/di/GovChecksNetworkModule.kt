/*
 * Supplies the app-wide singleton graph with a Retrofit-generated GovChecksAPI, and with a
 * GovChecksRepository built from that API and LicensePrefsManager, so both exist once per
 * SingletonComponent.
 */
package io.bradenex.mobile.android.sdk.data.gov_check.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.gov_check.GovChecksRepository
import io.bradenex.mobile.android.sdk.data.gov_check.api.GovChecksAPI
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
internal class GovChecksNetworkModule {

    @Singleton
    @Provides
    fun provideGovChecksAPI(retrofit: Retrofit): GovChecksAPI {
        // Retrofit builds this implementation at runtime from the interface's HTTP annotations.
        return retrofit.create(GovChecksAPI::class.java)
    }

    @Singleton
    @Provides
    fun provideGovChecksRepository(
        govChecksAPI: GovChecksAPI, prefsManager: LicensePrefsManager
    ): GovChecksRepository  {
        return GovChecksRepository(govChecksAPI, prefsManager)
    }
}
