/*
 * Checks emails and passwords with regular expressions that must match the whole input, checks
 * invitation codes against a fixed list, and verifies a weighted digit checksum. All members sit
 * on the companion object. A null input makes each string check return false.
 */
package com.welvovia.claire.core.utils

import java.util.Locale
import java.util.regex.Pattern

class Validators {
    companion object {

        private const val EMAIL_REGEX = "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"
         /**
          * Requires at least one letter, at least one digit and eight or more characters, none of
          * them whitespace.
          */
         private const val PASSWORD_REGEX = "(?=.*[A-Za-z])(?=.*\\d)\\S{8,}"
        const val INVITATION_CODE_SKINLY_USER = ""
        const val INVITATION_CODE_INTERNAL_SKINLY_USER = ""

        fun isValidEmail(email: String?): Boolean {
            return email?.let { Pattern.compile(EMAIL_REGEX).matcher(it).matches() } ?: false
        }

        fun isValidPassword(password: String?): Boolean {
            return password?.let { Pattern.compile(PASSWORD_REGEX).matcher(it).matches() } ?: false
        }

        private val validInvitationCodes = arrayOf(
            INVITATION_CODE_SKINLY_USER,
        )

        fun isValidInvitationCode(code: String?): Boolean {
            // The code is lowercased with Locale.ROOT before lookup; a null code never matches,
            // because every list entry is a non-null constant.
            return validInvitationCodes.contains(code?.lowercase(Locale.ROOT))
        }

        // Left-pads the digits to 17 places, triples every other digit and compares the
        // distance of the sum to the next multiple of ten with the given checksum
        fun validateCheckSum(code: String, checksum: Int): Boolean {
            val codeArray = code
                .map(Character::getNumericValue)
                .reversed()

            // Only the last 17 digits of a longer code are kept.
            val filledArray = arrayOfNulls<Int>(17).mapIndexed { index, _ -> codeArray.getOrNull(index) }
            val checkSumArray = filledArray.reversed()
                .mapIndexed { index, digit ->
                    if (digit == null) {
                        null
                    } else {
                        // Index counts from the left of the padded 17 slots, so even slots are
                        // tripled: for "12" the 1 sits at index 15 and stays 1, the 2 at index 16
                        // becomes 6, the sum is 7 and the expected checksum is 10 - 7 = 3.
                        if (index % 2 == 0) digit * 3 else digit
                    }
                }
                .filterNotNull()

            val sum = checkSumArray.sum()
            // A sum that is already a multiple of ten gives a check value of 0.
            val checkValue = roundUp(sum) - sum

            return checksum == checkValue
        }

        private fun roundUp(num: Int): Int {
            return (Math.ceil(num / 10.0) * 10).toInt()
        }
    }
}
