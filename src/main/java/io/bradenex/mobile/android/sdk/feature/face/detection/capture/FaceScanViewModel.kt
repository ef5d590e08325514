/*
 * Runs a face-scan screen: it binds a face-detection analysis stream next to the preview and
 * recording use cases, checks each frame against a scan region, records a short video, and queues
 * its upload. The screen drives it through processIntent and reads FaceCaptureState from fState.
 * SetScanViewData must come before faces are judged, because onFacesDetected does nothing while
 * scanRegion is null. Frames go from the analyzer thread to an IO coroutine, into the detector,
 * back through onFacesDetected, and are closed in onAnalysisFinished. A frame that fails the
 * checks stops any recording in progress.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture

import android.app.Application
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.face.Face
import dagger.hilt.android.lifecycle.HiltViewModel
import io.bradenex.mobile.android.sdk.camera.CameraViewModel
import io.bradenex.mobile.android.sdk.camera.processor.VisionImageProcessor
import io.bradenex.mobile.android.sdk.data.face.FaceRepository
import io.bradenex.mobile.android.sdk.data.face.FaceUploadWorker
import io.bradenex.mobile.android.sdk.feature.face.detection.preference.PreferenceUtils
import io.bradenex.mobile.android.sdk.feature.face.detection.processor.FaceDetectorProcessor
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject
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
open class FaceScanViewModel @Inject constructor(
    application: Application,
    val repository: FaceRepository
) : CameraViewModel(application, 0) {

    /**
     * 3000 ms, passed as the recording length to startVideoRecording on StartRecording.
     */
    private val recordingDuration = TimeUnit.SECONDS.toMillis(3)
    /**
     * Set to the number of faces in the latest judged frame, including frames with zero or several
     * faces.
     */
    private var mLastCount : Int = 0
    private var analysisUseCase: ImageAnalysis? = null
    private var imageProcessor: VisionImageProcessor? = null
    protected var faceFile: File? = null
    /**
     * Only this class and its subclasses change the state; fState is the read-only view of it.
     */
    protected val _fState = MutableStateFlow<FaceCaptureState>(FaceCaptureState.Idle)
    var fState: StateFlow<FaceCaptureState> = _fState.asStateFlow()
    private val scope:CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // One analysis thread serves every bind; it is shut down with the scope in onCleared.
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /**
     * Scan area in view coordinates; the scanViewWidth and scanViewHeight below are the view size
     * that detector boxes are scaled to.
     */
    var scanRegion : RectF? = null
    var scanViewWidth = 0
    var scanViewHeight = 0

    override fun bindAllUseCases(lifecycleOwner: LifecycleOwner) {
        super.bindAllUseCases(lifecycleOwner)
        // For Face Recognition , Analysis UseCase uses the same CameraProvider & Lifecycle as the
        // Preview UseCase.
        bindAnalysisUseCase(lifecycleOwner)
    }

    private fun bindAnalysisUseCase(lifecycleOwner: LifecycleOwner) {
        // Without a camera provider nothing is bound, and the previous analysis use case and
        // processor stay as they were.
        if (this.getCameraProvider() == null) {
            return
        }
        // A rebind first unbinds the old analysis use case and stops the old processor, so
        // repeated binds do not stack analyzers.
        if (analysisUseCase != null) {
            this.getCameraProvider()!!.unbind(analysisUseCase!!)
        }
        if (imageProcessor != null) {
            imageProcessor?.stop()
        }
        Log.i(FaceScanViewModel::class.java.simpleName , "Using Face Detector Processor")
        imageProcessor =
                FaceDetectorProcessor(getApplication() , null){ faceList , imageWidth , imageHeight ->
                    onFacesDetected(faceList , imageWidth , imageHeight)
                }
        // KEEP_ONLY_LATEST drops frames that arrive while one is still open, so detection never
        // works through a backlog.
        val builder = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
        val targetResolution =
                PreferenceUtils.getCameraXTargetResolution(getApplication(), this.getLensFacing())
        // With no preferred resolution, CameraX picks one; otherwise the preference is set with no
        // fallback rule.
        if (targetResolution != null) {
            val resolutionSelector = ResolutionSelector.Builder()
                    .setResolutionStrategy(
                        ResolutionStrategy(
                        targetResolution, ResolutionStrategy.FALLBACK_RULE_NONE))
                    .build()
            builder.setResolutionSelector(resolutionSelector)
        }
        analysisUseCase = builder.build()

        // Images from the front camera are treated as flipped
        val isImageFlipped = getLensFacing() == CameraSelector.LENS_FACING_FRONT
        analysisUseCase?.setAnalyzer(
                analysisExecutor) { imageProxy: ImageProxy ->
            scope.launch {
                try {
                    imageProcessor!!.processImageProxy(imageProxy, isImageFlipped)
                } catch (e: MlKitException) {
                    Log.e(FaceScanViewModel::class.java.simpleName, "Failed to process image. Error: " + e.localizedMessage)
                }
                delay(500)
            }.invokeOnCompletion {
                // The completion handler also runs when the coroutine is cancelled or fails, so
                // every frame is closed in every case.
                onAnalysisFinished(imageProxy , it)
            }
        }
        // Binds on the same provider and camera selector that super.bindAllUseCases used.
        getCameraProvider()!!.bindToLifecycle(
            lifecycleOwner, getCameraSelector()!!, analysisUseCase!!)
    }

    override fun onVideoReady(context: Context, path : String){
        faceFile = File(path)
        // Captured carries the file that SubmitFaceVideo will later upload.
        _fState.value = FaceCaptureState.Captured(faceFile)
    }

    fun processIntent(intent: FaceScanIntent, lifecycleOwner: LifecycleOwner) {
        when (intent) {
            is FaceScanIntent.SetScanViewData -> {
                scanRegion = intent.rect
                scanViewWidth = intent.viewWidth
                scanViewHeight = intent.viewHeight
            }
            FaceScanIntent.StartFaceScan -> startCamera(lifecycleOwner)
            FaceScanIntent.StartRecording -> startVideoRecording(getApplication(), recordingDuration)
            FaceScanIntent.StopRecording -> stopVideoRecording()
            is FaceScanIntent.FaceScanReady -> { }
            FaceScanIntent.SubmitFaceVideo -> onSubmitFaceVideo()
        }
    }

    open fun onSubmitFaceVideo() {
        // Submitted is emitted right after the upload is queued, not after it finishes.
        viewModelScope.launch {
            val uuid = startUpload(getApplication(), faceFile)
            repository.saveUUID(uuid.toString())
            _fState.value = FaceCaptureState.Submitted
        }
    }

    /**
     * Returns the id of the queued work request, or null when there is no file, in which case
     * nothing is queued.
     */
    fun startUpload(context: Context , faceFile: File?) : UUID? {
        return faceFile?.let {
            // The worker gets only the file path, under the key "face", so the file must still
            // exist when the job runs.
            val inputData = Data.Builder().putString("face" , faceFile.path).build()
            // Define the constraints for the WorkManager job
            val uploadWorkRequest = OneTimeWorkRequest.Builder(FaceUploadWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(inputData)  // Pass data to the worker
                .addTag("BradenexUpload")
                .build()

            // Enqueue the work request
            val workManager = WorkManager.getInstance(context.applicationContext)
            // The job waits until a connected network is available; the tag groups it with the
            // other uploads.
            workManager.enqueue(uploadWorkRequest)
            uploadWorkRequest.id
        }
    }


    override fun onPreviewUseCaseReady(preview: Preview) {
        _fState.value = FaceCaptureState.Started(preview = preview)
    }

    private fun onFacesDetected(faceList : List<Face> , imageWidth : Float, imageHeight : Float){
        // Zero or several faces leave every flag false, so the frame counts as not detected.
        if(scanRegion != null){
            mLastCount = faceList.size
            var isFaceDetected = false
            var faceInOval = false
            var faceTooFar = false
            var faceTooClose = false
            var faceNotTilted = false
            var faceNotUpOrDown = false
            var detectedFace: Face? = null

            if (faceList.size == 1) {
                val face = faceList.first()
                val bounds = face.boundingBox

                // Compute scaling between analysis image and view size
                val scaleX = scanViewWidth.toFloat() / imageWidth
                val scaleY = scanViewHeight.toFloat() / imageHeight

                // Mirror to match preview, then map to view coordinates
                val matrix = Matrix().apply {
                    // The box is scaled, mirrored around x = 0, then shifted right by the view
                    // width. With scaleX 2.25 in a 1080 view, a box from x 100 to 200 becomes 225
                    // to 450, then −450 to −225, then 630 to 855. The mirror is applied for either
                    // lens.
                    preScale(scaleX, scaleY)
                    postScale(-1f, 1f)
                    postTranslate(scanViewWidth.toFloat(), 0f)
                }

                val faceBoxRect = RectF(bounds)
                matrix.mapRect(faceBoxRect)

                // Check face orientation (Euler angles X and Z)
                val tiltAngle = face.headEulerAngleX

                val rotationZ = face.headEulerAngleZ

                // This is rectangle containment against the bounds of scanRegion, so a box can
                // pass in the corners outside an oval drawn inside it.
                faceInOval =  scanRegion?.contains(faceBoxRect) ?: false

                // Face is too small or too far if it occupies a small ratio of the region
                val ratioW = faceBoxRect.width() / scanRegion!!.width()
                val ratioH = faceBoxRect.height() / scanRegion!!.height()

                // Too far needs both ratios under 0.5: a 270×380 box in a 600×800 region gives
                // 0.45 and 0.475. Too close needs only one ratio over its limit, so between the
                // two a face is accepted.
                faceTooFar = ratioW < 0.5f && ratioH < 0.5f
                faceTooClose = ratioW > 0.75f || ratioH > 0.85f

                    // faceNotTilted tests the X angle (within ±15°) and faceNotUpOrDown tests the
                    // Z angle (within ±30°); the Y angle takes no part in the result.
                    faceNotTilted = Math.abs(tiltAngle) < 15f
                    faceNotUpOrDown = Math.abs(rotationZ) < 30f

                // Every check must pass, so one failing flag is enough to reject the frame.
                isFaceDetected = faceInOval && !faceTooFar && !faceTooClose && faceNotUpOrDown && faceNotTilted
                if (isFaceDetected) detectedFace = face
            }

            // Handle recording state
            if (!isFaceDetected) {
                // Any rejected frame stops recording, so a recording keeps going only while the
                // face passes every check.
                stopVideoRecording()
            }

            // Emit consolidated state
            _fState.value = FaceCaptureState.FaceDetected(
                isDetected = isFaceDetected,
                face = detectedFace,
                imageWidth = imageWidth ,
                imageHeight = imageHeight ,
                faceInOval = faceInOval,
                faceTooFar = faceTooFar,
                faceTooClose = faceTooClose,
                faceNotUpOrDown = faceNotUpOrDown,
                faceNotTilted = faceNotTilted
            )
        }
    }

    override fun onCleared() {
        // The scope is cancelled before the processor and executor are stopped, so pending frames
        // are closed through their completion handlers.
        super.onCleared()
        scope.cancel()
        imageProcessor?.stop()
        analysisExecutor.shutdown()
    }

    private fun onAnalysisFinished(imageProxy: ImageProxy, exception : Throwable?) {
        // Closing the frame lets the analyzer deliver the next frame under KEEP_ONLY_LATEST.
        exception?.printStackTrace()
        imageProxy.close()
    }

    /**
     * Commands the screen sends to processIntent.
     */
    sealed class FaceScanIntent {
        data class SetScanViewData(val rect : RectF?, val viewWidth : Int, val viewHeight : Int) : FaceScanIntent()
        object StartFaceScan : FaceScanIntent()
        object StartRecording : FaceScanIntent()
        object StopRecording : FaceScanIntent()
        data class FaceScanReady(val file : File) : FaceScanIntent()
        object SubmitFaceVideo : FaceScanIntent()
    }

    /**
     * States emitted through fState; Error is declared but no code here emits it.
     */
    sealed class FaceCaptureState {
        data object Idle : FaceCaptureState()
        data class Started(val preview: Preview) : FaceCaptureState()
        data class FaceDetected(
            val isDetected: Boolean,
            val face: Face?,
            val imageWidth : Float ,
            val imageHeight : Float ,
            val faceInOval: Boolean,
            val faceTooFar: Boolean,
            val faceTooClose: Boolean,
            val faceNotUpOrDown: Boolean,
            val faceNotTilted: Boolean
        ) : FaceCaptureState()
        data class Captured(val file : File?) : FaceCaptureState()
        data class Error(val message : String) : FaceCaptureState()
        data object Submitted : FaceCaptureState()
    }
}
