/*
 * Stand-in device: what the stand-in camera (CameraX in stubs/device, which no package registry
 * this build reaches serves) has in front of its lens. A test or an example places a face: its
 * box in frame pixels and its head angles in degrees. Each frame the camera delivers carries the
 * faces placed at that moment, and the ML Kit detector stand-in reports exactly those.
 */
package io.bradenex.stub.device

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.ImageProxy
import java.util.concurrent.CopyOnWriteArrayList

object Lens {
    /** The frame size when the analysis use case asks for none. */
    @JvmField val DEFAULT_FRAME_SIZE = Size(480, 640)

    private val faces = CopyOnWriteArrayList<PlacedFace>()

    class PlacedFace(val box: Rect, val eulerX: Float, val eulerY: Float, val eulerZ: Float)

    /** One frame: the faces in view when it was taken. */
    class Frame(override val width: Int, override val height: Int, val faces: List<PlacedFace>) : ImageProxy {
        @Volatile var closed = false
            private set

        override fun close() {
            closed = true
        }
    }

    /** Puts one face in view, in place of any other. */
    @JvmStatic
    @JvmOverloads
    fun placeFace(box: Rect, eulerX: Float = 0f, eulerY: Float = 0f, eulerZ: Float = 0f) {
        faces.clear()
        faces.add(PlacedFace(Rect(box), eulerX, eulerY, eulerZ))
    }

    /** Leaves nothing in view. */
    @JvmStatic
    fun clear() = faces.clear()

    fun takeFrame(size: Size) = Frame(size.width, size.height, faces.toList())
}
