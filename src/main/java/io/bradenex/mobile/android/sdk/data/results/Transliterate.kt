/*
 * Empty class marked @Keep so that code shrinking leaves it in place.
 */
package io.bradenex.mobile.android.sdk.data.results

import androidx.annotation.Keep

@Keep
class Transliterate {}
