/*
 * Honours @InjectToken and @InjectAuth on the API methods: Retrofit tags each request with its
 * Invocation, from which the method's annotations are read, and the token stored by
 * LicensePrefsManager is added where they ask for it and the caller did not send it.
 */
package io.bradenex.mobile.android.sdk.network

import io.bradenex.mobile.android.sdk.data.LicensePrefsManager
import io.bradenex.mobile.android.sdk.network.annotations.InjectAuth
import io.bradenex.mobile.android.sdk.network.annotations.InjectToken
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import retrofit2.Invocation

class AuthInterceptor(private val prefs: LicensePrefsManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.tag(Invocation::class.java)?.method()
        val token = prefs.getToken()
        if (method == null || token == null) return chain.proceed(request)
        val builder = request.newBuilder()
        if (method.isAnnotationPresent(InjectAuth::class.java) && request.header("Authorization") == null) {
            builder.header("Authorization", "Bearer $token")
        }
        val tokenName = method.getAnnotation(InjectToken::class.java)?.tokenName
        val body = request.body
        if (tokenName != null && body is MultipartBody &&
            body.parts.none { it.headers?.get("Content-Disposition")?.contains("name=\"$tokenName\"") == true }
        ) {
            val withToken = MultipartBody.Builder(body.boundary).setType(body.type)
            body.parts.forEach { withToken.addPart(it) }
            withToken.addFormDataPart(tokenName, null, token.toRequestBody("text/plain".toMediaTypeOrNull()))
            builder.method(request.method, withToken.build())
        }
        return chain.proceed(builder.build())
    }
}
