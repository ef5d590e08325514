package io.bradenex.mobile.android.sdk.feature.face.detection.processor

import android.content.Context
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import io.bradenex.mobile.android.sdk.camera.processor.VisionImageProcessor

/**
 * Runs ML Kit's face detector over each analysis frame and hands the faces found, with the
 * frame's width and height in pixels, to onFaces. Null options take the detector's defaults.
 */
class FaceDetectorProcessor(
    context: Context,
    options: FaceDetectorOptions?,
    private val onFaces: (faces: List<Face>, imageWidth: Float, imageHeight: Float) -> Unit
) : VisionImageProcessor {

    private val detector = FaceDetection.getClient(options)

    override fun processImageProxy(image: ImageProxy, isImageFlipped: Boolean) {
        onFaces(detector.process(image), image.width.toFloat(), image.height.toFloat())
    }

    override fun stop() = detector.close()
}
