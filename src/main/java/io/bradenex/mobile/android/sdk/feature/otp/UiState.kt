/*
 * Three singleton screen states for the one-time-password flow: loading, phone entry and code
 * entry.
 */
package io.bradenex.mobile.android.sdk.feature.otp

sealed class UiState {
    object LOADING : UiState()
    object PHONE : UiState()
    object CODE : UiState()
}
