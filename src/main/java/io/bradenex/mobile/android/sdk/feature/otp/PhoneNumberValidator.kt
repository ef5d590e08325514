/*
 * Wraps libphonenumber to check and reformat phone-number strings. Each string is parsed against a
 * default region, which applies to numbers written without an international prefix. Both helpers
 * catch any parse exception and return false or null instead of throwing.
 */
package io.bradenex.mobile.android.sdk.feature.otp

import com.google.i18n.phonenumbers.PhoneNumberUtil

class PhoneNumberValidator {


    companion object {
        fun parseAndValidatePhoneNumber(numberString: String, defaultRegion: String): Boolean {
            try {
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                // defaultRegion is a two-letter region code such as "EG". libphonenumber ignores
                // it when the number starts with "+".
                val phoneNumber = phoneNumberUtil.parse(numberString, defaultRegion)
                return phoneNumberUtil.isValidNumber(phoneNumber)
            } catch (e: Exception) {
                return false
            }
        }

        fun formatPhoneNumber(
            numberString: String,
            defaultRegion: String,
            format: PhoneNumberUtil.PhoneNumberFormat
        ): String? {
            try {
                val phoneNumberUtil = PhoneNumberUtil.getInstance()
                val phoneNumber = phoneNumberUtil.parse(numberString, defaultRegion)
                return phoneNumberUtil.format(phoneNumber, format)
            } catch (e: Exception) {
                return null
            }
        }
    }

}
