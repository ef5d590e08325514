/*
 * Hilt module in the singleton component that builds one OTPAPI from the shared Retrofit and
 * passes it, with LicensePrefsManager, into one OTPRepository.
 */
package io.bradenex.mobile.android.sdk.data.otp.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.data.otp.OTPRepository
import io.bradenex.mobile.android.sdk.data.otp.api.OTPAPI
import javax.inject.Singleton
import retrofit2.Retrofit

@InstallIn(SingletonComponent::class)
@Module
class OtpNetworkModule {

    @Provides
    @Singleton
    fun provideOTPAPI(retrofit: Retrofit): OTPAPI {
        return retrofit.create(OTPAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideOTPRepository(otpApi: OTPAPI, prefsManager: LicensePrefsManager): OTPRepository {
        return OTPRepository(otpApi, prefsManager)
    }
}
