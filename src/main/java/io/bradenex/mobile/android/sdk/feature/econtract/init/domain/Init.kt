/*
 * The request that opens a contract on the e-contract server: the session token, the template
 * (contract) id and the values of its variables, sent as JSON text. The caller authenticates with
 * the licence key, or with a user name and password when it has no key.
 */
package io.bradenex.mobile.android.sdk.feature.econtract.init.domain

import com.google.gson.annotations.SerializedName

data class Init(
    @SerializedName("token") val token: String,
    @SerializedName("contract_id") val contractID: String,
    @SerializedName("variables") val variablesData: Map<String, Any>?,
) {
    @SerializedName("return_type")
    var returnType: String? = null

    @SerializedName("username")
    var userName: String? = null

    @SerializedName("password")
    var password: String? = null

    @SerializedName("api_key")
    var apiKey: String? = null
}
