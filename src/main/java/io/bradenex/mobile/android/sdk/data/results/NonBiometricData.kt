/*
 * Carries device, contact and verification-status values in a Gson-mapped data class whose JSON
 * keys are fixed by each @SerializedName, so renaming a Kotlin property leaves the serialized form
 * unchanged.
 */
package io.bradenex.mobile.android.sdk.data.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from removing or renaming these members that Gson reaches by reflection;
 * every parameter has a default, so a no-argument constructor also exists, and nullable types let
 * an explicit JSON null be stored.
 */
@Keep
data class NonBiometricData(
    @SerializedName("cso_status") var csoStatus: Boolean? = false,
    @SerializedName("deviceIPAddress") var deviceIPAddress: String? = "",
    @SerializedName("deviceIdentifier") var deviceIdentifier: String? = "",
    @SerializedName("deviceModel") var deviceModel: String? = "",
    @SerializedName("email") var email: String? = "",
    @SerializedName("iosVersion") var iosVersion: String? = "",
    @SerializedName("isJailbroken") var isJailbroken: Boolean? = false,
    @SerializedName("latitude") var latitude: Double? = 0.0,
    @SerializedName("longitude") var longitude: Double? = 0.0,
    @SerializedName("networkConnectionType") var networkConnectionType: String? = "",
    @SerializedName("ntra_status") var ntraStatus: Boolean? = false,
    @SerializedName("otp_status") var otpStatus: Boolean? = false,
    @SerializedName("payment_status") var paymentStatus: Boolean? = false,
    @SerializedName("phone_number") var phoneNumber: String? = "",
    @SerializedName("ssid") var ssid: String? = "",
    @SerializedName("telecomProviderName") var telecomProviderName: String? = "",
)
