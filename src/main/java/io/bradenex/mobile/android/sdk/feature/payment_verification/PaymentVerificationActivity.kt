/*
 * The payment step: shows in its web view that the payment is awaited (or why the status could
 * not be read) and finishes with the server's next step once the session is paid.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.bradenex.mobile.android.sdk.feature.payment_verification.PaymentVerificationViewModel.PaymentState
import io.bradenex.mobile.android.sdk.feature.payment_verification.databinding.ActivityPaymentVerificationBinding
import kotlinx.coroutines.launch

/**
 * The annotation ties this class to Hilt_PaymentVerificationActivity, which injects it and
 * supplies the factory that viewModels() uses.
 */
@AndroidEntryPoint
class PaymentVerificationActivity : Hilt_PaymentVerificationActivity<ActivityPaymentVerificationBinding>() {

    /**
     * Made through Hilt's factory, so its repository is injected; creating it starts its status
     * polling.
     */
    val viewModel: PaymentVerificationViewModel by viewModels()

    override fun inflateBinder(): ActivityPaymentVerificationBinding =
        ActivityPaymentVerificationBinding.inflate(layoutInflater)

    override fun registerStepStateFlowListener() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return; because state is a StateFlow,
            // the latest value is delivered at once, so a Paid reached while stopped still ends
            // the step.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        // Nothing is shown while the first status request is pending.
                        PaymentState.Checking -> {}
                        PaymentState.Unpaid -> showMessage(getString(R.string.loc_payment_pending))
                        is PaymentState.Failed ->
                            showMessage(state.message ?: getString(R.string.loc_payment_status_error))
                        is PaymentState.Paid -> onFinishedStep(state.next)
                    }
                }
            }
        }
    }

    private fun showMessage(message: String) {
        // The message may be server text, so htmlEncode makes the web view show it as text and not
        // as markup.
        val html = "<html><body><p>${TextUtils.htmlEncode(message)}</p></body></html>"
        binding.webview.loadData(html, "text/html", Charsets.UTF_8.name())
    }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PaymentVerificationActivity::class.java))
        }
    }
}
