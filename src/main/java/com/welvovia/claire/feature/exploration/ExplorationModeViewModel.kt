package com.welvovia.claire.feature.exploration

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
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
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ExplorationModeViewModel @Inject constructor(
    analytics: Analytics,
    private val claireClient: ClaireClient,
    private val userPreferences: UserPreferences
) : ViewModel() {

    enum class InfoState {
        NONE,
        HIGH_ENERGY,
        SNAPSHOT
    }

    private var didCloseConnection = false

    var batteryLevel: BatteryLevel? = null
    val snapshot = MutableLiveData<Bitmap>()
    val image = MutableLiveData<Bitmap>()
    val infoState = MutableLiveData(InfoState.NONE)
    val snapShotMade = SingleLiveEvent<Unit>()
    val errorState = SingleLiveEvent<Exception>()
    val shouldShowIntroduction = MutableLiveData(false)
    val lightMode = MutableLiveData(LightMode.WHITE)
    val lightingButtonsAvailable = MutableLiveData(true)

    init {
        startExplorationMode(LightMode.WHITE)

        analytics.trackEvent(AnalyticsEvent.LandingPage.ExplorerModeStarted)
    }

    fun setLightMode(lightMode: LightMode) {
        // Selecting the current mode again does not restart the stream.
        if (this.lightMode.value != lightMode) {
            startExplorationMode(lightMode)
        }
    }

    fun onInfoConfirmationButtonClicked() {
        infoState.value = InfoState.NONE
        // After the info is confirmed, the stream restarts in white light.
        startExplorationMode(LightMode.WHITE)
    }

    fun shouldShowIntroduction() {
        shouldShowIntroduction.value = userPreferences.shouldShowExplorationIntroduction
        // Read, then clear, so the introduction is shown at most once.
        userPreferences.shouldShowExplorationIntroduction = false
    }

    private fun startExplorationMode(lightMode: LightMode) = viewModelScope.launch {
        this@ExplorationModeViewModel.lightMode.value = lightMode
        // Disabled while the mode starts; the first received frame enables the buttons again.
        lightingButtonsAvailable.value = false
        try {
            batteryLevel = claireClient.startExplorationMode(
                lightMode = lightMode,
                frameCallback = ::updateImage,
                snapshotCallback = ::onClaireDeviceButtonPressed,
                sweepingFinishedCallback = ::uvLightTurnedOff
            )
        } catch (e: DeviceShutDownException) {
            Log.debug("DeviceShutDownException: ${e.reason}", tag = "ExplorationMode")
            errorState.postValue(e)
        } catch (e: TimeoutException) {
            Log.debug("TimeoutException: ${e.message}", tag = "ExplorationMode")
            errorState.postValue(e)
        } catch (e: SocketTimeoutException) {
            Log.debug("SocketTimeoutException: ${e.message}", tag = "ExplorationMode")
            errorState.postValue(e)
        } catch (e: ConnectionClosedException) {
            // A closure caused by stopExplorationMode is expected and not reported
            if (!didCloseConnection) {
                Log.debug("ConnectionClosedException", tag = "ExplorationMode")
                errorState.postValue(e)
            }
        } catch (e: IOException) {
            Log.debug("IOException: ${e.message}", tag = "ExplorationMode")
            errorState.postValue(e)
        } catch (e: CancellationException) {
            // Cancellation from stopExplorationMode must propagate rather than be posted as an
            // error, so this catch has to stay above the generic Exception catch.
            throw e
        } catch (e: Exception) {
            Log.error("Failed to start exploration mode", throwable = e)
            errorState.postValue(e)
        }
    }

    /**
     * Device callbacks use postValue so they may be invoked from any thread.
     */
    private fun updateImage(imageBytes: ByteArray) {
        lightingButtonsAvailable.postValue(true)
        // decodeByteArray returns null for bytes it cannot decode, and that null is posted as
        // well.
        BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size).also { image.postValue(it) }
    }

    private fun onClaireDeviceButtonPressed() {
        // Takes the frame currently held by image as the snapshot.
        snapshot.postValue(image.value)
        snapShotMade.postValue(Unit)
    }

    /**
     * Invoked when sweeping finishes, which shows the high-energy info.
     */
    private fun uvLightTurnedOff() {
        infoState.postValue(InfoState.HIGH_ENERGY)
    }

    fun stopExplorationMode() {
        // Set before close() so the ConnectionClosedException that close() causes in the running
        // coroutine is not reported.
        didCloseConnection = true
        viewModelScope.coroutineContext.cancelChildren()
        claireClient.close()
    }
}
