/*
 * Submits the face video recorded for the e-contract for matching, once per view model, so a
 * recreated screen does not upload it again. Submitted carries the server's next step; a failure
 * leaves its message in mutableErrorMessage.
 */
package io.bradenex.mobile.android.sdk.feature.submit_progress.econtract

import android.app.Application
import androidx.lifecycle.viewModelScope
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.bradenex.mobile.android.sdk.data.FaceEContractConfiguration
import io.bradenex.mobile.android.sdk.feature.econtract.init.EContractRepository
import io.bradenex.mobile.android.sdk.ui.BaseViewModel
import io.bradenex.mobile.android.sdk.ui.R
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ESubmitProgressViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The screen is no Hilt entry point, so the repository comes from the singleton component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RepositoryEntryPoint {
        fun eContractRepository(): EContractRepository
    }

    sealed class SubmitState {
        data object Submitting : SubmitState()
        data class Submitted(val next: String?) : SubmitState()
        data object Failed : SubmitState()
    }

    private val _state = MutableStateFlow<SubmitState>(SubmitState.Submitting)
    val state = _state.asStateFlow()

    private val repository = EntryPointAccessors
        .fromApplication(application, RepositoryEntryPoint::class.java)
        .eContractRepository()

    init {
        val video = FaceEContractConfiguration.file
        if (video == null) {
            onError(application.getString(R.string.loc_face_match_no_video))
            _state.value = SubmitState.Failed
        } else {
            viewModelScope.launch {
                val response = repository.matchFace(this@ESubmitProgressViewModel, File(video))
                if (response?.success == true) {
                    _state.value = SubmitState.Submitted(response.next)
                } else {
                    response?.let { onError(it) }
                    _state.value = SubmitState.Failed
                }
            }
        }
    }
}
