package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

/**
 * Installs ESubmitProgressViewModel.RepositoryEntryPoint into SingletonComponent, so the progress
 * screen's view model can fetch the e-contract repository from the application.
 */
@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.submit_progress.econtract.ESubmitProgressViewModel.RepositoryEntryPoint"
)
public class _io_bradenex_mobile_android_sdk_feature_submit_progress_econtract_ESubmitProgressViewModel_RepositoryEntryPoint {
}
