package io.bradenex.mobile.android.sdk.ui

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

abstract class AbstractBusinessStateAwareActivity <ViewBinder : ViewBinding>: BaseBindingActivity<ViewBinder>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemeColoring()
        // The status bar and navigation bar icon colours are derived from the window background,
        // so this runs after setThemeColoring.
        setStatusBarIconsColor(this, getWindowBackgroundColor())
        registerStepStateFlowListener()
    }

    /**
     * App developers are encourage to override this method and register their step-based views against business state notification
     */
    abstract fun registerStepStateFlowListener()

    @CallSuper
    fun onFinishedStep(nextStep: String?) {
        // Publishes the next step, which may be null, before closing this activity.
        NotificationManager.updateState(nextStep)
        finish()
    }

    override fun setThemeColoring() {
    }
}
