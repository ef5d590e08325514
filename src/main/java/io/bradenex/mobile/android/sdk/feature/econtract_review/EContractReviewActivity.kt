/*
 * Runs the e-contract review screen, which loads a contract for the configured template version
 * and then walks the user through its sections one fragment at a time. While the screen is
 * started, it collects four view model streams, each in its own coroutine, so a slow collector
 * does not hold up the others. When the contract loads, the screen fills in the title, the binding
 * text and the progress bar segments, then shows the first section. Each later section that has
 * loaded and is not the last replaces the current fragment. Completing the last section opens the
 * terms dialog, and the finished state ends the step with "pay".
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.Toast

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle


import dagger.hilt.android.AndroidEntryPoint

import io.bradenex.mobile.android.sdk.data.BradenexEContractConfiguration
import io.bradenex.mobile.android.sdk.feature.econtract_review.databinding.ActivityEcontractReviewBinding
import io.bradenex.mobile.android.sdk.feature.econtract_review.dialog.TermsCheckDialog

import kotlinx.coroutines.launch

@AndroidEntryPoint
class EContractReviewActivity : Hilt_EContractReviewActivity<ActivityEcontractReviewBinding>() {

    val viewModel: EContractReviewViewModel by viewModels()

    override fun inflateBinder(): ActivityEcontractReviewBinding {
        return ActivityEcontractReviewBinding.inflate(layoutInflater)
    }

    /**
     * Left empty because this screen observes its view model directly in onCreate.
     */
    override fun registerStepStateFlowListener() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collectors are cancelled when the screen drops below STARTED and restarted when it
            // returns, so no toast or fragment transaction runs while the activity is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.mutableErrorMessage.asFlow().collect { errorMessage ->
                        Toast.makeText(this@EContractReviewActivity, errorMessage.toString(), Toast.LENGTH_SHORT).show()
                    }
                }
                launch {
                    viewModel.state.collect { contractState ->
                        when (contractState) {
                            is EContractReviewViewModel.ContractState.ContractLoaded -> {
                                binding.econtractTitle.text = contractState.contract.title
                                binding.stEcontractBinding.text = Html.fromHtml(getString(R.string.loc_agreement_binding), Html.FROM_HTML_MODE_COMPACT)
                                binding.myProgressBar.setStoriesCount(contractState.contract.sections!!.size)
                                showNextSection()
                            }
                            is EContractReviewViewModel.ContractState.SectionCompleted -> {
                                // Only the last completed section opens the terms dialog; earlier
                                // sections move forward through sectionDataState instead.
                                if (contractState.isLast)
                                    showTerms()
                            }
                            EContractReviewViewModel.ContractState.PendingLoad -> {
                            }
                            EContractReviewViewModel.ContractState.Finished -> {
                                onFinishedStep("pay")
                            }
                        }
                    }
                }
                launch {
                    viewModel.sectionState.collect { sectionState ->
                        when (sectionState) {
                            EContractReviewViewModel.SectionState.Failed -> TODO()
                            EContractReviewViewModel.SectionState.Loading -> {}
                            is EContractReviewViewModel.SectionState.SectionLoaded -> {
                                binding.myProgressBar.showNext()
                                binding.econtractSectionTitle.text = sectionState.section.name
                            }
                        }
                    }
                }
                launch {
                    viewModel.sectionDataState.collect { sectionDataState ->
                        if (sectionDataState.isContractLoaded)
                            if (!sectionDataState.isLast)
                                showNextSection()

                    }
                }
            }
        }
        // The load is requested on every onCreate, including when the activity is recreated, after
        // the collectors have been set up.
        viewModel.processEContractIntent(
            EContractReviewViewModel.EContractIntent.LoadContract(BradenexEContractConfiguration.templateVersionID),
            this@EContractReviewActivity
        )
    }

    fun showNextSection() {
        // The current section fragment is replaced without adding to the back stack, so Back does
        // not return to an earlier section. The fragment is created from its class with null
        // arguments.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(R.id.fragmentContainerView, EContractReviewSectionFragment::class.java , null)
            .commit()
    }

    /**
     * Shows the terms confirmation bottom sheet.
     */
    fun showTerms() {
        supportFragmentManager.let {
            // Built through its no-argument constructor and shown under the dialog's tag.
            val modal = TermsCheckDialog::class.java.getDeclaredConstructor().newInstance()
            modal.show(it, TermsCheckDialog.TAG)
        }
    }

    companion object {
        /**
         * The intent carries no extras, so which contract is reviewed depends only on
         * BradenexEContractConfiguration.templateVersionID.
         */
        fun launch(context: Activity) {
            val intent = Intent(context, EContractReviewActivity::class.java)
            context.startActivity(intent)
        }
    }
}
