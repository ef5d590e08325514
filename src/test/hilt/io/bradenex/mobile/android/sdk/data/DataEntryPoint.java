/*
 * The data layer as the app's Hilt singleton component provides it, for the data tests. Written in
 * Java so that it can name the Kotlin-internal repositories; the Hilt root step must compile it,
 * so that the component implements it (Hilt then writes its aggregated deps).
 */
package io.bradenex.mobile.android.sdk.data;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import io.bradenex.mobile.android.sdk.data.ekyc_questions.EKYCQuestionsRepository;
import io.bradenex.mobile.android.sdk.data.gov_check.GovChecksRepository;
import io.bradenex.mobile.android.sdk.data.non_biometric.NonBiometricDataRepository;
import io.bradenex.mobile.android.sdk.data.otp.OTPRepository;
import io.bradenex.mobile.android.sdk.data.results.ResultsRepositoryImpl;
import io.bradenex.mobile.android.sdk.network.api.LicenseRepository;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface DataEntryPoint {
    LicensePrefsManager prefs();

    LicenseRepository license();

    OTPRepository otp();

    NonBiometricDataRepository nonBiometricData();

    GovChecksRepository govChecks();

    EKYCQuestionsRepository questions();

    ResultsRepositoryImpl results();
}
