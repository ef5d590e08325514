/*
 * Collects a phone number for an OTP request. The entry field is capped in length and checked on
 * every edit against the region read from the country-code label, and the send button shows only
 * while the number is valid. Tapping the button formats the number to E.164 and passes it to the
 * activity-scoped view model's sendOTP. That view model's uiState is collected while the view is
 * started and is rendered as a progress indicator plus error text. Theme colors are applied only
 * when they are configured and resolve to a value.
 */
package io.bradenex.mobile.android.sdk.feature.otp.phone

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.hilt.android.AndroidEntryPoint
import io.bradenex.mobile.android.sdk.feature.otp.OTPPhoneViewModel
import io.bradenex.mobile.android.sdk.feature.otp.PhoneNumberValidator
import io.bradenex.mobile.android.sdk.feature.otp.PhoneOTPUiState
import io.bradenex.mobile.android.sdk.feature.otp.R
import io.bradenex.mobile.android.sdk.feature.otp.databinding.FragmentOtpPhoneNumberBinding
import io.bradenex.mobile.android.sdk.ui.BradenexThemeColorConfiguration
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class OTPPhoneNumberFragment: Hilt_OTPPhoneNumberFragment<FragmentOtpPhoneNumberBinding>() {

    override fun inflateBinder(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ): FragmentOtpPhoneNumberBinding {
        return FragmentOtpPhoneNumberBinding.inflate(inflater, container, attach)
    }

    /**
     * Because of activityViewModels, this view model is shared with other fragments of the same
     * activity and outlives this fragment's view.
     */
    val viewModel: OTPPhoneViewModel by activityViewModels()

    /**
     * Each color group is skipped when its configuration is unset or when value returns null for
     * the current context.
     */
    override fun setThemeColoring() {
        BradenexThemeColorConfiguration.primaryTextOverBackgroundColor?.let { colorPair ->
            requireContext().let {
                colorPair.value(it)?.let { color ->
                    with (binding) {
                        textView2.setTextColor(color)
                        textView3.setTextColor(color)
                        textView4.setTextColor(color) // Country Code Text
                        etOtpPhoneNumber.setTextColor(color) // Phone Number
                    }
                }
            }
        }

        // This runs after the primary block, so when both colors resolve, the country code label
        // ends up with the secondary color.
        BradenexThemeColorConfiguration.secondaryTextOverBackgroundColor?.let { colorPair ->
            requireContext().let {
                colorPair.value(it)?.let {  color ->
                    with (binding) {
                        textView4.setTextColor(color) // Country Code Text
                    }
                }
            }
        }

        BradenexThemeColorConfiguration.secondaryBackgroundColor?.let { colorPair ->
            requireContext().let {
                colorPair.value(it)?.let { color ->
                    with (binding) {
                        constraintLayout.backgroundTintList = ColorStateList.valueOf(color)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnBradenex.setOnClickListener {
            val phoneNumber = binding.etOtpPhoneNumber.text.toString()
            // The number is always parsed as region "EG", whatever the country-code label says; if
            // formatting yields null, the raw typed text is sent instead.
            val parsedNumber = PhoneNumberValidator.formatPhoneNumber(phoneNumber, "EG", PhoneNumberUtil.PhoneNumberFormat.E164)
            viewModel.sendOTP(parsedNumber ?: phoneNumber)
        }

        val phoneUtil = PhoneNumberUtil.getInstance()
        // Every "+" is stripped from the label and the rest is parsed as an integer, so "+20"
        // gives 20, which is then mapped to its region code. toInt throws if anything non-numeric
        // remains.
        val regionCode = phoneUtil.getRegionCodeForCountryCode(binding.textView4.text.replace(Regex("\\+"), "").toInt())
        val exampleNumber = phoneUtil.getExampleNumberForType(regionCode, PhoneNumberUtil.PhoneNumberType.MOBILE)
        // One digit more than the example national number
        val phoneNumberLength = "${exampleNumber.nationalNumber}".length + 1

        // For example, a 10-digit example national number gives a cap of 11 characters.
        binding.etOtpPhoneNumber.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(phoneNumberLength))
        binding.etOtpPhoneNumber.addTextChangedListener(object :TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // No Op.
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // No Op.
            }

            // Validity is recomputed on every edit, and the button is both hidden and disabled
            // when the number is invalid. The error text appears only when the field is full,
            // meaning its length equals the cap, and the number is still invalid, so partial input
            // shows no error.
            override fun afterTextChanged(s: Editable?) {
                val isNumberValid = s?.let { PhoneNumberValidator.parseAndValidatePhoneNumber(it.toString(), regionCode) } ?: false
                with (binding) {
                    btnBradenex.isVisible = isNumberValid
                    btnBradenex.isEnabled = isNumberValid
                    if (s != null && s.length == phoneNumberLength && !isNumberValid) {
                        phoneNumberErrorMsg.text = getString(R.string.loc_error_invalid_phone_number)
                    } else {
                        phoneNumberErrorMsg.text = ""
                    }
                }
            }
        })


        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled below it, so
            // render only touches the binding while the view is live.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        render(state)
                    }
                }
            }
        }
    }

    /**
     * Input and the button are disabled while loading, so the number cannot change mid-request.
     */
    private fun setLoading(isLoading: Boolean) {
        with(binding) {
            progressBar.isVisible = isLoading
            etOtpPhoneNumber.isEnabled = !isLoading
            btnBradenex.isEnabled = !isLoading
        }
    }

    /**
     * An error from the state is shown only when not loading. Otherwise the text is cleared, which
     * also wipes any invalid-number message set by the text watcher.
     */
    fun render(state: PhoneOTPUiState) {
        setLoading(state.loading)
        if (state.error != null && !state.loading) {
            binding.phoneNumberErrorMsg.text = state.error
        } else {
            binding.phoneNumberErrorMsg.text = ""
        }
    }
}
