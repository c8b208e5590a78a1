package com.welvovia.claire.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.welvovia.claire.BuildConfig
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.R
import com.welvovia.claire.activities.FitbitConnectionResultActivity
import com.welvovia.claire.di.AuthModule
import com.welvovia.claire.testing.StandIns
import com.welvovia.claire.testing.TestUser
import com.welvovia.claire.ui.fitbit.FitbitConnectionFailedFragment
import com.welvovia.claire.ui.fitbit.FitbitConnectionSucceededFragment
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FitbitConnectionTest {

    /** The browser's part: the stand-in's authorize page redirects to the app's redirect URI with a code. */
    private fun redirect(): Uri {
        val auth = AuthModule.fitbitAuthModel
        val url = URL(StandIns.backend.url() + "oauth2/authorize?client_id=${auth.clientId}&response_type=code&redirect_uri=${auth.redirectUri}")
        // With redirects off, the response's Location header holds the app's redirect URI with the
        // code instead of being followed.
        val connection = (url.openConnection() as HttpURLConnection).apply { instanceFollowRedirects = false }
        return Uri.parse(connection.getHeaderField("Location"))
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    private fun open(data: Uri) = Robolectric.buildActivity(FitbitConnectionResultActivity::class.java,
        Intent(Intent.ACTION_VIEW, data)).setup().get()

    @Test
    fun theRedirectWithACodeRegistersTheFitbitAccount() {
        TestUser.signedIn()
        val activity = open(redirect())
        // The result fragment is added only after the code is exchanged asynchronously; single()
        // also asserts that exactly one was added.
        TestUser.waitFor { activity.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(activity.supportFragmentManager.fragments.single() is FitbitConnectionSucceededFragment)
        assertTrue(ClaireApplication.getInstance().userPreferences.isConnectedToFitbit)
    }

    @Test
    fun aRecreatedResultScreenKeepsItsResult() {
        TestUser.signedIn()
        val controller = Robolectric.buildActivity(FitbitConnectionResultActivity::class.java, Intent(Intent.ACTION_VIEW, redirect())).setup()
        TestUser.waitFor { controller.get().supportFragmentManager.fragments.isNotEmpty() }
        // recreate() rebuilds the activity from saved state, as on a configuration change.
        val rotated = controller.recreate().get()
        // the single-use code redeemed again would fail and stack the failure over the restored result
        runCatching { TestUser.waitFor(2) { rotated.supportFragmentManager.fragments.size > 1 } }
        assertTrue(rotated.supportFragmentManager.fragments.single() is FitbitConnectionSucceededFragment)
    }

    @Test
    fun leavingTheScreenWhileTheCodeIsRedeemedShowsTheResultOnReturn() {
        TestUser.signedIn()
        val controller = Robolectric.buildActivity(FitbitConnectionResultActivity::class.java, Intent(Intent.ACTION_VIEW, redirect())).setup()
        // State is saved and the activity stopped before the redemption finishes, as when the user
        // leaves the app.
        controller.pause().saveInstanceState(Bundle()).stop()
        TestUser.noThreadDies {
            TestUser.waitFor { ClaireApplication.getInstance().userPreferences.isConnectedToFitbit }
            // The activity resumes only after the connection flag shows the redemption is done, so
            // the result must be shown on return.
            controller.start().resume()
            TestUser.waitFor { controller.get().supportFragmentManager.fragments.isNotEmpty() }
        }
        assertTrue(controller.get().supportFragmentManager.fragments.single() is FitbitConnectionSucceededFragment)
    }

    @Test
    fun aRedirectWithoutAValidCodeShowsTheFailure() {
        TestUser.signedIn()
        // A redirect carrying an error and no code.
        val noCode = open(Uri.parse(AuthModule.fitbitAuthModel.redirectUri + "?error=access_denied"))
        TestUser.waitFor { noCode.supportFragmentManager.fragments.isNotEmpty() }
        val failed = noCode.supportFragmentManager.fragments.single()
        assertTrue(failed is FitbitConnectionFailedFragment)
        val buttons = listOf(R.id.actionButton, R.id.cardViewCancelButton).map { failed.requireView().findViewById<TextView>(it) }
        assertEquals(listOf(R.string.general_retry, R.string.general_cancel).map { noCode.getString(it) }, buttons.map { it.text.toString() })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), buttons.map { it.visibility })
        // On failure, the toolbar's back and dismiss buttons are hidden.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.toolbar_custom_backbutton, R.id.toolbar_dismiss_button).map { noCode.findViewById<View>(it).visibility })
        val used = redirect()
        // The first launch redeems the code; the second launch presents the same code again and is
        // expected to fail.
        open(used)
        val reused = open(used)
        TestUser.waitFor { reused.supportFragmentManager.fragments.isNotEmpty() }
        assertTrue(reused.supportFragmentManager.fragments.single() is FitbitConnectionFailedFragment)
    }
}
