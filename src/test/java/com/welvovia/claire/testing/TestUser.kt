package com.welvovia.claire.testing

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.auth.LoginUser
import com.welvovia.claire.core.utils.models.BeardAge
import com.welvovia.claire.core.utils.models.BeardStyle
import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.HairColor
import com.welvovia.claire.core.utils.models.ShaveFrequency
import com.welvovia.claire.data.user.RegisterUser
import com.welvovia.claire.feature.onboarding.signin.LoginResult
import com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel
import java.net.URL
import java.time.OffsetDateTime
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A returning participant: signed up through the app's repositories (study 4711, or the open programme
 * 73737373, without a volunteer code, profile answered), e-mail confirmed through the stand-in's mail link, signed out, then signed in
 * through SignInProcessViewModel in OnboardingActivity, with the onboarding flags as the onboarding
 * registrations leave them. LaunchActivity then routes to MainActivity. Returns the e-mail.
 */
object TestUser {
    const val PASSWORD = "Secret-123"
    private val count = AtomicInteger()

    /** Kept so that the app's current activity, which the account manager calls need, stays alive after sign-in. */
    private var lastActivity: Any? = null

    fun signedIn(studyNumber: String = "4711"): String {
        val backend = StandIns.backend
        val app = ClaireApplication.getInstance()
        TestNetwork.connectWifi(app)
        val email = "user${System.nanoTime()}-${count.incrementAndGet()}@example.org"
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup()
        await {
            app.userRepository.createAccount(email, PASSWORD, "Test", "User", Country.GERMANY)
            app.authenticator.signIn(email, PASSWORD)
            app.userRepository.appendAccount(studyNumber, "", "en")
            app.userRepository.updateAccount(RegisterUser(accountRegistrationDate = OffsetDateTime.now(),
                hairColor = HairColor.NOT_APPLICABLE, beardStyle = BeardStyle.NOT_APPLICABLE,
                beardAge = BeardAge.NOT_APPLICABLE, shaveFrequency = ShaveFrequency.NOT_APPLICABLE, surname = "User",
                street = "", houseNumber = "", streetAddition = "", zipCode = "", city = "",
                mobilePhone = "", firstName = "Test", emailAddress = email, password = PASSWORD, volunteerNumber = "", studyNumber = studyNumber, consentLang = "en"))
            val mails = URL(backend.url() + "stub/mails?email=$email").readText()
            val token = Regex("\"token\"\\s*:\\s*\"(\\w+)\"").find(mails)!!.groupValues[1]
            URL(backend.url() + "stub/verify?token=$token").readText()
            app.authenticator.signOut()
        }
        val viewModel = ViewModelProvider(onboarding.get())[SignInProcessViewModel::class.java]
        viewModel.loginUser(LoginUser(email, PASSWORD), null)
        waitFor { viewModel.loginResult.value != null }
        check(viewModel.loginResult.value is LoginResult.Success) { "sign-in failed: ${viewModel.loginResult.value}" }
        app.userPreferences.userCompletedRegisterForGpsTracking = true
        app.userPreferences.userCompletedRegisterForStepTracking = true
        app.userPreferences.userCompletedStepTrackingGoal = true
        app.pushPreferences.userCompletedRegisterForPush = true
        onboarding.pause().stop()
        lastActivity = onboarding.get()
        return email
    }

    /** Runs [block] off the main thread while the main looper keeps serving the account manager ([eachRound] between idles). */
    fun <T> await(seconds: Int = 20, eachRound: () -> Unit = {}, block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.IO).async { block() }
        waitFor(seconds, eachRound) { result.isCompleted }
        return runBlocking { result.await() }
    }

    fun waitFor(seconds: Int = 10, eachRound: () -> Unit = {}, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!condition() && System.currentTimeMillis() < end) {
            eachRound()
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        check(condition()) { "condition not met within $seconds s" }
    }

    /** Runs [block], then checks that no thread ended with an exception meanwhile or in the second after: on a phone that ends the app's process. */
    fun noThreadDies(block: () -> Unit) {
        val uncaught = mutableListOf<Throwable>()
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        try {
            block()
            // a request's OkHttp thread ends its work just after handing the failure back
            val end = System.currentTimeMillis() + 1000
            while (synchronized(uncaught) { uncaught.isEmpty() } && System.currentTimeMillis() < end) Thread.sleep(20)
            check(synchronized(uncaught) { uncaught.isEmpty() }) { "a thread died: $uncaught" }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }
}
