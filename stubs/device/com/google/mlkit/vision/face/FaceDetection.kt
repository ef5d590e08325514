/*
 * Stand-in for ML Kit face detection (com.google.mlkit:face-detection), which no package registry
 * this build reaches serves: only the members the SDK calls. The detector reports the faces that
 * the frame source (io.bradenex.stub.device.Lens) placed in the frame, box and head angles as set.
 */
package com.google.mlkit.vision.face

import android.graphics.Rect
import androidx.camera.core.ImageProxy
import io.bradenex.stub.device.Lens
import java.io.Closeable

class Face(
    val boundingBox: Rect,
    val headEulerAngleX: Float,
    val headEulerAngleY: Float,
    val headEulerAngleZ: Float,
)

class FaceDetectorOptions private constructor()

class FaceDetector internal constructor() : Closeable {
    fun process(image: ImageProxy): List<Face> =
        (image as? Lens.Frame)?.faces.orEmpty().map {
            Face(Rect(it.box), it.eulerX, it.eulerY, it.eulerZ)
        }

    override fun close() {}
}

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions?) = FaceDetector()
}
