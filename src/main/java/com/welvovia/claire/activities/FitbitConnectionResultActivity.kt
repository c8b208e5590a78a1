/*
 * Handles the redirect that ends the Fitbit authorization. It reads the authorization code from a
 * query parameter of the incoming URI and exchanges it for a token. It then registers the account
 * with that token and refreshes the user's common info. Finally it adds a success or failure
 * fragment to the container. Each outcome adds exactly one fragment, and a recreated activity
 * reuses the fragment already there instead of running the exchange again.
 */
package com.welvovia.claire.activities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.welvovia.claire.R
import com.welvovia.claire.data.fitbit.FitbitRepository
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.di.AuthModule
import com.welvovia.claire.ui.fitbit.FitbitConnectionFailedFragment
import com.welvovia.claire.ui.fitbit.FitbitConnectionSucceededFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FitbitConnectionResultActivity : Hilt_FitbitConnectionResultActivity() {

    @Inject
    lateinit var fitbitRepository: FitbitRepository

    @Inject
    lateinit var userRepository: UserRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitbit_connection_result)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // A recreated activity keeps the result it shows: the code is single-use.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) != null) return

        // A launch without a data URI carries no code, so it fails straight away.
        if (intent.data == null) {
            showFailureScreen()
            return
        }

        // The elvis branch runs only when the code is null, because authorizationSuccess returns
        // Unit, which is non-null.
        authorizationCode(intent.data!!)?.let {
            authorizationSuccess(it)
        } ?: showFailureScreen()

    }

    private fun authorizationCode(responseUri: Uri): String? {
        // The parameter key is whatever responseType the auth model holds; getQueryParameter
        // returns null when the URI lacks it.
        return responseUri.getQueryParameter(AuthModule.fitbitAuthModel.responseType)
    }

    private fun authorizationSuccess(authCode: String) {
        lifecycleScope.launch {
            // Each step needs the one before it: the token response feeds registration. Any throw
            // from these steps lands in getOrElse and shows the failure screen.
            runCatching {
                val response = fitbitRepository.getOAuthToken(authCode)
                fitbitRepository.registerAccount(response)
                userRepository.getCommonInfo()
                // withStarted suspends until the activity is at least STARTED, so the fragment
                // commit waits while the activity sits in the background.
                withStarted { showSuccessScreen() }
            }.getOrElse {
                withStarted { showFailureScreen() }
            }
        }
    }

    private fun showSuccessScreen() {
        with(supportFragmentManager.beginTransaction()) {
            // add rather than replace is enough, since onCreate returns early once the container
            // holds a fragment.
            add(R.id.fragmentContainer, FitbitConnectionSucceededFragment())
            commit()
        }
    }

    private fun showFailureScreen() {
        with(supportFragmentManager.beginTransaction()) {
            add(R.id.fragmentContainer, FitbitConnectionFailedFragment())
            commit()
        }
    }

}
