/*
 * Shared AppCompat base for SDK screens: it sets up and updates a toolbar found by the id toolbar,
 * mirrors titles to the support action bar and runs a runtime permission round.
 * getRuntimePermissions requests only what is still missing, the answer comes back through
 * onRequestPermissionsResult under its own request code, and subclasses react by overriding
 * onPermissionsGranted.
 */
package io.bradenex.mobile.android.sdk.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.annotation.IntDef
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Activity base class that share common functionalities there
 */
open class BaseCommonActivity: AppCompatActivity() {

    companion object {
        // Toolbar Icon options
        const val TOOLBAR_ICON_NONE = 0
        const val TOOLBAR_ICON_BACK = 1
        const val TOOLBAR_ICON_BACK_LIGHT = 2
        const val TOOLBAR_ICON_CLOSE = 3
        const val TOOLBAR_ICON_CLOSE_LIGHT = 4
        const val TOOLBAR_ICON_BACK_FOLLOW = 5
        const val TOOLBAR_ICON_CLOSE_FOLLOW = 6
        private const val TAG = "BaseCommonActivity"

        /**
         * Lets onRequestPermissionsResult ignore answers to requests made elsewhere with other
         * codes.
         */
        private const val PERMISSION_REQUEST_CODE = 1

        /**
         * ToolbarIcon is kept only in source, so lint checks Int parameters annotated with it
         * against the seven constants; it has no effect at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        @IntDef(TOOLBAR_ICON_NONE,
            TOOLBAR_ICON_BACK,
            TOOLBAR_ICON_BACK_LIGHT,
            TOOLBAR_ICON_CLOSE,
            TOOLBAR_ICON_CLOSE_LIGHT,
            TOOLBAR_ICON_BACK_FOLLOW,
            TOOLBAR_ICON_CLOSE_FOLLOW)
        annotation class ToolbarIcon
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * The layout must hold a Toolbar with id toolbar, or the !! throws. setHomeAsUp shows the up
     * arrow, whose clicks reach onOptionsItemSelected as android.R.id.home.
     */
    fun initialiseToolbar(setHomeAsUp: Boolean): Toolbar {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(setHomeAsUp)
        return toolbar
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up/home button acts like the system back action.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    fun updateToolbar(toolbarIcon: Int, @StringRes titleRes: Int) {
        val title = getString(titleRes)
        updateToolbar(toolbarIcon, title)
    }

    fun updateToolbar(toolbarIcon: Int, title: CharSequence) {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!
        // A value outside the seven constants leaves the current navigation icon unchanged, and
        // only the title is set.
        when (toolbarIcon) {
            TOOLBAR_ICON_NONE -> toolbar.setNavigationIcon(0)
            TOOLBAR_ICON_BACK -> toolbar.setNavigationIcon(R.drawable.action_back_white)
            TOOLBAR_ICON_BACK_LIGHT -> toolbar.setNavigationIcon(R.drawable.action_back_white)
            TOOLBAR_ICON_CLOSE -> toolbar.setNavigationIcon(R.drawable.action_close_dark)
            TOOLBAR_ICON_CLOSE_LIGHT -> toolbar.setNavigationIcon(R.drawable.action_close_light)
            TOOLBAR_ICON_BACK_FOLLOW -> toolbar.setNavigationIcon(R.drawable.action_back_follow)
            TOOLBAR_ICON_CLOSE_FOLLOW -> toolbar.setNavigationIcon(R.drawable.action_close_follow)
        }
        setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        // When no support action bar exists, only the activity title changes.
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(titleId)
        }
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        if (supportActionBar != null) {
            supportActionBar!!.title = title
        }
    }

    /**
     * Stops at the first missing permission; an empty array yields true.
     */
    fun allRuntimePermissionsGranted(requiredPermission: Array<String>): Boolean {
        for (permission in requiredPermission) {
            if (!isPermissionGranted(this, permission)) {
                return false
            }
        }
        return true
    }

    /**
     * Asks in one request for only the permissions not yet granted.
     */
    fun getRuntimePermissions(requiredPermission: Array<String>) {
        val permissionsToRequest = ArrayList<String>()
        for (permission in requiredPermission) {
            if (!isPermissionGranted(this, permission)) {
                permissionsToRequest.add(permission)
            }
        }
        // When everything is already granted, no dialog is shown and onPermissionsGranted is not
        // called.
        if (permissionsToRequest.isNotEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsToRequest.toTypedArray(), PERMISSION_REQUEST_CODE)
        }
    }

    private fun isPermissionGranted(context: Context, permission: String): Boolean {
        // Legacy storage permissions are treated as granted from Android 10 on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE ||
                permission == Manifest.permission.READ_EXTERNAL_STORAGE
            ) {
                return true
            }
        }
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "Permission granted: $permission")
            return true
        }
        Log.i(TAG, "Permission NOT granted: $permission")
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSION_REQUEST_CODE) return
        // Only the first entry of grantResults decides; an empty array, as after a cancelled
        // request, calls nothing, and the full arrays are handed to the hook.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onPermissionsGranted(permissions, grantResults)
        }
    }

    /**
     * The default does nothing; override it to continue after the user grants.
     */
    open fun onPermissionsGranted(permissions: Array<String>, grantResults: IntArray) { /* Optional */ }
}
