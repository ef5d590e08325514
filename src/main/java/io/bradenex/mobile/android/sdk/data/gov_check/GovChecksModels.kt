/*
 * Reduces a response to one flag that is true only if result is 0, overallStatus is 1 and success
 * is true.
 */
package io.bradenex.mobile.android.sdk.data.gov_check

import io.bradenex.mobile.android.sdk.data.gov_check.domain.GovCheckResult

internal fun GovCheckResponse.toGovCheckResult() : GovCheckResult? {
    return GovCheckResult(
        result ==0 && overallStatus == 1 && success == true
    )
}
