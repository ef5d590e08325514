/*
 * Hilt singleton module that creates the eKYC questions API from the shared Retrofit instance,
 * then combines it with LicensePrefsManager into one app-wide repository.
 */
package io.bradenex.mobile.android.sdk.data.ekyc_questions.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.ekyc_questions.EKYCQuestionsRepository
import io.bradenex.mobile.android.sdk.data.ekyc_questions.api.EKYCQuestionsAPI

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class EKYCQuestionsNetworkModule {

    /**
     * Retrofit builds the implementation from the interface's annotations, using the injected
     * instance's base URL and converters.
     */
    @Provides
    @Singleton
    fun provideEKYCQuestionsAPI(retrofit: Retrofit): EKYCQuestionsAPI =
        retrofit.create(EKYCQuestionsAPI::class.java)

    /**
     * Hilt supplies the API from the provider above, so both share one instance.
     */
    @Provides
    @Singleton
    fun provideEKYCQuestionsRepository(
        api: EKYCQuestionsAPI,
        prefsManager: LicensePrefsManager
    ): EKYCQuestionsRepository = EKYCQuestionsRepository(api, prefsManager)


}
