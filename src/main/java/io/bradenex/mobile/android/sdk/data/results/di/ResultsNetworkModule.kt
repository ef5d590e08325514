/*
 * Provides the app-wide GetResultsAPI by deriving a builder from the injected Retrofit and adding
 * a Gson converter before creating the interface proxy.
 */
package io.bradenex.mobile.android.sdk.data.results.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.results.api.GetResultsAPI
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class ResultsNetworkModule {
    /**
     * The converter goes on the derived builder, not the shared Retrofit, and Singleton keeps one
     * proxy per application component.
     */
    @Provides
    @Singleton
    fun provideResultsApi(retrofit: Retrofit): GetResultsAPI =
        retrofit.newBuilder().addConverterFactory(GsonConverterFactory.create()).build()
            .create(GetResultsAPI::class.java)
}
