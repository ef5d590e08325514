/*
 * SdkActivityTracker: finishAll finishes the SDK screens that BaseBindingActivity registered,
 * never the host's, and none that was already destroyed.
 */
package io.bradenex.mobile.android.sdk.ui

import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkActivityTrackerTest {

    /** The smallest SDK screen: a BaseBindingActivity with an empty layout. */
    class Screen : BaseBindingActivity<ViewBinding>() {
        override fun inflateBinder(): ViewBinding {
            val root = FrameLayout(this)
            return ViewBinding { root }
        }
        override fun setThemeColoring() {}
    }

    @Test
    fun finishAllFinishesTheSdkScreensButNeverTheHost() {
        val hostController = Robolectric.buildActivity(Screen::class.java)
        SdkActivityTracker.setHost(hostController.get())
        val host = hostController.setup().get()
        val screens = List(2) { Robolectric.buildActivity(Screen::class.java).setup().get() }
        val destroyed = Robolectric.buildActivity(Screen::class.java).setup().pause().stop().destroy().get()

        SdkActivityTracker.finishAll()

        assertTrue(screens.all { it.isFinishing })
        assertFalse(host.isFinishing)
        assertFalse(destroyed.isFinishing)
    }
}
