/*
 * Stand-in for CameraX's ProcessCameraProvider (androidx.camera:camera-lifecycle), which no
 * package registry this build reaches serves: only the members the SDK calls. getInstance gives
 * the provider at once rather than a future. While its lifecycle owner is started, a bound
 * analysis use case with an analyzer gets a frame from io.bradenex.stub.device.Lens about every
 * 30 ms, the next one only once the last is closed. Use cases stay bound until unbound or until
 * their owner is destroyed.
 */
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.UseCase
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.bradenex.stub.device.Lens
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.concurrent.thread

class ProcessCameraProvider private constructor() {
    private val bound = CopyOnWriteArraySet<UseCase>()

    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase?) {
        for (useCase in useCases.filterNotNull()) {
            if (!bound.add(useCase)) continue
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) bound.remove(useCase)
            })
            if (useCase is ImageAnalysis) stream(owner, useCase)
        }
    }

    fun unbind(vararg useCases: UseCase?) {
        useCases.forEach { bound.remove(it) }
    }

    fun unbindAll() = bound.clear()

    private fun stream(owner: LifecycleOwner, analysis: ImageAnalysis) = thread(isDaemon = true, name = "camera-stand-in") {
        val size = analysis.targetSize ?: Lens.DEFAULT_FRAME_SIZE
        var last: Lens.Frame? = null
        while (analysis in bound) {
            val analyzer = analysis.analyzer
            val executor = analysis.executor
            if (analyzer != null && executor != null && last?.closed != false &&
                owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            ) {
                val frame = Lens.takeFrame(size)
                last = frame
                executor.execute { analyzer.analyze(frame) }
            }
            Thread.sleep(30)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = ProcessCameraProvider()
    }
}
