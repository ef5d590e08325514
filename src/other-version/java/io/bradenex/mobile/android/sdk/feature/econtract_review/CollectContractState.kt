/*
 * Drives the review activity from the view model's contract state. A loaded contract sets the
 * title, the colored binding notice and the progress bar before showing the first section. The
 * last completed section shows the terms, and the finished and exit states end the step with
 * "match" or "user_cancelled".
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review

import android.text.Html
import androidx.core.content.ContextCompat

internal suspend fun EContractReviewActivity.collectContractState() {
    // Masking with 0xffffff drops the alpha byte, so the format always gives six hex digits, for
    // example 0xff1a2b3c becomes #1a2b3c, ready for the HTML string.
    val colorString = String.format("#%06x", ContextCompat.getColor(this@collectContractState, io.bradenex.mobile.android.sdk.ui.R.color.bradenex_daynight_main) and 0xffffff)

    // collect does not return while the flow keeps emitting, so the calling coroutine stays
    // suspended here.
    viewModel.state.collect { state ->
        when (state) {
            is EContractReviewViewModel.ContractState.PendingLoad -> {
                // Loading state
            }

            is EContractReviewViewModel.ContractState.ContractLoaded -> {
                binding.econtractTitle.text = state.contract.title
                @Suppress("DEPRECATION")
                binding.stEcontractBinding.text = Html.fromHtml(
                    getString(R.string.loc_agreement_binding, colorString),
                    Html.FROM_HTML_MODE_COMPACT
                )

                // The progress bar gets one story per section, and the !! throws if the contract
                // has no section list.
                binding.myProgressBar.setStoriesCount(state.contract.sections!!.size)
                showNextSection()
            }

            is EContractReviewViewModel.ContractState.SectionCompleted -> {
                // A section that is not the last changes nothing here.
                if (state.isLast) {
                    showTerms()
                }
            }

            is EContractReviewViewModel.ContractState.Finished -> {
                onFinishedStep("match")
            }

            is EContractReviewViewModel.ContractState.Exit -> {
                onFinishedStep("user_cancelled")
            }
        }
    }
}
