/*
 * Request body that starts a licensed session, with fixed defaults for the warning action and API
 * version.
 */
package io.bradenex.mobile.android.sdk.data.license

import com.google.gson.annotations.SerializedName

data class InitRequest(
    @SerializedName("api_key") var apiKey: String,
    @SerializedName("warn_action") var warnAction: String = "ignore",
    @SerializedName("api_ver") var apiVer: String = "1.9"
)
