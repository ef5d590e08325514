/*
 * Pairs an API key and token for Gson under the names api_key and token, kept through code
 * shrinking.
 */
package io.bradenex.mobile.android.sdk.data.gov_check

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GovChecksRequest(
  @SerializedName("api_key") var apiKey: String,
  @SerializedName("token") var token: String
)
