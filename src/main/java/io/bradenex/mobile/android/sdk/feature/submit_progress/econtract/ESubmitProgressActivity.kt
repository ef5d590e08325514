/*
 * The e-contract's progress step: shows progress while the recorded face video is matched, then
 * finishes with the server's next step. A failure stops the progress and shows why.
 */
package io.bradenex.mobile.android.sdk.feature.submit_progress.econtract

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import io.bradenex.mobile.android.sdk.feature.submit_progress.databinding.ActivityESubmitProgressBinding
import io.bradenex.mobile.android.sdk.feature.submit_progress.econtract.ESubmitProgressViewModel.SubmitState
import io.bradenex.mobile.android.sdk.ui.AbstractBusinessStateAwareActivity
import kotlinx.coroutines.launch

/**
 * Obtaining the view model through this delegate runs its init, which starts the video upload, and
 * the same instance survives recreation, so a rotated screen keeps the running submission.
 */
class ESubmitProgressActivity : AbstractBusinessStateAwareActivity<ActivityESubmitProgressBinding>() {

    val viewModel: ESubmitProgressViewModel by viewModels()

    override fun inflateBinder(): ActivityESubmitProgressBinding =
        ActivityESubmitProgressBinding.inflate(layoutInflater)

    override fun registerStepStateFlowListener() {
        // LiveData hands a new observer its latest value, so a failure message set in the view
        // model's init, before this observer exists, still reaches statusText.
        viewModel.mutableErrorMessage.observe(this) { binding.statusText.text = it }
        lifecycleScope.launch {
            // Collection runs only while the screen is at least started and resumes with the
            // flow's current state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        SubmitState.Submitting -> {}
                        // Failed only hides the bar; the reason arrives through
                        // mutableErrorMessage above.
                        SubmitState.Failed -> binding.progressBar.visibility = View.GONE
                        is SubmitState.Submitted -> onFinishedStep(state.next)
                    }
                }
            }
        }
    }

    companion object {
        fun launch(context: Context) {
            // No extras are passed, because the view model reads the video from
            // FaceEContractConfiguration.file itself.
            context.startActivity(Intent(context, ESubmitProgressActivity::class.java))
        }
    }
}
