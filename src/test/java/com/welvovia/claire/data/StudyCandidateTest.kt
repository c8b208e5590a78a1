/*
 * Checks invitation and volunteer codes, consents and candidate lookups through the
 * StudyRepository and CandidateRepository held by OnboardingActivity's SignUpSharedViewModel. The
 * injected helper reads those repositories out of the view model's private fields by type, so the
 * test uses the very instances the sign-up screens use. The test verifies one invitation code and
 * expects a 404 for another, and checks two code pairs. It accepts every consent of a study and
 * reads them back from the study configuration, then queries candidates by e-mail, including one
 * that does not exist.
 */
package com.welvovia.claire.data

import androidx.lifecycle.ViewModelProvider
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.utils.GenericResult
import com.welvovia.claire.data.candidate.CandidateRepository
import com.welvovia.claire.data.study.AcceptedConsent
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
import com.welvovia.claire.testing.TestUser
import java.time.OffsetDateTime
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException

/** Invitation/volunteer codes, consents and candidates through the repositories the sign-up view model is handed. */
@RunWith(RobolectricTestRunner::class)
class StudyCandidateTest {

    /**
     * Finds the receiver's one declared field whose type is exactly T and reads it by reflection.
     * single throws if the class declares no such field or more than one, and a field typed as a
     * subtype or supertype of T does not match.
     */
    private inline fun <reified T> Any.injected(): T =
        javaClass.declaredFields.single { it.type == T::class.java }.apply { isAccessible = true }.get(this) as T

    @Test
    fun studyCodesConsentsAndCandidates() {
        val email = TestUser.signedIn()
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // ViewModelProvider on the activity returns the activity-scoped instance, the one the
        // onboarding fragments share.
        val signUp = ViewModelProvider(activity)[SignUpSharedViewModel::class.java]
        val study = signUp.injected<StudyRepository>()
        val candidates = signUp.injected<CandidateRepository>()
        TestUser.await {
            assertTrue(study.verifyStudyNumber("4711"))
            try {
                study.verifyStudyNumber("9999"); fail()
            } catch (e: HttpException) {
                assertEquals(404, e.code()) // the invitation code screen's error
            }
            // The first code is the same in both checks, and only the second changes the answer,
            // so availability depends on the pair.
            assertTrue(study.isCombinationAvailable("4712", "200001"))
            assertFalse(study.isCombinationAvailable("4712", "100001"))

            val consents = study.getConsentsByStudyNumber("4711", "DE")
            assertEquals(2, consents.size)
            assertEquals(OffsetDateTime.of(2024, 1, 1, 0, 0, 0, 0, ZoneOffset.UTC), consents[0].createTimestamp)
            // The configuration is read once for its id and again after sending, so the set
            // compared below comes from that second read.
            val configured = study.updateStudyConfiguration()!!
            study.sendAcceptedConsents(configured.id, consents.map { AcceptedConsent(it.id, "de") })
            val accepted = study.updateStudyConfiguration()!!.acceptedConsents.map { it.consentId }
            assertEquals(consents.map { it.id }.toSet(), accepted.toSet())

            // Each cast to Success or Failure throws ClassCastException, failing the test, if the
            // repository returned the other case.
            val known = candidates.isCandidateEmailRegistered("candidate@example.org") as GenericResult.Success
            assertTrue(known.value.isCandidateApproved)
            assertFalse(known.value.isRegisteredByUser)
            val user = candidates.isCandidateEmailRegistered(email) as GenericResult.Success
            assertTrue(user.value.isRegisteredByUser && user.value.isEmailActivated)
            assertEquals("4711", (candidates.getCandidateByEmail("candidate@example.org") as GenericResult.Success).value.invitationCode)
            // A missing candidate comes back as a Failure wrapping the HttpException instead of
            // being thrown, unlike verifyStudyNumber above.
            val missing = candidates.getCandidateByEmail("nobody@example.org") as GenericResult.Failure
            assertEquals(404, (missing.throwable as HttpException).code())
        }
    }
}
