/*
 * Runs a face-capture screen that shows a camera preview under an overlay with an oval. It reacts
 * to the states FaceScanViewModel emits through fState and answers with intents sent back through
 * processIntent. Once the overlay is laid out, its scanning rectangle and size go to the view
 * model, and once permissions are granted StartFaceScan is sent. A face held for 500 ms starts
 * recording, losing the face stops it, a capture submits the video, and a submission finishes the
 * step. Prompts go through showMessage, which starts an idle pulse after two seconds without a new
 * message.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.capture

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator

import androidx.activity.viewModels
import androidx.core.view.doOnLayout
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import io.bradenex.mobile.android.sdk.feature.face.detection.R
import io.bradenex.mobile.android.sdk.feature.face.detection.databinding.ActivityVisionCameraxLivePreviewBinding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Open so a subclass can replace members such as viewModelFace; the layout binding it works with
 * comes from inflateBinder.
 */
@AndroidEntryPoint
open class FaceScanActivity : Hilt_FaceScanActivity<ActivityVisionCameraxLivePreviewBinding>() {

    /**
     * Open so a subclass can supply its own view model; viewModels scopes it to this activity.
     */
    open val viewModelFace by viewModels<FaceScanViewModel>()

    var scanRect: Rect = Rect()

    /**
     * Edge flag for detection: it is true from the first detected frame until the first frame
     * without a face, so each change sends at most one start or one stop.
     */
    private var lastDetected: Boolean = false

    /**
     * The pending delayed start of recording; it is cancelled when the face is lost, before or
     * during its delays.
     */
    private var captureJob: Job? = null

    /**
     * Holds the text last passed to showMessage, so a repeated prompt does not restart the switch
     * animation and timer.
     */
    var currentText: String? = null

    /**
     * A two-second countdown started by each new message; when it finishes, the idle pulse begins.
     */
    var timer: CountDownTimer? = null

    /**
     * The idle pulse on the message, ended when another message comes and cancelled on destroy.
     */
    private var noActionAnimator: AnimatorSet? = null

    override fun inflateBinder(): ActivityVisionCameraxLivePreviewBinding =
        ActivityVisionCameraxLivePreviewBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Pass the overlay's scanning area and size to the view model once it is laid out
        binding.cameraOverlay.doOnLayout {
            val requiredROI = binding.cameraOverlay.getScanningRect()
            viewModelFace.processIntent(
                FaceScanViewModel.FaceScanIntent.SetScanViewData(
                    requiredROI,
                    binding.cameraOverlay.width,
                    binding.cameraOverlay.height
                ), this)
        }

        // Lets the window extend past the screen edges, so the preview can also fill the area
        // behind the system bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        initialiseToolbar(true)
        updateToolbar(TOOLBAR_ICON_BACK_LIGHT, "")
        // The factory must be set before the first setText, because the switcher builds its text
        // views from it.
        binding.scanMessage.setFactory {
            layoutInflater.inflate(
                R.layout.textswitcher_textview,
                binding.scanMessage,
                false
            )
        }

        // Hides the switcher's views, so no message shows until the first showMessage.
        binding.scanMessage.reset()

        // Collected in lifecycleScope, so the collection stops with the activity and the handlers
        // run on the main thread.
        lifecycleScope.launch {
            viewModelFace.fState.collect {

                if (it == FaceScanViewModel.FaceCaptureState.Idle) return@collect

                when (it) {
                    is FaceScanViewModel.FaceCaptureState.Started -> {
                        lifecycleScope.launch {
                            binding.previewView.dispatchSetActivated(true)
                            // Attaching the preview use case to the PreviewView surface is what
                            // puts camera frames on screen.
                            it.preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                            showMessage("Align your face in center")
                        }
                    }

                    is FaceScanViewModel.FaceCaptureState.FaceDetected -> {
                        binding.cameraOverlay.setFaceDetected(it.isDetected)
                        // Only the change from no face to face schedules a capture; further
                        // detected frames only update the overlay.
                        if (it.isDetected && !lastDetected) {
                            lastDetected = true
                            showMessage("Stay still!")
                            // Timeline: a face at t=0 starts recording at t=500 ms if it is still
                            // detected. At t=1300 ms the user is asked to look left or right,
                            // picked at random with equal odds.
                            captureJob = lifecycleScope.launch {
                                delay(500)
                                // Rechecked after the wait, so a face lost during it does not
                                // start recording.
                                if (!lastDetected) return@launch
                                viewModelFace.processIntent(
                                    FaceScanViewModel.FaceScanIntent.StartRecording,
                                    this@FaceScanActivity
                                )
                                delay(800)
                                showMessage("Look ${if ((0..1).random() == 0) "Left" else "Right" }")
                            }
                        } else if (!it.isDetected) {
                            // Stop is sent only after a start was scheduled, so a run of frames
                            // without a face sends nothing more.
                            if (lastDetected) {
                                lastDetected = false
                                captureJob?.cancel()
                                viewModelFace.processIntent(
                                    FaceScanViewModel.FaceScanIntent.StopRecording,
                                    this@FaceScanActivity
                                )
                            }
                            // The order sets priority, with one hint per frame: oval placement
                            // first, then distance, then head pose. If every check passes, the
                            // current message stays.
                            if (!it.faceInOval) {
                                showMessage("Align your face in center")
                            } else if (it.faceTooClose) {
                                showMessage("You are too close")
                            } else if (it.faceTooFar) {
                                showMessage("Move a bit closer")
                            } else if (!it.faceNotTilted || !it.faceNotUpOrDown) {
                                showMessage("Keep your head straight")
                            }
                        }
                    }

                    is FaceScanViewModel.FaceCaptureState.Captured -> {
                        // A capture is submitted at once; the Submitted state that follows ends
                        // the step.
                        viewModelFace.processIntent(
                            FaceScanViewModel.FaceScanIntent.SubmitFaceVideo,
                            this@FaceScanActivity
                        )
                    }
                    FaceScanViewModel.FaceCaptureState.Submitted -> {
                        onFinishedStep("after-face")
                    }

                    is FaceScanViewModel.FaceCaptureState.Error -> {
                        showMessage(it.message)
                    }

                    FaceScanViewModel.FaceCaptureState.Idle -> { /* Nothing to do */ }
                }
            }
        }

        // When permissions are missing, the scan starts later from onPermissionsGranted instead.
        if (allRuntimePermissionsGranted(REQUIRED_RUNTIME_PERMISSIONS)) {
            viewModelFace.processIntent(FaceScanViewModel.FaceScanIntent.StartFaceScan, this)
        } else {
            getRuntimePermissions(REQUIRED_RUNTIME_PERMISSIONS)
        }
    }

    /**
     * Overridden with no body; this screen moves between steps through the fState handling in
     * onCreate.
     */
    override fun registerStepStateFlowListener() { }

    /**
     * Starts the scan when the results array holds one entry for each requested permission.
     */
    override fun onPermissionsGranted(permissions: Array<String>, grantResults: IntArray) {
        if (permissions.size == grantResults.size) {
            viewModelFace.processIntent(FaceScanViewModel.FaceScanIntent.StartFaceScan, this)
        }
    }

    /**
     * The views are hidden only when the fade-out ends, so the animation plays on the text before
     * it disappears. They stay in the switcher, which needs them for the next setText.
     */
    private fun removeAllMessages() {
        val animation = AnimationUtils.loadAnimation(this, io.bradenex.mobile.android.sdk.ui.R.anim.zoom_out_face_out)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.scanMessage.reset()
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        // Played on the whole switcher, so the shown text scales out together with it.
        binding.scanMessage.startAnimation(animation)
    }

    private fun showMessage(message: String): CountDownTimer? {
        // The same text returns null and leaves the timer and any running pulse untouched.
        if (currentText == message) return null
        timer?.cancel()
        timer = null
        // The pulse keyframes begin and end at scale 1.0, so ending it leaves the view at normal
        // size for the new text.
        noActionAnimator?.end()

        // Set on every call, before setText, so the switch plays these zoom animations.
        binding.scanMessage.setInAnimation(this, io.bradenex.mobile.android.sdk.ui.R.anim.zoom_out_face_in)
        binding.scanMessage.setOutAnimation(this, io.bradenex.mobile.android.sdk.ui.R.anim.zoom_out_face_out)

        binding.scanMessage.setText(message)
        currentText = message

        // onFinish fires about 2000 ms after start, and ticks are ignored. For example, "Stay
        // still!" shown at t=0 with no newer message starts pulsing at t=2000.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // Kept, so the next new message or onDestroy can stop it.
                noActionAnimator = animateNoAction()
            }

        }
        timer?.start()
        return timer
    }

    /**
     * Pulses the message between scale 1.0 and 1.1 over 2000 ms, repeating without end.
     * removeAllMessages is called from the repeat callback, which only the scale animators
     * report: an AnimatorSet reports no repeats.
     */
    private fun animateNoAction(): AnimatorSet {

        val animatorX: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.scanMessage, "scaleX",
            1.0f, 1.1f, 1.0f
        )
        animatorX.repeatMode = ObjectAnimator.RESTART
        animatorX.repeatCount = ObjectAnimator.INFINITE
        animatorX.duration = 2000L
        val animatorY: ObjectAnimator = ObjectAnimator.ofFloat(
            binding.scanMessage, "scaleY",
            1.0f, 1.1f, 1.0f
        )
        animatorY.repeatMode = ObjectAnimator.RESTART
        animatorY.repeatCount = ObjectAnimator.INFINITE
        animatorY.duration = 2000L

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorX, animatorY)
        // Set on the AnimatorSet, the interpolator passes to both scale animators, so each cycle
        // overshoots past 1.1 before settling.
        animatorSet.interpolator = OvershootInterpolator()
        // Listening on animatorX alone means each 2000 ms cycle calls removeAllMessages once
        // instead of twice.
        animatorX.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
                removeAllMessages()
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

        })

        animatorSet.start()
        return animatorSet
    }

    /**
     * Stops the timer and the pulse, so neither calls back into the binding after the screen is
     * gone.
     */
    override fun onDestroy() {
        timer?.cancel()
        noActionAnimator?.cancel()
        super.onDestroy()
    }

    companion object {
        private var TAG: String = FaceScanActivity::class.java.simpleName

        /**
         * Checked together in onCreate and requested as one set when any of them is not granted.
         */
        private val REQUIRED_RUNTIME_PERMISSIONS =
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )

        /**
         * Opens the screen with an Intent that carries no extras; all setup happens in onCreate.
         */
        fun launch(context: Context) {
            context.startActivity(Intent(context, FaceScanActivity::class.java))
        }
    }
}
