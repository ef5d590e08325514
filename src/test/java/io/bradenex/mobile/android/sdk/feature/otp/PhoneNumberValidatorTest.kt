/*
 * PhoneNumberValidator: validation and E.164 formatting against a default region, and the bad
 * input it catches.
 */
package io.bradenex.mobile.android.sdk.feature.otp

import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The test calls PhoneNumberValidator's two functions with a number and a two-letter region.
 * parseAndValidatePhoneNumber gives a Boolean, and formatPhoneNumber gives the formatted text or
 * null.
 */
class PhoneNumberValidatorTest {

    @Test
    fun nationalNumbersAreReadInTheDefaultRegion() {
        // The same national number is accepted for EG but rejected for US, so the region decides
        // how it is read.
        assertTrue(PhoneNumberValidator.parseAndValidatePhoneNumber("01001234567", "EG"))
        assertFalse(PhoneNumberValidator.parseAndValidatePhoneNumber("09999999999", "EG"))
        assertFalse(PhoneNumberValidator.parseAndValidatePhoneNumber("01001234567", "US"))
        // E.164 drops the national leading 0 and prefixes the country code: "01001234567" becomes
        // "+20" followed by "1001234567".
        assertEquals("+201001234567",
            PhoneNumberValidator.formatPhoneNumber("01001234567", "EG", PhoneNumberFormat.E164))
    }

    @Test
    fun aLeadingPlusOverridesTheRegion() {
        assertTrue(PhoneNumberValidator.parseAndValidatePhoneNumber("+201001234567", "US"))
        // INTERNATIONAL keeps the country code and separates the digit groups with spaces.
        assertEquals("+20 10 01234567",
            PhoneNumberValidator.formatPhoneNumber("+201001234567", "US", PhoneNumberFormat.INTERNATIONAL))
    }

    @Test
    fun unparsableInputGivesFalseAndNull() {
        // Text that cannot be parsed gives false, not an exception.
        assertFalse(PhoneNumberValidator.parseAndValidatePhoneNumber("not a number", "EG"))
        assertNull(PhoneNumberValidator.formatPhoneNumber("not a number", "EG", PhoneNumberFormat.E164))
        // An unknown region with no leading plus cannot be parsed either.
        assertNull(PhoneNumberValidator.formatPhoneNumber("01001234567", "ZZ", PhoneNumberFormat.E164))
    }
}
