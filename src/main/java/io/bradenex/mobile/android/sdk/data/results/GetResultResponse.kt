/*
 * Models the verification-result payload for Gson: each property is bound to one JSON key, and
 * DocumentType is passed through to Extract, so the caller decides how the extracted data is
 * typed.
 */
package io.bradenex.mobile.android.sdk.data.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-arg constructor that Gson can use; keys
 * missing from the JSON keep these defaults, an explicit JSON null still gives null, and extract
 * starts as null.
 */
@Keep
data class GetResultResponse<DocumentType>(
    @SerializedName("complete_status")
    var completeStatus: String? = "",
    @SerializedName("extract")
    var extract: Extract<DocumentType>? = null,
    @SerializedName("general")
    var general: General? = General(),
    @SerializedName("gov_check")
    var govCheck: GovCheck? = GovCheck(),
    @SerializedName("match")
    var match: Match? = Match(),
    @SerializedName("non_biometric_data")
    var nonBiometricData: NonBiometricData? = NonBiometricData(),
    @SerializedName("sessionAnswers")
    var sessionAnswers: List<Any>? = listOf(),
    @SerializedName("transliterate")
    var transliterate: Transliterate? = Transliterate(),
    @SerializedName("verify_status")
    var verifyStatus: String? = ""
)
