/*
 * Base of the face scan view models: opens the camera for one lens, binds a preview and a video
 * capture to the screen's lifecycle (subclasses add their analysis), and records clips into the
 * app's cache. A clip that runs its full length goes to onVideoReady; one stopped before that is
 * deleted. Java, so that Kotlin callers can write both getCameraProvider() and cameraProvider.
 */
package io.bradenex.mobile.android.sdk.camera;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.core.content.ContextCompat;
import androidx.core.util.Consumer;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;

public abstract class CameraViewModel extends AndroidViewModel {
    private final int lensFacing;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable completeTake = () -> stopTake(true);
    private ProcessCameraProvider cameraProvider;
    private CameraSelector cameraSelector;
    private VideoCapture<Recorder> videoCapture;
    private Take take;

    public CameraViewModel(@NonNull Application application, int lensFacing) {
        super(application);
        this.lensFacing = lensFacing;
    }

    /** The application, not generic, so that Kotlin subclasses can also write application. */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Application getApplication() {
        return super.getApplication();
    }

    @Nullable
    public ProcessCameraProvider getCameraProvider() {
        return cameraProvider;
    }

    @Nullable
    public CameraSelector getCameraSelector() {
        return cameraSelector;
    }

    public int getLensFacing() {
        return lensFacing;
    }

    public void startCamera(@NonNull LifecycleOwner lifecycleOwner) {
        cameraProvider = ProcessCameraProvider.getInstance(getApplication());
        cameraSelector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        bindAllUseCases(lifecycleOwner);
    }

    public void bindAllUseCases(@NonNull LifecycleOwner lifecycleOwner) {
        if (cameraProvider == null) return;
        cameraProvider.unbindAll();
        Preview preview = new Preview.Builder().build();
        videoCapture = VideoCapture.withOutput(new Recorder.Builder().build());
        cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, videoCapture);
        onPreviewUseCaseReady(preview);
    }

    /** Records durationMs of video unless a recording is already running; on the main thread. */
    public void startVideoRecording(@NonNull Context context, long durationMs) {
        if (videoCapture == null || take != null) return;
        File file = new File(context.getCacheDir(), "face-" + System.currentTimeMillis() + ".mp4");
        take = new Take(context, file);
        take.recording = videoCapture.getOutput()
            .prepareRecording(context, new FileOutputOptions.Builder(file).build())
            .start(ContextCompat.getMainExecutor(context), take);
        mainHandler.postDelayed(completeTake, durationMs);
    }

    /** Stops a running recording early, discarding it; callable from any thread. */
    public void stopVideoRecording() {
        mainHandler.post(() -> stopTake(false));
    }

    private void stopTake(boolean complete) {
        mainHandler.removeCallbacks(completeTake);
        if (take == null) return;
        take.complete = complete;
        take.recording.stop();
        take = null;
    }

    @Override
    protected void onCleared() {
        stopTake(false);
    }

    public abstract void onVideoReady(@NonNull Context context, @NonNull String path);

    public abstract void onPreviewUseCaseReady(@NonNull Preview preview);

    /** One recording: handed on when it ran its full length, else deleted once finalized. */
    private final class Take implements Consumer<VideoRecordEvent> {
        final Context context;
        final File file;
        Recording recording;
        boolean complete;

        Take(Context context, File file) {
            this.context = context;
            this.file = file;
        }

        @Override
        public void accept(VideoRecordEvent event) {
            if (!(event instanceof VideoRecordEvent.Finalize)) return;
            if (complete) {
                onVideoReady(context, file.getPath());
            } else {
                file.delete();
            }
        }
    }
}
