/*
 * Base for SDK screens built on a view binding: onCreate registers with SdkActivityTracker, gets
 * the binding from the subclass's inflateBinder, turns on edge-to-edge drawing and pads the root
 * by the system insets. The luminance helper chooses dark or light bar icons from a background
 * color, and onDestroy undoes the tracker registration.
 */
package io.bradenex.mobile.android.sdk.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBinding

/**
 * Top-level of all views owned by the SDK, that are based on some XML-circumvented inflated layout
 */
abstract class BaseBindingActivity<ViewBinder : ViewBinding>: BaseCommonActivity() {

    /**
     * Set once in onCreate; binding uses !! and so throws if it is read before inflateBinder has
     * run.
     */
    private var _binding: ViewBinder? = null
    protected val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SdkActivityTracker.register(this)
        // This has to come before setContentView, which reads binding.root.
        _binding = inflateBinder()

        // Allow custom drawing to the very edges of the screen; handle insets
        enableEdgeToEdge()
        setContentView(binding.root)

        // The root is padded instead of its children, so every child layout sits inside the bars;
        // the insets are returned as they came, so descendants still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
            val navInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Use the largest bottom inset to ensure content is visible
            val bottomInset = maxOf(imeInsets.bottom, navInsets.bottom).coerceAtLeast(systemBars.bottom)

            // Example: with the keyboard open, ime bottom 840, nav bar 48 and system bars 48 give
            // a bottom padding of 840; with the keyboard closed it falls back to 48.
            v.setPadding(
                systemBars.left,
                systemBars.top,
                systemBars.right,
                bottomInset
            )

            insets
        }
    }

    fun getWindowBackgroundColor(): Int {
        // Get the window's decor view background (theme-applied)
        val bg = window.decorView.background
        if (bg is ColorDrawable) {
            return bg.color
        }

        // Fallback (if background is not a simple color)
        return ContextCompat.getColor(this, R.color.bradenex_daynight_background)
    }

    abstract fun inflateBinder(): ViewBinder

    abstract fun setThemeColoring()

    @Suppress("DEPRECATION")
    fun setStatusBarIconsColor(activity: Activity, backgroundColor: Int) {
        val luminance = calculateLuminance(backgroundColor)
        // Example: white gives luminance 1.0, so dark icons; pure red gives 0.2126, so light
        // icons.
        val isLightBackground = luminance > 0.5

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window =  activity.window
            val insetsController = WindowCompat.getInsetsController(window, window.decorView)
            insetsController.isAppearanceLightStatusBars = isLightBackground
            insetsController.isAppearanceLightNavigationBars = isLightBackground
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = isLightBackground
        }
    }

    fun calculateLuminance(color: Int): Double {
        val r = Color.red(color) / 255.0
        val g = Color.green(color) / 255.0
        val b = Color.blue(color) / 255.0
        return 0.2126 * r + 0.7152 * g + 0.0722 * b
    }

    override fun onDestroy() {
        SdkActivityTracker.unregister(this)
        super.onDestroy()
    }
}
