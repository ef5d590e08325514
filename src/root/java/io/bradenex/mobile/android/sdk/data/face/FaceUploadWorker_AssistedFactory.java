package io.bradenex.mobile.android.sdk.data.face;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Builds FaceUploadWorker with its context and parameters, in the form androidx.hilt's processor
 * writes beside a @HiltWorker; Dagger implements it in the Hilt root step.
 */
@AssistedFactory
public interface FaceUploadWorker_AssistedFactory extends WorkerAssistedFactory<FaceUploadWorker> {
}
