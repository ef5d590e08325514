/*
 * Process-wide registry holding activities through weak references, so tracking does not keep them
 * alive; the host set by setHost is never registered, and finishAll finishes every other
 * still-live tracked activity.
 */
package io.bradenex.mobile.android.sdk.ui

import android.app.Activity
import java.lang.ref.WeakReference

object SdkActivityTracker {

    private val activities = mutableListOf<WeakReference<Activity>>()

    private var hostRef: WeakReference<Activity>? = null

    fun setHost(activity: Activity) {
        hostRef = WeakReference(activity)
    }

    fun register(activity: Activity) {
        // The host is only skipped if setHost ran first.
        if (activity === hostRef?.get()) return
        activities.removeAll { it.get() == null }
        activities.add(WeakReference(activity))
    }

    fun unregister(activity: Activity) {
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    fun finishAll() {
        // Copies live activities and empties the list before finishing, so iteration runs on a
        // separate list.
        val snapshot = activities.mapNotNull { it.get() }
        activities.clear()
        snapshot.forEach { activity ->
            if (!activity.isFinishing) {
                activity.finish()

            }
        }
    }

}
