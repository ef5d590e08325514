package io.bradenex.mobile.android.sdk.camera.processor

import androidx.camera.core.ImageProxy

/**
 * Runs a detector over the camera's analysis frames.
 */
interface VisionImageProcessor {
    /**
     * Processes one frame; a detector failure is thrown as MlKitException. The caller closes the
     * frame.
     */
    fun processImageProxy(image: ImageProxy, isImageFlipped: Boolean)

    fun stop()
}
