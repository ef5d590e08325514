/*
 * Replaces the capture view model's hooks for the e-contract flow. A recorded video is kept as a
 * file and its path is shared with FaceEContractConfiguration. Submitting only moves the state to
 * Submitted; no repository call is made here.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract

import android.app.Application
import android.content.Context

import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import io.bradenex.mobile.android.sdk.data.FaceEContractConfiguration
import io.bradenex.mobile.android.sdk.data.face.FaceRepository
import io.bradenex.mobile.android.sdk.feature.face.detection.capture.FaceScanViewModel

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class FaceScanEContractViewModel @Inject constructor(
    application: Application,
    repository: FaceRepository
) : FaceScanViewModel(application, repository) {


    override fun onVideoReady(context: Context, path: String) {
        // Assigned first because the Captured state below is built from this field.
        faceFile = File(path)
        FaceEContractConfiguration.setNewFile(path)
        _fState.value = FaceScanViewModel.FaceCaptureState.Captured(faceFile)
    }

    override fun onSubmitFaceVideo() {
        // Launched in the view model scope, so the state change is dropped if the view model is
        // cleared first.
        viewModelScope.launch {
            _fState.value = FaceScanViewModel.FaceCaptureState.Submitted
        }
    }
}
