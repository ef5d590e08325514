/*
 * Holds process-wide, mutable color overrides as day/night pairs, and every entry stays null until
 * it is assigned.
 */
package io.bradenex.mobile.android.sdk.ui

object BradenexThemeColorConfiguration {

    var backgroundColor: ColorPair? = null
    var secondaryBackgroundColor: ColorPair? = null
    var colorOverBackground: ColorPair? = null

    var primaryTextOverBackgroundColor: ColorPair? = null
    var secondaryTextOverBackgroundColor: ColorPair? = null


    var progressBackgroundColor: ColorPair? = null
    var progressMainColor: ColorPair? = null
    var progressSecondaryColor: ColorPair? = null

    var brandingColor: ColorPair? = null
}
