package com.welvovia.claire.core.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.Application
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneOffset

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateHelperTest {

    @Test
    fun nightBelongsToTheEarlierDay() {
        assertEquals(LocalDate.of(2024, 3, 9), DateHelper.getClaireDate(LocalDateTime.of(2024, 3, 10, 3, 59)))
        assertEquals(LocalDate.of(2024, 3, 10), DateHelper.getClaireDate(LocalDateTime.of(2024, 3, 10, 4, 0)))
    }

    @Test
    fun selfieFileNameRoundTripsItsDate() {
        val date = OffsetDateTime.of(2024, 5, 6, 7, 8, 9, 10_000_000, ZoneOffset.ofHours(2))
        val name = DateHelper.getSelfieFileNameByDate(date, "procedure")
        assertEquals(date.toLocalDateTime(), DateHelper.getDateBySelfieFileName(name))
    }

    @Test
    fun checksumTriplesEveryOtherDigitFromTheRight() {
        // padded to 17 places the last digit is tripled: 4 + 0*3 + 0 + 6*3 = 22 -> next ten 30 -> checksum 8
        assertTrue(Validators.validateCheckSum("4006", 8))
        assertFalse(Validators.validateCheckSum("4006", 2))
    }
}
