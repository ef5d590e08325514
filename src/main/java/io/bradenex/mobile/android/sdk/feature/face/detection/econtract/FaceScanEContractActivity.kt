/*
 * Hosts the face-scan capture screen for the e-contract flow. It binds the e-contract view model
 * as the screen's face view model, and other code starts it through the companion's launch.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection.econtract

import android.content.Context
import android.content.Intent

import androidx.activity.viewModels

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class FaceScanEContractActivity : Hilt_FaceScanEContractActivity() {

    /**
     * Created lazily and scoped to this activity, so the capture state survives configuration
     * changes.
     */
    override val viewModelFace: FaceScanEContractViewModel by viewModels()

    companion object {

        fun launch(context: Context) {
            context.startActivity(Intent(context, FaceScanEContractActivity::class.java))
        }
    }
}
