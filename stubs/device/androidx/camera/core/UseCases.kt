/*
 * Stand-in for CameraX's core classes (androidx.camera:camera-core), which no package registry
 * this build reaches serves. It holds only the members the SDK calls. The stand-in device has one
 * lens: ProcessCameraProvider's stand-in delivers the frames, io.bradenex.stub.device.Lens says
 * what they show.
 */
package androidx.camera.core

import android.util.Size
import androidx.camera.core.resolutionselector.ResolutionSelector
import java.util.concurrent.Executor

class CameraSelector private constructor() {
    class Builder {
        fun requireLensFacing(lensFacing: Int) = this
        fun build() = CameraSelector()
    }

    companion object {
        const val LENS_FACING_FRONT = 0
    }
}

abstract class UseCase

/** The preview use case; the stand-in draws nothing on the surface it is given. */
class Preview private constructor() : UseCase() {
    interface SurfaceProvider

    fun setSurfaceProvider(provider: SurfaceProvider?) {}

    class Builder {
        fun build() = Preview()
    }
}

/** A frame from the camera; the next one comes only once this one is closed. */
interface ImageProxy : AutoCloseable {
    val width: Int
    val height: Int
}

/** Hands the camera's frames to its analyzer, in the size its resolution selector asks for. */
class ImageAnalysis private constructor(val targetSize: Size?) : UseCase() {
    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    @Volatile var executor: Executor? = null
        private set
    @Volatile var analyzer: Analyzer? = null
        private set

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.executor = executor
        this.analyzer = analyzer
    }

    class Builder {
        private var selector: ResolutionSelector? = null
        fun setBackpressureStrategy(strategy: Int) = this
        fun setOutputImageFormat(format: Int) = this
        fun setResolutionSelector(selector: ResolutionSelector) = apply { this.selector = selector }
        fun build() = ImageAnalysis(selector?.resolutionStrategy?.boundSize)
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
        const val OUTPUT_IMAGE_FORMAT_YUV_420_888 = 1
    }
}
