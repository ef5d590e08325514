/*
 * Hilt singleton module that creates the e-contract API from the shared Retrofit.
 */
package io.bradenex.mobile.android.sdk.feature.econtract.init.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.feature.econtract.init.api.EContractAPI
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class EContractNetworkModule {

    @Provides
    @Singleton
    fun provideEContractAPI(retrofit: Retrofit): EContractAPI = retrofit.create(EContractAPI::class.java)
}
