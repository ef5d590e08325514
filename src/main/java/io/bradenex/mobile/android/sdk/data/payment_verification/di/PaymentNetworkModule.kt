/*
 * Hilt singleton module that creates the payment API from the shared Retrofit.
 */
package io.bradenex.mobile.android.sdk.data.payment_verification.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.payment_verification.api.PaymentAPI
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class PaymentNetworkModule {

    @Provides
    @Singleton
    fun providePaymentAPI(retrofit: Retrofit): PaymentAPI = retrofit.create(PaymentAPI::class.java)
}
