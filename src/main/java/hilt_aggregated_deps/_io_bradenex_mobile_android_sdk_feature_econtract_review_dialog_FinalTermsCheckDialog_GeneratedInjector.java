/*
 * Registers the FinalTermsCheckDialog injector entry point with FragmentComponent, so the dialog
 * receives its dependencies from a fragment-level component.
 */
package hilt_aggregated_deps;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.FragmentComponent",
    entryPoints = "io.bradenex.mobile.android.sdk.feature.econtract_review.dialog.FinalTermsCheckDialog_GeneratedInjector"
)
public class _io_bradenex_mobile_android_sdk_feature_econtract_review_dialog_FinalTermsCheckDialog_GeneratedInjector {
}
