/*
 * Shared mutable record of error source, message, action, next step and termination.
 */
package io.bradenex.mobile.android.sdk.ui.error

object BradenexError {
    var errorSource: String? = null
    var errorMessage: String? = null
    var errorAction: String? = null
    var next: String? = null
    var terminated = false
}
