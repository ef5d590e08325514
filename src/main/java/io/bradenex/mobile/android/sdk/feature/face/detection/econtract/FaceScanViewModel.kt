/*
 * Runs a camera face check for a capture flow: a CameraX analysis use case feeds frames to a face
 * detector, whose callback decides whether exactly one face sits inside a scan region at an
 * acceptable size and head angle. Each result is published as a FaceCaptureState on a state flow,
 * along with preview, capture and submit events. Screens drive it through processIntent.
 * SetScanViewData must arrive first, because frames are ignored while scanRegion is null. Any
 * frame that fails the check stops a running recording, so a capture only completes while the face
 * stays valid.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract

import android.app.Application
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.face.Face

import dagger.hilt.android.lifecycle.HiltViewModel

import io.bradenex.mobile.android.sdk.camera.CameraViewModel
import io.bradenex.mobile.android.sdk.camera.processor.VisionImageProcessor
import io.bradenex.mobile.android.sdk.data.FaceEContractConfiguration
import io.bradenex.mobile.android.sdk.data.face.FaceRepository
import io.bradenex.mobile.android.sdk.feature.face.detection.preference.PreferenceUtils
import io.bradenex.mobile.android.sdk.feature.face.detection.processor.FaceDetectorProcessor

import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FaceScanViewModel @Inject constructor(
    application: Application,
    val repository: FaceRepository
) : CameraViewModel(application, 0) {

    /**
     * Passed to startVideoRecording as the clip length, 3000 ms.
     */
    private val recordingDuration: Long = TimeUnit.SECONDS.toMillis(3)
    /**
     * Face count of the most recently analysed frame, including frames with zero or several faces.
     */
    private var mLastCount = 0
    private var analysisUseCase: ImageAnalysis? = null
    private var imageProcessor: VisionImageProcessor? = null
    private var faceFile: File? = null

    /**
     * Written from the IO analysis coroutines, from the preview callback and from viewModelScope;
     * it starts as Idle.
     */
    private val _fState = MutableStateFlow<FaceCaptureState>(FaceCaptureState.Idle)
    var fState: StateFlow<FaceCaptureState> = _fState.asStateFlow()

    /**
     * The SupervisorJob keeps one failed frame coroutine from cancelling the scope and silencing
     * later frames; onCleared cancels it.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * One analysis thread serves every bind; it is shut down with the scope in onCleared.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /**
     * The scan region is in scan view pixels, the same space the face box is mapped into, and it
     * is only set through SetScanViewData.
     */
    var scanRegion: RectF? = null
    var scanViewWidth: Int = 0
    var scanViewHeight: Int = 0

    /**
     * The base class binds its use cases first, so cameraProvider and cameraSelector are in place
     * before the analysis use case is bound.
     */
    override fun bindAllUseCases(lifecycleOwner: LifecycleOwner) {
        super.bindAllUseCases(lifecycleOwner)

        bindAnalysisUseCase(lifecycleOwner)
    }

    private fun bindAnalysisUseCase(lifecycleOwner: LifecycleOwner) {
        // With no provider the call returns silently and no analysis runs.
        if (cameraProvider == null) {
            return
        }
        // Rebinding releases the previous use case and processor so that two analyzers never run
        // at once.
        if (analysisUseCase != null) {
            cameraProvider!!.unbind(analysisUseCase)
        }
        if (imageProcessor != null) {
            imageProcessor!!.stop()
        }

        Log.i(FaceScanViewModel::class.simpleName, "Using Face Detector Processor")
        imageProcessor =
            FaceDetectorProcessor(application, null) { faces, imageWidth, imageHeight ->
                scanRegion ?: return@FaceDetectorProcessor

                mLastCount = faces.size
                val hasSingleFace = faces.size == 1

                var faceInOval = false
                var faceTooFar = false
                var faceTooClose = false
                var faceNotTilted = false
                var faceNotUpOrDown = false

                // Zero or several faces give false, with every flag left false.
                val isFaceDetected = if (hasSingleFace) {
                    val face = faces.first()
                    val faceBox = face.boundingBox

                    // imageWidth is a Float, so this is float division. For example, a 1080 px view
                    // over a 480 px image gives a scale of 2.25.
                    val scaleX = scanViewWidth / imageWidth
                    val scaleY = scanViewHeight / imageHeight

                    // Map the face box into the (mirrored) scan view coordinates
                    val matrix = Matrix()
                    // The box is scaled to view size, mirrored about x = 0 and shifted right by
                    // the view width, so x becomes width − x·scale. For example, a 1080 px view
                    // over a 480 px image maps left edge 100 to 1080 − 225 = 855.
                    matrix.preScale(scaleX, scaleY)
                    matrix.postScale(-1f, 1f)
                    matrix.postTranslate(scanViewWidth.toFloat(), 0f)

                    val newFaceBox = RectF(faceBox)
                    matrix.mapRect(newFaceBox)

                    val rotX = face.headEulerAngleX
                    val rotZ = face.headEulerAngleZ

                    // The whole mapped box must lie inside the region, not just overlap it.
                    faceInOval = scanRegion?.contains(newFaceBox) ?: false
                    val faceRatioToScanRegionW = newFaceBox.width() / scanRegion!!.width()
                    val faceRatioToScanRegionH = newFaceBox.height() / scanRegion!!.height()

                    // "Too far" needs both ratios under 0.5, while "too close" needs only one
                    // ratio over its limit. For example, a 360 px wide face in a 600 px region
                    // gives 0.6, which is neither.
                    faceTooFar = faceRatioToScanRegionW < 0.5f && faceRatioToScanRegionH < 0.5f
                    faceTooClose = faceRatioToScanRegionW > 0.75f || faceRatioToScanRegionH > 0.85f
                    // The thresholds are in degrees on the absolute value, so the X angle must lie
                    // within ±15 and the Z angle within ±30.
                    faceNotTilted = abs(rotX) < 15f
                    faceNotUpOrDown = abs(rotZ) < 30f

                    faceInOval && !faceTooFar && !faceTooClose && faceNotUpOrDown && faceNotTilted
                } else false

                // A single failing frame ends any recording in progress.
                if (!isFaceDetected) {
                    stopVideoRecording()
                }

                // A state is emitted for every frame, and face is non-null only when the frame
                // passed.
                _fState.value = FaceCaptureState.FaceDetected(
                    isDetected = isFaceDetected,
                    face = if (isFaceDetected) faces.first() else null,
                    imageWidth = imageWidth,
                    imageHeight = imageHeight,
                    faceInOval = faceInOval,
                    faceTooFar = faceTooFar,
                    faceTooClose = faceTooClose,
                    faceNotUpOrDown = faceNotUpOrDown,
                    faceNotTilted = faceNotTilted,
                )
            }
        // KEEP_ONLY_LATEST drops frames that arrive while the current one is still open.
        val builder = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
        // With FALLBACK_RULE_NONE, CameraX will not substitute another size if the target
        // resolution is unsupported.
        val targetResolution = PreferenceUtils.getCameraXTargetResolution(application, lensFacing)
        if (targetResolution != null) {
            builder.setResolutionSelector(ResolutionSelector.Builder()
                .setResolutionStrategy(ResolutionStrategy(targetResolution, ResolutionStrategy.FALLBACK_RULE_NONE)).build())
        }
        analysisUseCase = builder.build()

        val isImageFlipped = lensFacing == CameraSelector.LENS_FACING_FRONT
        // The analyzer only launches a coroutine and returns. The image stays open until that
        // coroutine completes after processing plus a 500 ms delay, and with KEEP_ONLY_LATEST no
        // new frame is delivered before then, so analysis runs at most about twice a second.
        analysisUseCase?.setAnalyzer(analysisExecutor
            ) { imageProxy ->
                scope.launch {
                    try {
                        imageProcessor!!.processImageProxy(imageProxy, isImageFlipped)
                    } catch (e: MlKitException) {
                        Log.e(
                            FaceScanViewModel::class.simpleName,
                            "Failed to process image. Error: " + e.localizedMessage
                        )
                    }
                    delay(500)
                }.invokeOnCompletion { exception ->
                    if (exception != null) {
                        exception.printStackTrace()
                    }
                    // This runs on success, exception or cancellation alike, so every frame is
                    // closed and the stream does not stall.
                    imageProxy.close()
                }
            }

        // Only the analysis use case is bound here; the preview is handled by the base class.
        cameraProvider!!.bindToLifecycle(/* lifecycleOwner= */ lifecycleOwner,
            cameraSelector!!, analysisUseCase
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The order is: stop pending frame coroutines, then the detector, then the analyzer
        // thread.
        scope.cancel()
        imageProcessor?.stop()
        analysisExecutor.shutdown()
    }

    /**
     * The path is also stored in FaceEContractConfiguration before the Captured state is
     * published.
     */
    override fun onVideoReady(context: Context, path: String) {
        faceFile = File(path)

        FaceEContractConfiguration.setNewFile(path)

        _fState.value = FaceCaptureState.Captured(faceFile)
    }

    /**
     * lifecycleOwner is used only by StartFaceScan; the other intents ignore it.
     */
    fun processIntent(intent: FaceScanIntent, lifecycleOwner: LifecycleOwner) {
        when (intent) {
            is FaceScanIntent.SetScanViewData -> {
                scanRegion = intent.rect
                scanViewWidth = intent.viewWidth
                scanViewHeight = intent.viewHeight
            }

            FaceScanIntent.StartFaceScan -> startCamera(lifecycleOwner)

            // The recording stops early through the detection callback if the face leaves the
            // valid state.
            FaceScanIntent.StartRecording -> startVideoRecording(application, recordingDuration)

            FaceScanIntent.StopRecording -> stopVideoRecording()

            is FaceScanIntent.FaceScanReady -> { }

            FaceScanIntent.SubmitFaceVideo -> {
                // This only moves the state to Submitted; nothing is uploaded here.
                viewModelScope.launch {
                    _fState.value = FaceCaptureState.Submitted
                }
            }
        }
    }

    /**
     * The Preview is carried in the state so the UI can attach its surface to it.
     */
    override fun onPreviewUseCaseReady(preview: Preview) {
        _fState.value = FaceCaptureState.Started(preview)
    }

    sealed class FaceScanIntent {
        data class SetScanViewData(val rect: RectF?, val viewWidth: Int, val viewHeight: Int) : FaceScanIntent()
        object StartFaceScan : FaceScanIntent()
        object StartRecording: FaceScanIntent()
        object StopRecording : FaceScanIntent()
        data class FaceScanReady(val file: File): FaceScanIntent()
        object SubmitFaceVideo : FaceScanIntent()
    }

    /**
     * The states are Idle, then Started when the preview is ready, then repeated FaceDetected
     * results, then Captured once the video file exists, and finally Submitted.
     */
    sealed class FaceCaptureState {
        data object Idle : FaceCaptureState()
        data class Started(val preview: Preview) : FaceCaptureState()
        data class FaceDetected(
            val isDetected: Boolean,
            val face: Face?,
            val imageWidth: Float,
            val imageHeight: Float,
            val faceInOval: Boolean,
            val faceTooFar: Boolean,
            val faceTooClose: Boolean,
            val faceNotUpOrDown: Boolean,
            val faceNotTilted: Boolean,
        ) : FaceCaptureState()
        data class Captured(val file: File?) : FaceCaptureState()
        data object Submitted : FaceCaptureState()
        data class Error(val message: String) : FaceCaptureState()
    }
}
