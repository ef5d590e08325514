/*
 * Started through launch with no extras; after the toolbar is set up, the button starts
 * FaceScanActivity and finishes this one.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dagger.hilt.android.AndroidEntryPoint

import io.bradenex.mobile.android.sdk.feature.face.detection.capture.FaceScanActivity
import io.bradenex.mobile.android.sdk.feature.face.detection.databinding.ActivityFaceScanIntroBinding

/**
 * Tells the user how the capture scan goes; its button opens the scan in place of this screen.
 */
@AndroidEntryPoint
class FaceScanIntroActivity : Hilt_FaceScanIntroActivity() {

    override fun inflateBinder(): ActivityFaceScanIntroBinding =
        ActivityFaceScanIntroBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialiseToolbar(true)
        updateToolbar(TOOLBAR_ICON_BACK_FOLLOW, "")
        binding.btnBradenex.setOnClickListener {
            FaceScanActivity.launch(this)
            // Finishing right after the start takes the intro off the back stack, so going back
            // from the scan skips it.
            finish()
        }
    }

    /**
     * Left empty: this screen registers no step-state listener.
     */
    override fun registerStepStateFlowListener() { }

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, FaceScanIntroActivity::class.java))
        }
    }
}
