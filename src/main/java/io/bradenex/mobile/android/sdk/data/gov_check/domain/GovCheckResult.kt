/*
 * Holds a mutable success flag for a government check, which is false until it is set.
 */
package io.bradenex.mobile.android.sdk.data.gov_check.domain

internal class GovCheckResult(var success: Boolean = false)
