/*
 * Carries a submission token with device, network, location, contact and status values for JSON
 * serialization. Gson writes each property under its @SerializedName key, so wire names differ
 * from Kotlin names, such as osVersion sent as "iosVersion" and phone as "phone_number".
 */
package io.bradenex.mobile.android.sdk.data.non_biometric

import com.google.gson.annotations.SerializedName

/**
 * Only token lacks a default. networkConnectionType defaults to "WiFi", deviceIPAddress to a fixed
 * address, and ntra, cso and otp to true. Properties are var, so callers can overwrite them after
 * construction.
 */
data class SubmitNonBiometricDataRequest(
    @SerializedName("token")
    var token: String?,

    @SerializedName("iosVersion")
    var osVersion: String? = null,

    @SerializedName("deviceIdentifier")
    var deviceIdentifier: String? = null,

    @SerializedName("networkConnectionType")
    var networkConnectionType: String? = "WiFi",

    @SerializedName("ssid")
    var ssid: String? = null,

    @SerializedName("telecomProviderName")
    var telecomProviderName: String? = null,

    @SerializedName("deviceModel")
    var deviceModel: String? = null,

    @SerializedName("deviceIPAddress")
    var deviceIPAddress: String? = "203.0.113.10",

    @SerializedName("longitude")
    var longitude: Float? = null,

    @SerializedName("latitude")
    var latitude: Float? = null,

    @SerializedName("isJailbroken")
    var isJailbroken: Boolean? = null,

    @SerializedName("payment_status")
    var paymentStatus: Boolean? = null,

    @SerializedName("email")
    var email: String? = null,

    @SerializedName("phone_number")
    var phone: String? = null,

    @SerializedName("ntra_status")
    var ntra: Boolean? = true,

    @SerializedName("cso_status")
    var cso: Boolean? = true,

    @SerializedName("otp_status")
    var otp: Boolean? = true
)
