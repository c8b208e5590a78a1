/*
 * Hosts the main Compose screen under the user's stored theme. It routes the screen's callbacks to
 * navigation, measurement launch and sign-out. It also keeps the step-counter background worker in
 * line with the stored tracking setting. On create, the worker is started or stopped from the
 * repository flag; on each resume, a revoked activity-recognition permission turns tracking off. A
 * measurement opened after a connection reports back through a result launcher, which starts a new
 * measurement only on the retry code.
 */
package com.welvovia.claire.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.welvovia.claire.ClaireApplication
import com.welvovia.claire.core.android.extensions.selfieUploadDir
import com.welvovia.claire.core.android.stepcounter.ActivityRecognitionPermission
import com.welvovia.claire.core.android.stepcounter.StepCounterTracking
import com.welvovia.claire.core.android.stepcounter.StepCounterWork
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.core.views.theme.LocalThemeColor
import com.welvovia.claire.core.views.theme.SkinlyTheme
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.feature.main.MainScreen
import com.welvovia.claire.feature.main.MainScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var authenticator: Authenticator
    @Inject lateinit var pushPreferences: PushPreferences
    @Inject lateinit var stepSettingsRepository: StepSettingsRepository
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var userRepository: UserRepository

    internal val mainScreenViewModel: MainScreenViewModel by viewModels()

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. Result codes other than RESULT_RETRY are only logged.
     */
    private val measurementResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        Log.d("TEST", "ActivityResult: $result")
        if (result.resultCode == MeasurementActivity.RESULT_RETRY) mainScreenViewModel.startMeasurement()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val theme = userPreferences.theme
            CompositionLocalProvider(LocalThemeColor provides theme) {
                SkinlyTheme {
                    MainScreen(
                        mainScreenViewModel,
                        ::signOut,
                        ::navigateToFirmwareUpdate,
                        ::navigateToWiFiSetup,
                        ::navigateToSkinlyFor2,
                        ::onConnectionMade
                    )
                }
            }
        }
        // Runs on every creation, including recreation after a configuration change, so the worker
        // always follows the stored flag.
        if (stepSettingsRepository.isTrackingEnabled()) {
            StepCounterTracking.startWorker(ClaireApplication.context)
        } else {
            StepCounterTracking.stopWorker(ClaireApplication.context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because the permission can be revoked in system settings while
        // this activity is in the background.
        checkActivityRecognitionPermission()
    }

    private fun checkActivityRecognitionPermission() {
        val result = ActivityRecognitionPermission.hasChanged(this, stepSettingsRepository)
        if (result is ActivityRecognitionPermission.ChangedResult.Change) {
            // Only a revocation acts here; a newly granted permission leaves the tracking setting
            // unchanged.
            if (!result.newValue) {
                lifecycleScope.launch {
                    stepSettingsRepository.setEnabled(false)
                    StepCounterTracking.stopWorker(this@MainActivity)
                }
            }
        }
    }

    internal fun onConnectionMade() {
        val intent = Intent(this, MeasurementActivity::class.java)
        measurementResultLauncher.launch(intent)
    }

    internal fun signOut() {
        // The order matters: the push token is read and unregistered before the shared preferences
        // are cleared, and signing out of the authenticator comes last, just before onboarding
        // opens.
        lifecycleScope.launch {
            StepCounterWork.cancel(this@MainActivity)
            if (userRepository.shouldUnregisterForPush()) {
                pushPreferences.pushToken?.let {
                    userRepository.handleUnregisterForPush(it)
                }
            }
            ClaireApplication.getInstance().clearSharedPreferences()
            // listFiles returns null when the directory is missing or is not a directory, so
            // nothing is deleted then. Failed deletions are ignored.
            selfieUploadDir(this@MainActivity).listFiles()?.forEach { file ->
                file.delete()
            }
            authenticator.signOut()
            val intent = OnboardingActivity.newIntent(this@MainActivity)
            // Starting a new task and clearing the old one removes this activity and its back
            // stack, so Back cannot return to the signed-in screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    internal fun navigateToFirmwareUpdate() {
        startActivity(FirmwareUpdateActivity.newIntent(this))
    }

    internal fun navigateToWiFiSetup() {
        startActivity(SetupWifiActivity.newIntent(this))
    }

    internal fun navigateToSkinlyFor2() {
        val intent = OnboardingActivity.newIntent(this)
        // Opens the same onboarding as sign-out, marked for a guest user, but keeps the task, so
        // Back returns here.
        intent.putExtra("isOnboardingForGuestUser", true)
        startActivity(intent)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }
}
