package io.bradenex.mobile.android.sdk.network.annotations

/**
 * Marks an API method whose request carries the stored session token as a bearer Authorization
 * header; AuthInterceptor adds it unless the caller passed one.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class InjectAuth
