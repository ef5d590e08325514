/*
 * The Retrofit instance that every API module builds on: Gson over OkHttp, with AuthInterceptor
 * adding the stored session token where an API method asks for it. Every API path starts with the
 * caller's base URL ({baseUrl} is an absolute URL), so Retrofit's own base URL is only a
 * placeholder that no request reaches.
 */
package io.bradenex.mobile.android.sdk.network.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.network.AuthInterceptor
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideOkHttpClient(prefs: LicensePrefsManager): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(prefs)).build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
}
