/*
 * Groups the front and back ID images, selfie, token and identity text fields as one immutable
 * value.
 */
package io.bradenex.mobile.android.sdk.data.results.domain

data class ReturnableResult(
    val frontIdImage: String,
    val backIdImage: String,
    val selfieImage: String,
    val token: String,
    val nationalID: String,
    val fullName: String,
    val address: String
)
