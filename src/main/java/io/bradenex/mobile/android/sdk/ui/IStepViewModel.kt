/*
 * Base view model for one step screen, exposing a three-state StepUiState through a read-only
 * StateFlow that starts as STARTED; Success may carry null data.
 */
package io.bradenex.mobile.android.sdk.ui

import android.app.Application
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class IStepViewModel<T>(application: Application) : BaseViewModel(application) {


    sealed class StepUiState<out T : Any?> {
        object STARTED : StepUiState<Nothing>()
        data class Success<out T>(val data: T?) : StepUiState<T>()
        data class Error(val message: String) : StepUiState<Nothing>()
    }

    /**
     * Public and mutable, so callers outside subclasses can also emit Success or Error.
     */
    val _commonState = MutableStateFlow<StepUiState<T>>(StepUiState.STARTED)
    val commonState = _commonState.asStateFlow()

    abstract fun onFinishedCurrentStep(nextStep: String?)

}
