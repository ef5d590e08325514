/*
 * Drives the phone OTP step: sendOTP stores the number and asks the repository to send a code,
 * then verifyCode submits the code the user typed. Two flows feed the screen: uiState carries the
 * loading flag, the code-sent flag and the error text, while state moves from PHONE to CODE once a
 * send succeeds. A successful verification saves the stored number to the global configuration and
 * publishes the next step through the inherited common state, and failures become localized error
 * text. Send must come before verify, because verification reads the number captured while
 * sending.
 */
package io.bradenex.mobile.android.sdk.feature.otp

import android.app.Application
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.non_biometric.NonBiometricDataRepository
import io.bradenex.mobile.android.sdk.data.otp.OTPRepository
import io.bradenex.mobile.android.sdk.network.ErrorResponse
import io.bradenex.mobile.android.sdk.network.api.LicenseRepository
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import io.bradenex.mobile.android.sdk.ui.IStepViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class OTPPhoneViewModel @Inject constructor(
    application: Application,
    private val otpRepository: OTPRepository,
    private val nonBiometricDataRepository: NonBiometricDataRepository,
    private val licenseRepository: LicenseRepository,
) :
    IStepViewModel<String>(application) {

    private val _uiState = MutableStateFlow(PhoneOTPUiState())
    val uiState: StateFlow<PhoneOTPUiState> = _uiState.asStateFlow()

    /**
     * Starts at PHONE and moves to CODE only after the repository returns a non-null send result.
     */
    private val _state = MutableStateFlow<UiState>(UiState.PHONE)
    val state: StateFlow<UiState> = _state.asStateFlow()

    /**
     * Set by sendOTP and later read by resendOtp and verifyCode; it stays null until the first
     * send.
     */
    var phoneNumber: String? = null

    fun showPhoneNumber() {
        _uiState.update {
            it.copy()
        }

    }

    fun sendOTP(phone: String) {
        this.phoneNumber = phone
        viewModelScope.launch {
            licenseRepository.init()
            _uiState.update {
                it.copy(loading = true)
            }
            val sendResult = otpRepository.sendOTP(this@OTPPhoneViewModel, phone)
            // A null result means the send failed, so the screen stays on PHONE, stops loading and
            // shows a retry message.
            if (sendResult == null) {
                _uiState.update {
                    it.copy(loading = false, error = getApplication<Application>().getString(R.string.loc_phone_error_try_again))
                }
            } else {
                _state.value = UiState.CODE
                _uiState.update {
                    it.copy(loading = false, codeSent = true)
                }
            }
        }
    }

    fun verifyCode(code: String) {
        viewModelScope.launch {
            _uiState.update {
                it.copy(loading = true, codeSent = true, error = null)
            }
            // Only the code is passed here, so the repository must match it to the earlier send.
            val verifyResult = otpRepository.verifyOTP(this@OTPPhoneViewModel, code)
            if (verifyResult != null) {
                // Because success is nullable, both false and null count as failure and send the
                // whole response to onError(Any?).
                if (verifyResult.success == true) {
                    // Saves the number from the most recent sendOTP call before it reports that
                    // the step is finished.
                    BradenexEKYCConfiguration.setPhoneNumber(phoneNumber)
                    onFinishedCurrentStep(verifyResult.next)
                } else {
                    onError(verifyResult)
                }
            } else {
                _uiState.update {
                    it.copy(
                        loading = false, error =
                            getApplication<Application>().getString(R.string.loc_phone_error_try_again)
                    )
                }
            }
        }
    }

    fun clearError() {
        _uiState.update {
            it.copy(
                error = null
            )
        }
    }

    fun resendOtp() {
        // Does nothing when no number has been sent yet.
        this.phoneNumber?.let { sendOTP(it) }
    }

    /**
     * Publishes success with the server-provided next step through _commonState, which comes from
     * the base class.
     */
    override fun onFinishedCurrentStep(nextStep: String?) {
        _commonState.value = StepUiState.Success(nextStep)
    }

    /**
     * Each error category gets its own localized message, and the when must cover every case, so
     * any new ErrorType value needs a branch here.
     */
    override fun onError(errorType: ErrorType) {
        val error = when (errorType) {
            ErrorType.NETWORK -> getApplication<Application>().getString(R.string.loc_phone_error_network)
            ErrorType.TIMEOUT -> getApplication<Application>().getString(R.string.loc_phone_error_timeout)
            ErrorType.SESSION_EXPIRED -> getApplication<Application>().getString(R.string.loc_phone_error_session_expired)
            ErrorType.UNKNOWN -> getApplication<Application>().getString(R.string.loc_phone_error_try_again)
        }
        _uiState.update {
            it.copy(
                loading = false,
                error = error
            )
        }

    }

    /**
     * Branches on the runtime type: an ErrorType goes to the mapped message, an ErrorResponse
     * shows its msg, and a String is shown unchanged. Any other value, including null, leaves the
     * state untouched.
     */
    override fun onError(error: Any?) {
        when (error) {
            is ErrorType -> {
                onError(error)
            }

            is ErrorResponse -> {
                _uiState.update {
                    it.copy(
                        loading = false,
                        error = error.msg
                    )
                }
            }

            is String -> {
                _uiState.update {
                    it.copy(
                        loading = false,
                        error = error
                    )
                }
            }
        }

    }

}
