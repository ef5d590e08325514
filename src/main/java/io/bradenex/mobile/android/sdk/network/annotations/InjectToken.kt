package io.bradenex.mobile.android.sdk.network.annotations

/**
 * Marks a multipart API method whose form carries the stored session token in the part
 * [tokenName]; AuthInterceptor adds that part unless the caller already sent it.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectToken(val tokenName: String)
