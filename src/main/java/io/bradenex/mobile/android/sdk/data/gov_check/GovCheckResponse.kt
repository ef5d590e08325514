/*
 * Describes the JSON body of a government check result as nested Gson data classes. They read
 * top-down from the checks list, through each entry's matching results and raw record, to the
 * request and response of the lookup. Each property has a SerializedName, so Kotlin names can
 * differ from JSON keys such as "_id" and "__v". Each property is nullable with a non-null
 * default. Because every constructor parameter has a default, Kotlin emits a no-arg constructor
 * that Gson can use, so an absent key keeps its default while an explicit JSON null still gives
 * null, and callers must null-check each level.
 */
package io.bradenex.mobile.android.sdk.data.gov_check

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.bradenex.mobile.android.sdk.network.ErrorResponse

/**
 * Keep stops code shrinking from renaming or removing these classes and fields, which Gson reads
 * by reflection; without it, minified builds can parse into empty objects. The class extends
 * ErrorResponse, so it can be passed wherever that type is expected. success defaults to false, so
 * a body without that key reads as unsuccessful.
 */
@Keep
data class GovCheckResponse(
    @SerializedName("checks")
    var checks: Checks? = Checks(),
    @SerializedName("success")
    var success: Boolean? = false
) : ErrorResponse() {
    /**
     * Holds the list under "cso". It defaults to an empty list, so iterating is safe when the key
     * is missing but not when the server sends null.
     */
    @Keep
    data class Checks(
        @SerializedName("cso")
        var cso: List<Cso>? = emptyList()
    ) {
        /**
         * This Cso is a different type from Metadata.Cso further down, despite the shared simple
         * name. Refer to each through its enclosing class so the wrong one is not imported.
         * featureKey labels the entry and result holds its outcome.
         */
        @Keep
        data class Cso(
            @SerializedName("feature_key")
            var featureKey: String? = "",
            @SerializedName("result")
            var result: Result? = Result()
        ) {
            /**
             * Pairs the per-field comparison list with the raw record that the comparison was made
             * against.
             */
            @Keep
            data class Result(
                @SerializedName("matching")
                var matching: List<Matching>? = emptyList(),
                @SerializedName("raw_data")
                var rawData: RawData? = RawData()
            ) {
                /**
                 * One comparison entry, filled straight from JSON; nothing here derives matched
                 * from ratio and threshold. errorCode is a String here, whereas Response.errorCode
                 * is an Int, so a non-numeric JSON value there makes Gson throw; any type change
                 * must follow the JSON.
                 */
                @Keep
                data class Matching(
                    @SerializedName("error_code")
                    var errorCode: String? = "",
                    @SerializedName("extract")
                    var extract: String? = "",
                    @SerializedName("extract_data_path")
                    var extractDataPath: String? = "",
                    @SerializedName("match_type")
                    var matchType: String? = "",
                    @SerializedName("matched")
                    var matched: Boolean? = false,
                    @SerializedName("name")
                    var name: String? = "",
                    @SerializedName("normalized_extract")
                    var normalizedExtract: String? = "",
                    @SerializedName("normalized_personal_details")
                    var normalizedPersonalDetails: String? = "",
                    @SerializedName("personal_details")
                    var personalDetails: String? = "",
                    @SerializedName("personal_details_data_path")
                    var personalDetailsDataPath: String? = "",
                    @SerializedName("ratio")
                    var ratio: Double? = 0.0,
                    @SerializedName("threshold")
                    var threshold: Double? = 0.0
                )

                /**
                 * The stored record behind the check. Dates such as createdAt and updatedAt stay
                 * as raw strings and are never parsed here. The JSON keys "_id" and "__v" map to
                 * id and v.
                 */
                @Keep
                data class RawData(
                    @SerializedName("createdAt")
                    var createdAt: String? = "",
                    @SerializedName("description")
                    var description: String? = "",
                    @SerializedName("_id")
                    var id: String? = "",
                    @SerializedName("identifier")
                    var identifier: String? = "",
                    @SerializedName("licenseId")
                    var licenseId: String? = "",
                    @SerializedName("metadata")
                    var metadata: Metadata? = Metadata(),
                    @SerializedName("nationalId")
                    var nationalId: String? = "",
                    @SerializedName("requestKey")
                    var requestKey: String? = "",
                    @SerializedName("requestKeyType")
                    var requestKeyType: String? = "",
                    @SerializedName("status")
                    var status: String? = "",
                    @SerializedName("tenantId")
                    var tenantId: String? = "",
                    @SerializedName("type")
                    var type: String? = "",
                    @SerializedName("updatedAt")
                    var updatedAt: String? = "",
                    @SerializedName("__v")
                    var v: Int? = 0
                ) {
                    // Wraps a second, deeper Cso under "metadata". Its default instance means an
                    // absent block reads as empty strings rather than null, as long as the key
                    // itself is missing and not null.
                    @Keep
                    data class Metadata(
                        @SerializedName("cso")
                        var cso: Cso? = Cso()
                    ) {
                        /**
                         * Records the lookup itself: request holds what was sent and response what
                         * came back. Its success flag is separate from the top-level
                         * GovCheckResponse.success, and the two need not agree.
                         */
                        @Keep
                        data class Cso(
                            @SerializedName("context")
                            var context: String? = "",
                            @SerializedName("createdAt")
                            var createdAt: String? = "",
                            @SerializedName("_id")
                            var id: String? = "",
                            @SerializedName("reference")
                            var reference: String? = "",
                            @SerializedName("referenceId")
                            var referenceId: String? = "",
                            @SerializedName("request")
                            var request: Request? = Request(),
                            @SerializedName("response")
                            var response: Response? = Response(),
                            @SerializedName("success")
                            var success: Boolean? = false,
                            @SerializedName("tenantId")
                            var tenantId: String? = "",
                            @SerializedName("updatedAt")
                            var updatedAt: String? = "",
                            @SerializedName("__v")
                            var v: Int? = 0
                        ) {
                            /**
                             * Holds only the two input values of the lookup; both default to empty
                             * strings when their keys are absent.
                             */
                            @Keep
                            data class Request(
                                @SerializedName("nationalIdNumber")
                                var nationalIdNumber: String? = "",
                                @SerializedName("referenceNumber")
                                var referenceNumber: String? = ""
                            )

                            /**
                             * The returned person record. Every field is a String except
                             * errorCode, which defaults to 0, the same value a missing key
                             * produces, so 0 cannot tell an absent code from a sent zero.
                             */
                            @Keep
                            data class Response(
                                @SerializedName("address")
                                var address: String? = "",
                                @SerializedName("birthDate")
                                var birthDate: String? = "",
                                @SerializedName("cardExpirationDate")
                                var cardExpirationDate: String? = "",
                                @SerializedName("errorCode")
                                var errorCode: Int? = 0,
                                @SerializedName("errorDescription")
                                var errorDescription: String? = "",
                                @SerializedName("familyName")
                                var familyName: String? = "",
                                @SerializedName("fcn")
                                var fcn: String? = "",
                                @SerializedName("gender")
                                var gender: String? = "",
                                @SerializedName("governorate")
                                var governorate: String? = "",
                                @SerializedName("motherFamilyName")
                                var motherFamilyName: String? = "",
                                @SerializedName("motherFirstName")
                                var motherFirstName: String? = "",
                                @SerializedName("nationalIDNumber")
                                var nationalIDNumber: String? = "",
                                @SerializedName("personName")
                                var personName: String? = "",
                                @SerializedName("policeStation")
                                var policeStation: String? = "",
                                @SerializedName("referenceNumber")
                                var referenceNumber: String? = "",
                                @SerializedName("requestNumber")
                                var requestNumber: String? = "",
                                @SerializedName("requestTimeStamp")
                                var requestTimeStamp: String? = "",
                                @SerializedName("userCode")
                                var userCode: String? = ""
                            )
                        }
                    }
                }
            }
        }
    }
}
