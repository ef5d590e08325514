package io.bradenex.mobile.android.sdk.data.face

/**
 * The server's answer to a face upload: id names the stored video.
 */
data class FaceUploadResponse(val success: Boolean, val id: String?)
