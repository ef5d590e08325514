/*
 * What the face scan tests share: the server replacement with a session opened for the test (as a
 * granted licence init would give one), the camera permissions, a fresh WorkManager, the steps
 * published through NotificationManager, and a loop that runs the main looper's clock alongside
 * the camera stand-in's threads.
 */
package io.bradenex.mobile.android.sdk.feature.face.detection

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.work.impl.WorkManagerImpl
import io.bradenex.mobile.android.sdk.data.BradenexEKYCConfiguration
import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.feature.face.detection.widget.FaceViewShape
import io.bradenex.mobile.android.sdk.ui.NotificationManager
import io.bradenex.stub.device.Lens
import io.bradenex.stub.server.StubServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities

abstract class FaceScanTestBase {
    protected lateinit var server: StubServer
    protected lateinit var app: Application
    protected val steps = mutableListOf<String?>()
    private val stepObserver = Observer<String?> { steps += it }
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun openSession() {
        app = RuntimeEnvironment.getApplication()
        server = StubServer.start(0)
        BradenexEKYCConfiguration.baseUrl = server.baseUrl()
        LicensePrefsManager(app).saveToken(server.openSession())
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO)
        // Online: WorkManager's network constraint asks for a validated connection.
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, online)
        // WorkManager keeps its instance in statics, which outlive the test's application.
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        NotificationManager.notificationLiveData.observeForever(stepObserver)
        steps.clear() // drops the step a former test left, which LiveData replays
    }

    @After
    fun closeSession() {
        controllers.forEach { it.pause().stop().destroy() }
        NotificationManager.notificationLiveData.removeObserver(stepObserver)
        Lens.clear()
        server.stop()
    }

    protected fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Starts the activity that `from` started last, checking that it is of the given type. */
    protected fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent: Intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()
    }

    /** With advanceMs 0 the main looper's clock stands still, so nothing timed on it runs out. */
    protected fun runUntil(timeoutMs: Long = 20_000, advanceMs: Long = 50, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not reached within $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(advanceMs))
            Thread.sleep(20)
        }
    }

    protected fun runFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        runUntil { System.currentTimeMillis() >= end }
    }

    /**
     * Places a face covering fw x fh of the scan's oval frame, moved right by dx frame widths.
     * The scan mirrors the frame into the view: view x comes from frame x as width - x * scale.
     */
    protected fun placeFace(scan: Activity, fw: Float, fh: Float, dx: Float = 0f, eulerX: Float = 0f, eulerZ: Float = 0f) {
        val overlay = scan.findViewById<FaceViewShape>(R.id.cameraOverlay)!!
        runUntil { overlay.getScanningRect() != null }
        val region = overlay.getScanningRect()!!
        val sx = overlay.width / Lens.DEFAULT_FRAME_SIZE.width.toFloat()
        val sy = overlay.height / Lens.DEFAULT_FRAME_SIZE.height.toFloat()
        val (cx, w, h) = Triple(region.centerX() + dx * region.width(), region.width() * fw, region.height() * fh)
        val box = Rect(
            ((overlay.width - cx - w / 2) / sx).toInt(), ((region.centerY() - h / 2) / sy).toInt(),
            ((overlay.width - cx + w / 2) / sx).toInt(), ((region.centerY() + h / 2) / sy).toInt()
        )
        Lens.placeFace(box, eulerX, 0f, eulerZ)
    }

    protected fun placeWell(scan: Activity) = placeFace(scan, 0.6f, 0.6f)
}
