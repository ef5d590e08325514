/*
 * Waits for the session's payment: the status is asked from the server now and again every few
 * seconds until it is paid, since payment is made outside the SDK. Paid carries the server's next
 * step.
 */
package io.bradenex.mobile.android.sdk.feature.payment_verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import io.bradenex.mobile.android.sdk.data.payment_verification.PaymentRepository
import io.bradenex.mobile.android.sdk.network.ErrorResponse
import io.bradenex.mobile.android.sdk.network.interceptor.network.ErrorType
import io.bradenex.mobile.android.sdk.network.interceptor.network.RemoteErrorEmitter
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PaymentVerificationViewModel @Inject constructor(
    private val repository: PaymentRepository
) : ViewModel(), RemoteErrorEmitter {

    sealed class PaymentState {
        data object Checking : PaymentState()
        data object Unpaid : PaymentState()
        data class Paid(val next: String?) : PaymentState()

        /**
         * The last status request failed, with the server's message if it sent one; the next
         * request is still made.
         */
        data class Failed(val message: String?) : PaymentState()
    }

    private val _state = MutableStateFlow<PaymentState>(PaymentState.Checking)
    val state = _state.asStateFlow()

    init {
        viewModelScope.launch {
            while (_state.value !is PaymentState.Paid) {
                repository.getPaymentStatus(this@PaymentVerificationViewModel)?.let {
                    _state.value = if (it.paid == true) PaymentState.Paid(it.next) else PaymentState.Unpaid
                }
                if (_state.value !is PaymentState.Paid) delay(STATUS_INTERVAL_MS)
            }
        }
    }

    override fun onError(errorType: ErrorType) {
        _state.value = PaymentState.Failed(null)
    }

    override fun onError(error: Any?) {
        _state.value = PaymentState.Failed((error as? ErrorResponse)?.msg ?: error as? String)
    }

    companion object {
        const val STATUS_INTERVAL_MS = 5_000L
    }
}
