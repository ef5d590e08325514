/*
 * Hosts the phone OTP flow and switches between the phone-number entry screen and the code entry
 * screen in a single fragment container. Switching is driven by the view model's state flow. A
 * second collector watches the shared step state and passes the data of a successful step to
 * onFinishedStep. Theme colours from BradenexThemeColorConfiguration are applied to the window
 * background and the title text.
 */
package io.bradenex.mobile.android.sdk.feature.otp.phone

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import io.bradenex.mobile.android.sdk.feature.otp.OTPPhoneViewModel
import io.bradenex.mobile.android.sdk.feature.otp.PhoneOTPUiState
import io.bradenex.mobile.android.sdk.feature.otp.R
import io.bradenex.mobile.android.sdk.feature.otp.UiState
import io.bradenex.mobile.android.sdk.feature.otp.databinding.ActivityOtpPhoneBinding
import io.bradenex.mobile.android.sdk.ui.BradenexThemeColorConfiguration
import io.bradenex.mobile.android.sdk.ui.IStepViewModel

import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class OTPPhoneActivity : Hilt_OTPPhoneActivity<ActivityOtpPhoneBinding>() {

    /**
     * Created lazily on first access and kept across configuration changes by the activity's
     * ViewModelStore.
     */
    val viewModel: OTPPhoneViewModel by viewModels()

    override fun inflateBinder(): ActivityOtpPhoneBinding {
        return ActivityOtpPhoneBinding.inflate(this.layoutInflater)
    }
    /**
     * Each colour is applied only when it is configured and resolves to a value, so a null at
     * either level keeps the layout's default.
     */
    override fun setThemeColoring() {

        val backgroundColor = BradenexThemeColorConfiguration.backgroundColor?.value(this)
        backgroundColor?.let {
            window.decorView.setBackgroundColor(it)
        }

        val primaryTextColor = BradenexThemeColorConfiguration.primaryTextOverBackgroundColor?.value(this)
        primaryTextColor?.let {
            this.binding.textView.setTextColor(it)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setShouldExit(true)
        this.initialiseToolbar(true)
        this.updateToolbar(TOOLBAR_ICON_CLOSE_FOLLOW, "")

        lifecycleScope.launch {
            // Collection runs while the activity is at least CREATED and is cancelled on destroy.
            // Each flow gets its own child coroutine because collect suspends indefinitely and
            // would otherwise block the second flow.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    viewModel.state.collect {
                        showUiState(it)
                    }
                }
                launch {
                    viewModel.uiState.collect {
                        render(it)
                    }
                }
            }
        }
    }

    override fun registerStepStateFlowListener() {

        lifecycleScope.launch {
            // Step results are collected only while the activity is STARTED. Collection stops when
            // it drops below that state and restarts when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.commonState.collect {
                        // Only a successful step is forwarded; start and error states are ignored here
                        when (it) {
                            IStepViewModel.StepUiState.STARTED -> {}
                            is IStepViewModel.StepUiState.Error -> {}
                            is IStepViewModel.StepUiState.Success -> {
                                onFinishedStep(it.data)
                            }
                        }
                    }
                }
            }
        }

    }

    private fun showUiState(uiState: UiState) {
        when(uiState) {
            is UiState.LOADING -> {
                this.showLoading()
            }
            is UiState.PHONE -> {
                this.showPhoneNumberScreen()
            }
            is UiState.CODE -> {
                this.showEnterCodeScreen()
            }
        }
    }

    private fun render(uiState: PhoneOTPUiState) {

    }

    /**
     * replace removes whatever fragment currently fills otp_frag_container. No addToBackStack call
     * is made, so the back button does not return to the previous screen. States keep coming while
     * the activity is stopped, after its state was saved, so the switch allows that state loss:
     * onCreate shows the view model's screen again after a restore.
     */
    private fun showPhoneNumberScreen() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(R.id.otp_frag_container, OTPPhoneNumberFragment::class.java, null)
            .commitAllowingStateLoss()
    }

    /**
     * Uses the same container as the phone screen, so showing the code screen removes the
     * phone-number fragment.
     */
    private fun showEnterCodeScreen() {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
            .replace(R.id.otp_frag_container, OTPPhoneCodeFragment::class.java, null)
            .commitAllowingStateLoss()
    }

    private fun showLoading() {

    }

    companion object {
        /**
         * Uses a plain explicit intent with no extras, so the screen's state comes only from the
         * view model.
         */
        fun launch(context: Context) {
            val intent = Intent(context, OTPPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }

}
