/*
 * Open subclass of BaseCommonActivity whose onCreate only delegates to the superclass.
 */
package io.bradenex.mobile.android.sdk.ui

import android.os.Bundle

open class ReturningCommonActivity : BaseCommonActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

}
