/*
 * Models the e-contract steps as a sealed set of states keyed by result strings. The current step
 * is held in a StateFlow that subclasses move by passing those strings to onNewState.
 */
package io.bradenex.mobile.android.sdk.econtract

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class EContractStateViewModel : ViewModel() {
    /**
     * Each state carries the result string that selects it. FINISHED has null, so
     * stateFromResultString never produces it.
     */
    sealed class BusinessState(val name: String?) {
        data object REVIEW : BusinessState("review")

        data object PAYMENT : BusinessState("pay")

        data object FACE_MATCH : BusinessState("match")

        data object OTP : BusinessState("after-upload")

        data object PROGRESS : BusinessState("after-face")

        data object SIGN : BusinessState("sign")

        data object FINISHED : BusinessState(null)

        companion object {
            /**
             * Compares the string with each state's name in turn and throws IllegalStateException
             * for anything unmatched instead of returning a default.
             */
            fun stateFromResultString(state: String): BusinessState {
                return when (state) {
                    REVIEW.name -> REVIEW
                    PAYMENT.name -> PAYMENT
                    FACE_MATCH.name -> FACE_MATCH
                    PROGRESS.name -> PROGRESS
                    OTP.name -> OTP
                    SIGN.name -> SIGN
                    else -> throw IllegalStateException()
                }
            }
        }
    }

    /**
     * A new view model starts at OTP until onNewState moves it.
     */
    private val _state = MutableStateFlow<BusinessState>(BusinessState.OTP)

    val state = _state.asStateFlow()

    fun currentState(): BusinessState {
        return state.value ?: throw IllegalStateException()
    }

    fun onNewState(newState: String) {
        val nextState = BusinessState.stateFromResultString(newState)
        // Assigns only on a change, so "sign" while already at SIGN leaves the flow untouched.
        if (state.value != nextState) {
            _state.value = nextState
        }
    }

    interface NextStateListener {
        fun onNextStateFromString(nextStep: String?): BusinessState
    }
}
