/*
 * Runs a face scan screen that shows the camera preview and guides the user with short prompts.
 * Overlay geometry and user actions go to FaceScanViewModel through processIntent, and the
 * activity reacts to each state collected from fState: Started attaches the preview, FaceDetected
 * drives the prompts and starts or stops recording, Captured asks for submission, and Submitted
 * finishes the step. Every prompt goes through showMessage, which swaps the switcher text and
 * restarts a two-second timer. When that timer runs out, a pulse animation starts, and each pulse
 * cycle fades the message out. lastDetected and captureJob tie detection changes to recording.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract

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
import io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanViewModel.FaceCaptureState
import io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanViewModel.FaceScanIntent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FaceScanActivity : Hilt_FaceScanActivity<ActivityVisionCameraxLivePreviewBinding>() {

    val viewModelFace: FaceScanViewModel by viewModels()
    /**
     * Holds the previous isDetected value, so recording starts only when it turns from false to
     * true and stops only when it turns from true to false. Repeated identical states do nothing.
     */
    private var lastDetected = false
    /**
     * The two-second countdown from the latest showMessage. It is cancelled when a different
     * message is shown or when the activity is destroyed.
     */
    var timer: CountDownTimer? = null
    // The idle pulse on the message, ended when another message comes and cancelled on destroy.
    private var noActionAnimator: AnimatorSet? = null
    /**
     * The last text given to showMessage. An equal text is ignored, so per-frame states do not
     * restart the animation and timer.
     */
    var currentText: String? = null
    var scanRect = Rect()

    /**
     * The delayed start-recording sequence launched when a face is first detected. It is cancelled
     * when the face is lost, so the recording start and the left or right prompt do not fire
     * afterwards.
     */
    private var captureJob: Job? = null

    override fun inflateBinder(): ActivityVisionCameraxLivePreviewBinding =
        ActivityVisionCameraxLivePreviewBinding.inflate(layoutInflater)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // doOnLayout waits until the overlay has been measured, so the scanning rect, width and
        // height sent here are real sizes rather than zeros.
        binding.cameraOverlay.doOnLayout {
            val rect = binding.cameraOverlay.getScanningRect()
            viewModelFace.processIntent(
                FaceScanIntent.SetScanViewData(
                    rect,
                    binding.cameraOverlay.width,
                    binding.cameraOverlay.height
                ), this
            )
        }

        // Lets the window extend past the screen bounds, so the preview can run under the system
        // bars.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams
                .FLAG_LAYOUT_NO_LIMITS
        )

        initialiseToolbar(true)
        updateToolbar(TOOLBAR_ICON_BACK_LIGHT, "")

        // The factory supplies the views the switcher alternates between, and it must be set
        // before the first setText.
        binding.scanMessage.setFactory {
            layoutInflater.inflate(
                R.layout.textswitcher_textview, binding.scanMessage, false
            )
        }
        // Starts with no message visible.
        binding.scanMessage.reset()

        lifecycleScope.launch {
            // States are handled one at a time, in arrival order, for as long as lifecycleScope is
            // active.
            viewModelFace.fState.collect { state ->
                when(state) {
                    FaceCaptureState.Idle -> {}
                    is FaceCaptureState.Started -> {
                        lifecycleScope.launch {
                            binding.previewView.dispatchSetActivated(true)
                            state.preview.setSurfaceProvider(binding.previewView.surfaceProvider)
                            showMessage("Align your face in center")
                        }

                    }
                    is FaceCaptureState.FaceDetected -> {

                        binding.cameraOverlay.setFaceDetected(state.isDetected)

                        if (state.isDetected && !lastDetected) {
                            lastDetected = true
                            showMessage("Stay still!")
                            // Worked timing: if the face is detected at t=0, StartRecording is
                            // sent at 500 ms if lastDetected is still true, and the direction
                            // prompt appears at 1300 ms.
                            captureJob = lifecycleScope.launch {
                                delay(500)
                                if(!lastDetected) return@launch
                                viewModelFace.processIntent(FaceScanIntent.StartRecording, this@FaceScanActivity)
                                delay(800)
                                // random over 0..1 picks Left or Right with equal odds.
                                showMessage("Look ${if((0..1).random() == 0) "Left" else "Right"}")
                            }
                        }
                        else if(!state.isDetected) {
                            // StopRecording is sent once per loss of the face, not on every
                            // undetected frame.
                            if(lastDetected) {
                                lastDetected = false
                                captureJob?.cancel()
                                viewModelFace.processIntent(FaceScanIntent.StopRecording, this@FaceScanActivity)
                            }

                            // Checks run in order and only the first failing one is shown. For
                            // example, a face outside the oval and too close gets "Align your face
                            // in center". If every check passes, the current message stays.
                            if(!state.faceInOval){
                                showMessage("Align your face in center")
                            }
                            else if(state.faceTooClose) {
                                showMessage("You are too close")
                            }
                            else if(state.faceTooFar) {
                                showMessage("Move a bit closer")
                            }
                            else if(!state.faceNotTilted || !state.faceNotUpOrDown) {
                                showMessage("Keep your head straight")
                            }
                        }
                    }
                    is FaceCaptureState.Captured -> {
                        // Capture is followed straight away by submission, with no user
                        // confirmation.
                        viewModelFace.processIntent(FaceScanIntent.SubmitFaceVideo, this@FaceScanActivity)
                    }
                    is FaceCaptureState.Error -> showMessage(state.message)
                    FaceCaptureState.Submitted -> {
                        onFinishedStep("after-face")
                    }
                }
            }
        }

        // Start scan
        if (allRuntimePermissionsGranted(REQUIRED_RUNTIME_PERMISSIONS)) {
            // With every permission already granted the scan starts now. Otherwise the permissions
            // are requested and the scan starts from onPermissionsGranted.
            viewModelFace.processIntent(FaceScanIntent.StartFaceScan, this)
        } else {
            getRuntimePermissions(REQUIRED_RUNTIME_PERMISSIONS)
        }
    }

    override fun onPermissionsGranted(permissions: Array<String>, grantResults: IntArray) {
        // Starts the scan when the results array has one entry per requested permission.
        if (permissions.size == grantResults.size) {
            viewModelFace.processIntent(FaceScanIntent.StartFaceScan, this)
        }
    }

    /**
     * Left empty, because all state this screen needs arrives through fState.
     */
    override fun registerStepStateFlowListener() {}

    companion object {
        private var TAG = FaceScanActivity::class.java.simpleName
        /**
         * All four permissions are checked and requested together.
         */
        private val REQUIRED_RUNTIME_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * Opens the screen with a plain intent that carries no extras.
         */
        fun launch(context: Context) {
            val intent = Intent(context, FaceScanActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Fades out the whole switcher and then resets it. It is called once per pulse cycle from
     * animateNoAction.
     */
    private fun removeAllMessages() {
        val out = AnimationUtils.loadAnimation(this, io.bradenex.mobile.android.sdk.ui.R.anim.zoom_out_face_out)
        out.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Views are hidden only after the fade-out finishes, so the text stays visible
                // while it animates. They stay in the switcher, which needs them for the next
                // setText.
                binding.scanMessage.reset()
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        binding.scanMessage.startAnimation(out)
    }

    /**
     * Calling end() on the running pulse puts the scale back at its final value of 1 before the
     * new text animates in. Worked example: a message shown at t=0 starts pulsing at 2000 ms if no
     * other text replaces it, and its first fade-out runs at 4000 ms.
     */
    private fun showMessage(msg: String): CountDownTimer? {
        if (currentText == msg) return null
        timer?.cancel()
        timer = null
        noActionAnimator?.end()
        binding.scanMessage.setInAnimation(this, io.bradenex.mobile.android.sdk.ui.R.anim.zoom_out_face_in)
        binding.scanMessage.setOutAnimation(this, io.bradenex.mobile.android.sdk.ui.R.anim.zoom_out_face_out)
        binding.scanMessage.setText(msg)
        currentText = msg

        // onTick is a no-op; only onFinish matters, and it fires 2000 ms after start.
        timer = object : CountDownTimer(2000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }
            override fun onFinish() {
                noActionAnimator = animateNoAction()
            }
        }
        timer?.start()
        return timer
    }

    /**
     * Builds a pulse that scales the message from 1 to 1.1 and back to 1 every 2000 ms, repeating
     * forever until it is ended or cancelled.
     */
    private fun animateNoAction(): AnimatorSet {
        val scaleXNoAction =
            ObjectAnimator.ofFloat(binding.scanMessage, "scaleX", 1f, 1.1f, 1f).apply {
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                duration = 2000
            }
        val scaleYNoAction =
            ObjectAnimator.ofFloat(binding.scanMessage, "scaleY", 1f, 1.1f, 1f).apply {
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                duration = 2000
            }
        val setNoAction = AnimatorSet()
        setNoAction.playTogether(scaleXNoAction, scaleYNoAction)
        // The interpolator set on the AnimatorSet applies to both scale animators, so the pulse
        // overshoots past 1.1.
        setNoAction.interpolator = OvershootInterpolator()
        // An AnimatorSet reports no repeats, so the listener goes on one of its scale animators.
        scaleXNoAction.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            // Fires at the end of every 2000 ms cycle and runs the fade-out that hides the
            // message views.
            override fun onAnimationRepeat(animation: Animator) {
                removeAllMessages()
            }
        })
        setNoAction.start()
        return setNoAction
    }

    /**
     * Cancelling the timer and the pulse stops their callbacks from touching the binding after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        noActionAnimator?.cancel()
        super.onDestroy()
    }
}
