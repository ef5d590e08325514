/*
 * An empty result section type, kept from shrinking so Gson can still create it.
 */
package io.bradenex.mobile.android.sdk.data.results

import androidx.annotation.Keep

@Keep
class General
