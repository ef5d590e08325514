/*
 * Verifies a phone number by letting the user type an OTP code into a shared activity-scoped
 * OTPPhoneViewModel. Once the view exists, input listeners forward partial and complete codes to
 * the view model. Each time the view reaches STARTED, a coroutine restarts the resend countdown
 * and renders uiState into the loading bar and the error line. The countdown rewrites the retry
 * text every second and re-enables resending at the end. countDownTimer is the shared flag:
 * non-null means a countdown is running and resend clicks are ignored.
 */
package io.bradenex.mobile.android.sdk.feature.otp.phone

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import io.bradenex.mobile.android.sdk.feature.otp.OTPPhoneViewModel
import io.bradenex.mobile.android.sdk.feature.otp.PhoneOTPUiState
import io.bradenex.mobile.android.sdk.feature.otp.R
import io.bradenex.mobile.android.sdk.feature.otp.databinding.FragmentOtpPhoneCodeBinding
import io.bradenex.mobile.android.sdk.ui.R as UiR
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class OTPPhoneCodeFragment : Hilt_OTPPhoneCodeFragment<FragmentOtpPhoneCodeBinding>() {


    override fun inflateBinder(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ) = FragmentOtpPhoneCodeBinding.inflate(layoutInflater, container, attach)


    /**
     * Scoped to the host activity, so phoneNumber and uiState are shared with other fragments of
     * that activity.
     */
    val viewModel: OTPPhoneViewModel by activityViewModels()
    private var countDownTimer: CountDownTimer? = null
    /**
     * One minute (60000 ms), ticking every 1000 ms.
     */
    private val countdownDurationMillis = TimeUnit.MINUTES.toMillis(1)
    private val countdownIntervalMillis = TimeUnit.SECONDS.toMillis(1)
    private lateinit var originalTextPart2Clickable: String
    private lateinit var originalTextPart2NonClickable: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        originalTextPart2NonClickable = getString(R.string.loc_phone_number_verification_code_try_again_non_clickable)
        originalTextPart2Clickable = getString(R.string.loc_phone_number_verification_code_try_again_clickable)

        binding.textView3.text = getString(R.string.loc_phone_number_verification_code_description,viewModel.phoneNumber)
        binding.staticRetryText.setOnClickListener {
            // countDownTimer becomes null only in onFinish or onDestroyView, so taps during a
            // running countdown neither restart it nor resend.
            if (countDownTimer == null) {
                startResendTimer()
                viewModel.resendOtp()
            }
        }
        binding.otpView.setTextChangeListener { code: String, complete: Boolean ->
            if (code.isNotEmpty()) {
                viewModel.clearError() }
            if (complete) {
                viewModel.verifyCode(code) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Runs on every return to STARTED, so coming back to the screen restarts the
                    // full minute; startResendTimer cancels the old timer first.
                    startResendTimer()
                    viewModel.uiState.collect { state ->
                        setLoading(state.loading)
                        // Errors are shown only after loading ends. A server message containing
                        // "Invalid verification code" in any letter case is swapped for the
                        // localized text, and the typed digits are cleared for a new try.
                        if (state.error != null && !state.loading) {
                            binding.phoneCodeErrorMsg.visibility = View.VISIBLE
                            var errorMsg = state.error
                            if (state.error.contains("Invalid verification code", ignoreCase = true)) {
                                errorMsg = getString(R.string.loc_error_invalid_otp_verification_code)
                            }
                            binding.phoneCodeErrorMsg.text = errorMsg
                            clearOtpView(binding.otpView)
                        } else {
                            // The line stays visible with empty text rather than being hidden.
                            binding.phoneCodeErrorMsg.visibility = View.VISIBLE
                            binding.phoneCodeErrorMsg.text = ""
                        }
                    }
                }
            }
        }
    }

    private fun startResendTimer() {
        // Ensure it's not clickable while the timer is running
        binding.staticRetryText.isClickable = false

        // Stop any timer still running so only one updates the text
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countdownDurationMillis, countdownIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Calculate seconds remaining
                val secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)

                updateTryAgainText(originalTextPart2NonClickable + " " + secondsRemaining)
            }

            override fun onFinish() {
                updateTryAgainText(originalTextPart2Clickable)
                // Restoring clickability and nulling the timer together let the click guard in
                // onViewCreated accept the next resend.
                binding.staticRetryText.isClickable = true
                countDownTimer = null
            }
        }.start()
    }

    private fun updateTryAgainText(tryAgainPart: String) {
        var colorValue = ContextCompat.getColor(requireContext(), UiR.color.bradenex_daynight_main)
        // Masking with 0xFFFFFF drops the alpha byte, so 0xFF1A2B3C becomes "#1a2b3c" (zero-padded
        // to six lowercase digits).
        val hexColor = String.format("#%06x", 0xFFFFFF and colorValue)
        // The format string takes the hex color and the retry part as arguments, and the result is
        // parsed as HTML.
        val fullHtmlString = getString(R.string.loc_phone_number_verification_code_try_again,hexColor,tryAgainPart)
        binding.staticRetryText.text = Html.fromHtml(fullHtmlString, Html.FROM_HTML_MODE_COMPACT)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Ensure timer is cancelled if fragment is destroyed before it finishes
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Updates only the progress bar; errors are handled by the uiState collector.
     */
    fun render(state: PhoneOTPUiState) {
       setLoading(state.loading)
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Walks nested ViewGroups depth-first and blanks every EditText; a view that is not a
     * ViewGroup is left as is.
     */
    private fun clearOtpView(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                if (child is EditText)
                    child.setText("")
                else if (child is ViewGroup)
                    clearOtpView(child)
            }
        }
    }

    /**
     * Intentionally empty; no theme coloring is applied here.
     */
    override fun setThemeColoring() {

    }

}
