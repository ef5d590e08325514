/*
 * Shows one contract section in a web view and records its acceptance through the activity's
 * shared view model. Ticking the checkbox sends Accepted. A lifecycle-bound collector renders the
 * section that the section state has loaded, and LoadSection is sent once the view is set up.
 */
package io.bradenex.mobile.android.sdk.feature.econtract_review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.bradenex.mobile.android.sdk.feature.econtract_review.databinding.FragmentEcontractSectionBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EContractReviewSectionFragment : Hilt_EContractReviewSectionFragment<FragmentEcontractSectionBinding>() {

    /**
     * activityViewModels returns the activity's instance, so this fragment and the activity
     * observe the same state flow.
     */
    val viewModel by activityViewModels<EContractReviewViewModel>()

    override fun inflateBinder(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): FragmentEcontractSectionBinding {
        return FragmentEcontractSectionBinding.inflate(inflater, container, attach)
    }

    override fun setThemeColoring() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.checkBox.setOnCheckedChangeListener { _, isChecked: Boolean ->
            if(isChecked) {
                // Once checked, the box is disabled so it cannot be unticked again; Accepted is
                // still sent whatever isChecked is.
                binding.checkBox.isEnabled = false
            }
            viewModel.processSectionIntent(EContractReviewViewModel.SectionIntent.Accepted, viewLifecycleOwner)
        }

        // Start collecting state in a coroutine
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // current section is rendered again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sectionState.collect { state ->
                    when (state) {
                        is EContractReviewViewModel.SectionState.SectionLoaded -> showSection(state.section.content)
                        else -> {}
                    }
                }
            }
        }

        viewModel.processSectionIntent(EContractReviewViewModel.SectionIntent.LoadSection, viewLifecycleOwner)
    }

    fun showSection(html: String?){
        // The !! throws on null content, and the HTML is loaded as UTF-8 text. Unlike loadData
        // without base64, this takes the text as it is, so a '%' or '#' in it stays.
        binding.sectionWeb.loadDataWithBaseURL(null, html!!, "text/html", Charsets.UTF_8.name(), null)
    }
}
