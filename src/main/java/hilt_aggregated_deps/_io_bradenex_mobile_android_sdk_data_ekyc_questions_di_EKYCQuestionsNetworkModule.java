package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs EKYCQuestionsNetworkModule into SingletonComponent, so its bindings live app-wide.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "io.bradenex.mobile.android.sdk.data.ekyc_questions.di.EKYCQuestionsNetworkModule"
)
public class _io_bradenex_mobile_android_sdk_data_ekyc_questions_di_EKYCQuestionsNetworkModule {
}
