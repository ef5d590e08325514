/*
 * Stand-in for CameraX's video recording (androidx.camera:camera-video), which no package
 * registry this build reaches serves: only the members the SDK calls. A recording writes a real
 * file: a header when it starts, its length in milliseconds when it stops; the Finalize event
 * then goes to the listener on its executor.
 */
package androidx.camera.video

import android.content.Context
import androidx.camera.core.UseCase
import androidx.core.util.Consumer
import java.io.File
import java.util.concurrent.Executor

class Recorder private constructor() {
    class Builder {
        fun build() = Recorder()
    }

    fun prepareRecording(context: Context, options: FileOutputOptions) = PendingRecording(options.file)
}

class VideoCapture<T> private constructor(val output: T) : UseCase() {
    companion object {
        @JvmStatic
        fun <T> withOutput(output: T) = VideoCapture(output)
    }
}

class FileOutputOptions private constructor(val file: File) {
    class Builder(private val file: File) {
        fun build() = FileOutputOptions(file)
    }
}

class PendingRecording internal constructor(private val file: File) {
    fun start(executor: Executor, listener: Consumer<VideoRecordEvent>): Recording {
        file.writeText("stand-in video\n")
        return Recording(file, executor, listener)
    }
}

class Recording internal constructor(
    private val file: File,
    private val executor: Executor,
    private val listener: Consumer<VideoRecordEvent>,
) : AutoCloseable {
    private val started = System.currentTimeMillis()
    private var stopped = false

    fun stop() {
        if (stopped) return
        stopped = true
        file.appendText("length_ms=${System.currentTimeMillis() - started}\n")
        executor.execute { listener.accept(VideoRecordEvent.Finalize()) }
    }

    override fun close() = stop()
}

open class VideoRecordEvent {
    class Finalize : VideoRecordEvent()
}
