/*
 * Turns a request object into multipart form parts: toMap reads its fields under their Gson
 * (SerializedName) keys, and createRequestBodyMap makes one text/plain part of each non-null value.
 */
package io.bradenex.mobile.android.sdk.network

import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

fun Any.toMap(): Map<String, Any?> {
    val gson = Gson()
    return gson.toJsonTree(this).asJsonObject.entrySet().associate { (key, value) ->
        key to if (value is JsonPrimitive && value.isString) value.asString else gson.toJson(value)
    }
}

fun Map<String, Any?>.createRequestBodyMap(): Map<String, RequestBody> =
    filterValues { it != null }.mapValues { (_, value) ->
        value.toString().toRequestBody("text/plain".toMediaTypeOrNull())
    }
