/*
 * Maps one government-check result from JSON into a tree of nested data classes, read and written
 * by Gson through the key names given in each @SerializedName. The root holds the overall outcome
 * and a Checks object. Checks holds a list of Cso entries, and each entry pairs a feature key with
 * a Result of per-field Matching records and a RawData record. RawData's Metadata then repeats the
 * request and response for that check. The classes only hold values and compute nothing, so any
 * meaning drawn from them belongs to the code that reads them.
 */
package io.bradenex.mobile.android.sdk.data.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GovCheck(
    @SerializedName("checks")
    var checks: Checks? = Checks(),
    @SerializedName("errors")
    var errors: List<Any?>? = listOf(),
    @SerializedName("success")
    var success: Boolean? = false,
    @SerializedName("time")
    var time: String? = "",
    @SerializedName("timestamp")
    var timestamp: String? = "",
    @SerializedName("warning")
    var warning: List<Any?>? = listOf()
) {
    /**
     * Wraps the list of check entries stored under the "cso" key. An absent key yields an empty
     * list, but the list itself may still contain null elements.
     */
    @Keep
    data class Checks(
        @SerializedName("cso")
        var cso: List<Cso?>? = listOf()
    ) {
        /**
         * One check entry. It is distinct from the Metadata.Cso class further down, even though
         * the two share a simple name. Inside Metadata, the name Cso resolves to the innermost
         * class, so moving either declaration can silently change which type a property refers to.
         */
        @Keep
        data class Cso(
            @SerializedName("feature_key")
            var featureKey: String? = "",
            @SerializedName("result")
            var result: Result? = Result()
        ) {
            /**
             * Holds the outcome of one check entry: zero or more matching records plus the raw
             * record they came from. Both default to empty values when absent.
             */
            @Keep
            data class Result(
                @SerializedName("matching")
                var matching: List<Matching?>? = listOf(),
                @SerializedName("raw_data")
                var rawData: RawData? = RawData()
            ) {
                /**
                 * One field comparison. It carries an extracted value and a personal-details
                 * value, each both as given and normalized, together with their data paths, a
                 * ratio and a threshold. The matched flag is stored as received and is not
                 * computed here from ratio and threshold. Here errorCode is a String, while
                 * Response.errorCode is an Int.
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
                 * The stored record behind a check. The JSON keys "_id" and "__v" are mapped to id
                 * and v. As with the other classes, its generated equals and hashCode cover every
                 * property. Because those properties are vars, changing one after the object is
                 * placed in a hash-based set or map means it can no longer be found there.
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
                    // Holds the nested metadata object under the "cso" key. Its type is the
                    // innermost Cso declared just below, not Checks.Cso.
                    @Keep
                    data class Metadata(
                        @SerializedName("cso")
                        var cso: Cso? = Cso()
                    ) {
                        /**
                         * Holds the outcome of the metadata-level check: context and reference
                         * strings, the request sent, the response received and a success flag.
                         * This flag is separate from the root-level success flag.
                         */
                        @Keep
                        data class Cso(
                            @SerializedName("context")
                            var context: String? = "",
                            @SerializedName("reference")
                            var reference: String? = "",
                            @SerializedName("request")
                            var request: Request? = Request(),
                            @SerializedName("response")
                            var response: Response? = Response(),
                            @SerializedName("success")
                            var success: Boolean? = false
                        ) {
                            /**
                             * Records the two identifiers sent with the request, nationalIdNumber
                             * and referenceNumber. Both default to empty strings.
                             */
                            @Keep
                            data class Request(
                                @SerializedName("nationalIdNumber")
                                var nationalIdNumber: String? = "",
                                @SerializedName("referenceNumber")
                                var referenceNumber: String? = ""
                            )

                            /**
                             * Holds the response fields exactly as received. The key here is
                             * spelled "nationalIDNumber", while Request uses "nationalIdNumber".
                             * Since Gson matches key names exactly by default, the two spellings
                             * cannot be swapped. A missing errorCode reads as 0, so 0 cannot tell
                             * an absent key apart from an explicit zero.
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
