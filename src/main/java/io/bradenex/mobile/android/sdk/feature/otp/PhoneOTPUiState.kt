package io.bradenex.mobile.android.sdk.feature.otp

/**
 * Immutable screen snapshot; every change replaces it through copy.
 */
data class PhoneOTPUiState(
    val loading: Boolean = false,
    val codeSent: Boolean = false,
    val error: String? = null
)
