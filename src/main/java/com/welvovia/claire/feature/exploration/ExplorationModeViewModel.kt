/*
 * Runs a live exploration session with the device and exposes its state to the screen.
 * startExplorationMode launches a coroutine that asks ClaireClient to stream, passing three
 * callbacks that feed frames, device-button snapshots and the end of the UV sweep back into state.
 * Most changes are written twice, once into the LiveData fields and once into viewState, so both
 * kinds of observer stay in step. Failures go to errorState and, as user-facing text, to
 * errorMessage. stopExplorationMode ends the session and sets didCloseConnection first, so the
 * closure it causes is not reported.
 */
package com.welvovia.claire.feature.exploration

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.views.UiText
import com.welvovia.claire.core.views.extensions.getErrorMessage
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.data.device.models.LightMode
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectionClosedException
import com.welvovia.claire.data.device.wificonnectivity.DeviceShutDownException
import com.welvovia.claire.data.device.wificonnectivity.TimeoutException
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ExplorationModeViewModel @Inject constructor(
    analytics: Analytics,
    private val claireClient: ClaireClient,
    private val userPreferences: UserPreferences
) : EventViewModel<ExplorationModeEvent>() {

    enum class InfoState {
        NONE,
        HIGH_ENERGY,
        SNAPSHOT
    }

    /**
     * Set only by stopExplorationMode and never reset, so once it is set, every later
     * ConnectionClosedException is ignored.
     */
    private var didCloseConnection = false

    /**
     * Keeps the value returned by the last successful start; a failed start leaves the previous
     * value unchanged.
     */
    var batteryLevel: BatteryLevel? = null
    val snapshot = MutableLiveData<Bitmap>()
    val image = MutableLiveData<Bitmap>()
    val infoState = MutableLiveData(InfoState.NONE)
    val snapShotMade = SingleLiveEvent<Unit>()
    val errorState = SingleLiveEvent<Exception>()
    val shouldShowIntroduction = MutableLiveData(false)
    val lightMode = MutableLiveData(LightMode.WHITE)
    val lightingButtonsAvailable = MutableLiveData(true)

    /**
     * The same state for ExplorationModeScreen, kept in step with the LiveData above, and its error
     * messages.
     */
    private val _viewState = MutableStateFlow(ExplorationModeViewState())
    val viewState: StateFlow<ExplorationModeViewState> = _viewState.asStateFlow()
    /**
     * trySend never suspends, so the catch blocks can report errors without blocking; each message
     * reaches a single collector of errorMessage.
     */
    private val _errorMessage = Channel<UiText>(Channel.BUFFERED)
    val errorMessage = _errorMessage.receiveAsFlow()

    /**
     * Holds the most recently launched session, which stopExplorationMode cancels.
     */
    private var explorationJob: Job? = null

    init {
        // The session starts in white light as soon as the view model is created.
        startExplorationMode(LightMode.WHITE)

        analytics.trackEvent(AnalyticsEvent.LandingPage.ExplorerModeStarted)
    }

    fun setLightMode(lightMode: LightMode) {
        // Picking the mode already shown does nothing. For example, WHITE while WHITE is active
        // causes no restart.
        if (this.lightMode.value != lightMode) {
            startExplorationMode(lightMode)
        }
    }

    fun onInfoConfirmationButtonClicked() {
        infoState.value = InfoState.NONE
        // Always restarts in white, whatever mode ran before.
        startExplorationMode(LightMode.WHITE)
    }

    /**
     * The stored flag is read once and then cleared, so the introduction appears only on the first
     * call; later calls report false.
     */
    fun shouldShowIntroduction() {
        shouldShowIntroduction.value = userPreferences.shouldShowExplorationIntroduction
        _viewState.update { it.copy(showIntroduction = userPreferences.shouldShowExplorationIntroduction) }
        userPreferences.shouldShowExplorationIntroduction = false
    }

    private fun startExplorationMode(lightMode: LightMode) { explorationJob = viewModelScope.launch {
        this@ExplorationModeViewModel.lightMode.value = lightMode
        // Lighting buttons stay disabled until updateImage receives a frame from the new session.
        lightingButtonsAvailable.value = false
        _viewState.update { it.copy(lightMode = lightMode, isLightingButtonsAvailable = false) }
        try {
            // The callbacks write through postValue, which may be called from any thread.
            batteryLevel = claireClient.startExplorationMode(
                lightMode = lightMode,
                frameCallback = ::updateImage,
                snapshotCallback = ::onClaireDeviceButtonPressed,
                sweepingFinishedCallback = ::uvLightTurnedOff
            )
        } catch (e: DeviceShutDownException) {
            Log.debug("DeviceShutDownException: ${e.reason}", tag = "ExplorationMode")
            errorState.postValue(e).also { _errorMessage.trySend(e.getErrorMessage()) }
        } catch (e: TimeoutException) {
            Log.debug("TimeoutException: ${e.message}", tag = "ExplorationMode")
            errorState.postValue(e).also { _errorMessage.trySend(e.getErrorMessage()) }
        } catch (e: SocketTimeoutException) {
            Log.debug("SocketTimeoutException: ${e.message}", tag = "ExplorationMode")
            errorState.postValue(e).also { _errorMessage.trySend(e.getErrorMessage()) }
        } catch (e: ConnectionClosedException) {
            // A closure caused by stopExplorationMode is expected and not reported
            if (!didCloseConnection) {
                Log.debug("ConnectionClosedException", tag = "ExplorationMode")
                errorState.postValue(e).also { _errorMessage.trySend(e.getErrorMessage()) }
            }
        } catch (e: IOException) {
            Log.debug("IOException: ${e.message}", tag = "ExplorationMode")
            errorState.postValue(e).also { _errorMessage.trySend(e.getErrorMessage()) }
        } catch (e: CancellationException) {
            // Rethrowing lets a cancel from stopExplorationMode end the coroutine instead of being
            // reported as an error.
            throw e
        } catch (e: Exception) {
            Log.error("Failed to start exploration mode", throwable = e)
            errorState.postValue(e).also { _errorMessage.trySend(e.getErrorMessage()) }
        }
    } }

    private fun updateImage(imageBytes: ByteArray) {
        lightingButtonsAvailable.postValue(true)
        // decodeByteArray returns null for bytes it cannot decode, and that null then reaches both
        // image and deviceImage.
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size).also { image.postValue(it) }
            .also { bitmap -> _viewState.update { it.copy(isLightingButtonsAvailable = true, deviceImage = bitmap) } }
    }

    private fun onClaireDeviceButtonPressed() {
        // Copies the last frame already in image; viewState takes its copy from deviceImage.
        snapshot.postValue(image.value)
        snapShotMade.postValue(Unit)
        _viewState.update { it.copy(snapshot = it.deviceImage, showSnapshot = true) }
    }

    private fun uvLightTurnedOff() {
        // Called when the sweep finishes; confirming the warning restarts the session in white.
        infoState.postValue(InfoState.HIGH_ENERGY)
        _viewState.update { it.copy(showHighEnergyWarning = true) }
    }

    fun stopExplorationMode() {
        // The flag must be set before close(), because closing the client raises the
        // ConnectionClosedException that this flag suppresses.
        didCloseConnection = true
        explorationJob?.cancel()
        claireClient.close()
        sendEventSync(ExplorationModeEvent.Dismiss)
    }

    fun onLightModeChanged(lightMode: LightMode) = setLightMode(lightMode)

    fun onDismissHighEnergyWarning() {
        // Hides the warning, then follows the same path as the info confirmation button.
        _viewState.update { it.copy(showHighEnergyWarning = false) }
        onInfoConfirmationButtonClicked()
    }

    fun onCloseSnapshot() {
        // Only hides the snapshot; the bitmap stays in viewState until the next device-button
        // press replaces it.
        _viewState.update { it.copy(showSnapshot = false) }
    }
}
