/*
 * Models a document-reading response that Gson fills from JSON. The outer Extract holds the
 * document kind, a front record whose type the caller picks through the type parameter, the back
 * side of an ID, and lists of errors and warnings. Every constructor argument has a default, so
 * Kotlin also generates a no-argument constructor. As a result, keys missing from the JSON keep
 * their defaults, while an explicit JSON null still sets the field to null.
 */
package io.bradenex.mobile.android.sdk.data.results

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The type parameter named Front hides the nested Front class here, so the front property takes
 * whatever type is supplied, such as Extract<Extract.Front> or Extract<Extract.Passport>, while
 * back is always the nested Back. Gson reads errors and warning elements as untyped values such as
 * strings, numbers or maps.
 */
@Keep
/**
 * Wrapper for ID and Passport responses.
 */
data class Extract<Front>(
    @SerializedName("document")
    var document: String? = "EgyptID",

    @SerializedName("front")
    var front: Front? = null,

    @SerializedName("back")
    var back: Back? = null,

    @SerializedName("errors")
    var errors: List<Any>? = emptyList(),

    @SerializedName("warning")
    var warning: List<Any>? = emptyList(),
) {

    /**
     * isExpired is held as text, not a boolean, so any check on it must compare strings.
     */
    @Keep
    /**
     * This is a data class that holds the back ID details.
     */
    data class Back(
        @SerializedName("expiration")
        var expiration: String? = "",

        @SerializedName("image")
        var image: String? = "",

        @SerializedName("isExpired")
        var isExpired: String? = "",

        @SerializedName("issue_date")
        var issueDate: String? = "",

        @SerializedName("job_place")
        var jobPlace: String? = "",

        @SerializedName("job_title")
        var jobTitle: String? = "",

        @SerializedName("marital")
        var marital: String? = "",

        @SerializedName("national_id")
        var nationalId: String? = "",

        @SerializedName("religion")
        var religion: String? = "",

        @SerializedName("sex")
        var sex: String? = ""
    )

    /**
     * An absent key reads as an empty string, but a JSON null still yields null, so callers should
     * handle both.
     */
    @Keep
    /**
     * This is a data class that holds the front ID details.
     */
    data class Front(
        @SerializedName("address")
        var address: String? = "",

        @SerializedName("address_details")
        var addressDetails: String? = "",

        @SerializedName("birth_gov")
        var birthGov: String? = "",

        @SerializedName("birthdate")
        var birthdate: String? = "",

        @SerializedName("district")
        var district: String? = "",

        @SerializedName("family_name")
        var familyName: String? = "",

        @SerializedName("govcode")
        var govcode: String? = "",

        @SerializedName("governorate")
        var governorate: String? = "",

        @SerializedName("image")
        var image: String? = "",

        @SerializedName("name")
        var name: String? = "",

        @SerializedName("national_id")
        var nationalId: String? = "",

        @SerializedName("serial")
        var serial: String? = "",

        @SerializedName("street")
        var street: String? = "",

        @SerializedName("subdistrict")
        var subdistrict: String? = ""
    )

    @Keep
    /**
     * This is a data class that holds the passport details.
     */
    data class Passport(
        @SerializedName("birthdate")
        var birthdate: String? = "",

        @SerializedName("expiration")
        var expiration: String? = "",

        @SerializedName("first_name")
        var firstName: String? = "",

        @SerializedName("gender")
        var gender: String? = "",

        @SerializedName("id_number")
        var idNumber: String? = "",

        @SerializedName("image")
        var image: String? = "",

        @SerializedName("last_name")
        var lastName: String? = "",

        @SerializedName("serial")
        var serial: String? = ""
    )
}
