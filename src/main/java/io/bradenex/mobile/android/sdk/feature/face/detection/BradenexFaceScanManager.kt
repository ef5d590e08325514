package io.bradenex.mobile.android.sdk.feature.face.detection

import android.content.Context
import io.bradenex.mobile.android.sdk.feature.face.detection.econtract.FaceScanActivity
import io.bradenex.mobile.android.sdk.feature.face.detection.intro.FaceScanIntroActivity

/**
 * Entry to the face scan step. Both scans end by publishing "after-face" through
 * NotificationManager.
 */
class BradenexFaceScanManager {
    companion object {
        /**
         * With eContract the e-contract scan opens at once and its video goes to
         * FaceEContractConfiguration; otherwise the intro screen opens, leading to the capture scan
         * whose video is uploaded. Needs an Activity context.
         */
        fun launch(context: Context, eContract: Boolean) {
            if (eContract) {
                FaceScanActivity.launch(context)
            } else {
                FaceScanIntroActivity.launch(context)
            }
        }
    }
}
