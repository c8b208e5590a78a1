/*
 * Switches the default locale to German, launches the app, and waits until the localization
 * repository returns the German string for one key. The English fallback must hold that key's
 * English text at the same time. A second, forced update must then leave both in place. The old
 * locale is restored in finally, so later tests in the same process do not run in German.
 */
package com.welvovia.claire.app

import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.LaunchActivity
import com.welvovia.claire.testing.TestUser
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The server translations of the device language, fetched with ETags. */
@RunWith(RobolectricTestRunner::class)
class ServerTranslationsTest {
    private val app get() = ClaireApplication.getInstance()

    @Test
    fun serverTranslationsOfTheDeviceLanguageAreFetchedAndKeptOnNotModified() {
        TestUser.signedIn()
        val before = Locale.getDefault()
        // Set before the activity starts, so the first fetch asks for the German set.
        Locale.setDefault(Locale.GERMAN)
        try {
            Robolectric.buildActivity(LaunchActivity::class.java).setup()
            val repository = app.localizationRepository
            TestUser.waitFor { repository.getString("skin_classification_very_low", "") == "sehr niedrig" }
            // The fallback table is checked separately from getString, which answers in German.
            assertEquals("very low", repository.fallbackLanguageTranslations["skin_classification_very_low"])
            // the stored versions go out as ETags: the stand-in answers 304 and the translations stay
            TestUser.await { repository.updateServerTranslations(true) }
            // The same German text after the second fetch shows the stored translations were kept.
            assertEquals("sehr niedrig", repository.getString("skin_classification_very_low", ""))
            // Only checks that the fallback is not empty, not any particular entry.
            assertTrue(repository.fallbackLanguageTranslations.isNotEmpty())
        } finally {
            Locale.setDefault(before)
        }
    }
}
