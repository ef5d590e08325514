/*
 * Shared singleton forwarding step updates to one BradenexNotificationLiveData instance.
 */
package io.bradenex.mobile.android.sdk.ui

object NotificationManager {
    val notificationLiveData = BradenexNotificationLiveData()
    fun updateState(step: String?) {
        notificationLiveData.setStep(step)
    }
}
