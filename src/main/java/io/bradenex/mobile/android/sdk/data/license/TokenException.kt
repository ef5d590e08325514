/*
 * Exception that holds only a message and adds no state of its own.
 */
package io.bradenex.mobile.android.sdk.data.license

class TokenException(message: String): Exception(message)
