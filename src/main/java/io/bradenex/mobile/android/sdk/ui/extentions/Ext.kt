/*
 * Activity extensions for swapping fragments and showing bottom sheets, plus a night-mode check on
 * any Context.
 */
package io.bradenex.mobile.android.sdk.ui.extentions

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Replaces the fragment in containerId with a new T built with args, sliding in from the left; the
 * transaction is not added to the back stack.
 */
inline fun <reified T : Fragment> AppCompatActivity.showFragment(containerId: Int, args: Bundle? = null) {
    this.supportFragmentManager.commit {
        setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        replace<T>(containerId, args = args)
    }
}


inline fun <reified T : BottomSheetDialogFragment> AppCompatActivity.showBottomSheetFragment(tag: String) {
    // T needs an accessible no-argument constructor, otherwise the reflective call throws.
    val dialogFragment: BottomSheetDialogFragment = T::class.java.getDeclaredConstructor().newInstance()
    dialogFragment.show(this.supportFragmentManager, tag)
}

fun Context.isNight(): Boolean {
    // Masks uiMode to its night bits, so UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED both give
    // false.
    return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
}
