package com.welvovia.claire.feature.measurement

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.android.EventViewModel
import com.welvovia.claire.core.android.SingleLiveEvent
import com.welvovia.claire.core.auth.TrackingType
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.daysy.DaysyRepository
import com.welvovia.claire.data.dermatitis.DermatitisRepository
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient
import com.welvovia.claire.data.device.wificonnectivity.ConnectionClosedException
import com.welvovia.claire.data.device.wificonnectivity.DeviceShutDownException
import com.welvovia.claire.data.device.wificonnectivity.FlexibleAreas
import com.welvovia.claire.data.device.wificonnectivity.ShutdownReason
import com.welvovia.claire.data.device.wificonnectivity.TimeoutException
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.measurements.MeasurementFlow
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.shaving.ShavingRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.study.StudyConfiguration
import com.welvovia.claire.data.study.steps
import com.welvovia.claire.data.study.StudyRepository
import com.welvovia.claire.feature.measurement.models.MeasurementFailureType
import com.welvovia.claire.feature.measurement.selfieinfo.SelfieInfoViewState

import java.time.OffsetDateTime

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MeasuringViewModel @Inject constructor(
    analytics: Analytics,
    analyticsSessionPreferences: AnalyticsSessionPreferences,
    private val claireClient: ClaireClient,
    private val allergyRepository: AllergyRepository,
    private val daysyRepository: DaysyRepository,
    private val dermatitisRepository: DermatitisRepository,
    private val locationRepository: LocationRepository,
    private val measurementRepository: MeasurementRepository,
    private val moodRepository: MoodRepository,
    private val nutritionRepository: NutritionRepository,
    private val ovulationRepository: OvulationRepository,
    private val productUsageRepository: ProductUsageRepository,
    private val shavingRepository: ShavingRepository,
    private val sleepRepository: SleepRepository,
    private val studyRepository: StudyRepository,
    private val measurementPreferences: MeasurementPreferences,
    private val ovulationPreferences: OvulationPreferences,
) : EventViewModel<MeasuringEvent>() {

    companion object {
        val TAG: String = MeasuringViewModel::class.java.simpleName
    }

    val image = MutableLiveData<Bitmap>()
    val measuringState = MutableLiveData(MeasuringState.IDLE)
    val finishedCurrentArea = SingleLiveEvent<MeasurementFlow>()
    val hasCompletedMeasurement = MutableLiveData(false)
    val errorState = SingleLiveEvent<Exception>()

    val measurementSteps = MutableLiveData<List<StepDefinitionUI>?>(null)
    val currentStepInfo = MutableLiveData<StepInfo?>(null)
    val progress = MutableLiveData<Progress?>(null)

    var isMeasurementCompleted: Boolean = false
        private set

    var batteryLevel: BatteryLevel? = null
    private var procedureId: String? = null
    private var currentStepIndex: Int = 0
    private var didCloseConnection: Boolean = false
    private lateinit var studyConfiguration: StudyConfiguration
    private var finishAreaJob: CoroutineContext? = null
    private var selfieImageFileName: String? = null
    val requiresSelfie: Boolean
        get() = studyConfiguration.selfieRequired
    var finishedSelfie: Boolean = false

    private val timeOfMeasurement = OffsetDateTime.now()
    private var analyticsSession = MeasurementSession(
        analytics,
        analyticsSessionPreferences,
    )
    var isEveningMeasurement = DateHelper.isEveningMeasurement(timeOfMeasurement)
        private set
    lateinit var completionNavigationTargets: List<MeasurementNavigationTarget>

    // State of the Compose measurement screens, fed from the LiveData above.
    val measuringViewState = MutableStateFlow(
        MeasuringViewState(showRoutineInstructions = measurementPreferences.measurementFlow.requiresMeasurementInstructions())
    )
    val measurementCompletedViewState = MutableStateFlow(MeasurementCompletedViewState())
    val selfieInfoViewState = MutableStateFlow(SelfieInfoViewState(measurementPreferences.completedFirstMeasurement))

    init {
        initMeasurement()
        progress.observeForever { p -> measuringViewState.update { it.copy(currentStep = p?.currentStep ?: 0, numberOfSteps = p?.totalSteps ?: 0) } }
        currentStepInfo.observeForever { info -> info?.let { measuringViewState.update { it.copy(areaId = info.areaId) } } }
        image.observeForever { bitmap -> measuringViewState.update { it.copy(deviceImage = bitmap) } }
        measuringState.observeForever { state ->
            measuringViewState.update { it.copy(measuringState = com.welvovia.claire.feature.measurement.models.MeasuringState.valueOf(state.name)) }
        }
        errorState.observeForever { e -> sendEventSync(MeasuringEvent.Error(failureTypeOf(e))) }
        hasCompletedMeasurement.observeForever { completed ->
            if (completed) {
                measurementCompletedViewState.value = MeasurementCompletedViewState(batteryLevel)
                sendEventSync(MeasuringEvent.Completed(completionNavigationTargets.mapNotNull { it.trackingType }, false))
            }
        }
    }

    private val MeasurementNavigationTarget.trackingType: TrackingType?
        get() = when (this) {
            MeasurementNavigationTarget.DEFAULT -> null
            MeasurementNavigationTarget.PRODUCT_USAGE_TRACKING -> TrackingType.PRODUCT_USAGE
            MeasurementNavigationTarget.CYCLE_TRACKING -> TrackingType.FEMALE_HEALTH
            MeasurementNavigationTarget.DAYSY_TRACKING -> TrackingType.DAYSY
            MeasurementNavigationTarget.NUTRITION_TRACKING -> TrackingType.NUTRITION
            MeasurementNavigationTarget.SLEEP_TRACKING -> TrackingType.SLEEP
            MeasurementNavigationTarget.ALLERGY_TRACKING -> TrackingType.ALLERGY
            MeasurementNavigationTarget.MOOD_TRACKING -> TrackingType.MOOD
            MeasurementNavigationTarget.DERMATITIS_TRACKING -> TrackingType.DERMATITIS
            MeasurementNavigationTarget.SHAVING_TRACKING -> TrackingType.SHAVING
        }

    // The same mapping as MeasurementActivity's error observer.
    private fun failureTypeOf(error: Exception?): MeasurementFailureType = when (error) {
        is TimeoutException -> MeasurementFailureType.TIMEOUT
        is SocketTimeoutException -> MeasurementFailureType.CONNECTION_TIMEOUT
        is ConnectionClosedException, is IOException -> MeasurementFailureType.PROTOCOL_ERROR
        is DeviceShutDownException -> when (error.reason) {
            ShutdownReason.LowBattery -> MeasurementFailureType.DEVICE_SWITCHED_OFF_LOW_BATTERY
            ShutdownReason.UserAction -> MeasurementFailureType.DEVICE_SWITCHED_OFF_USER_ACTION
        }
        else -> MeasurementFailureType.OTHER
    }

    fun onDismissInstruction() {
        measuringViewState.update { it.copy(showRoutineInstructions = false) }
    }

    fun onCloseClicked() {
        didCloseConnection = true
        claireClient.close()
        analyticsSession.tryCancel(reason = MeasurementCancellationReason.USER_CANCEL)
        sendEventSync(MeasuringEvent.Dismiss)
    }

    fun onPause() {
        if (measuringState.value == MeasuringState.MEASURING && !isMeasurementCompleted) {
            cancelMeasurement(MeasurementCancellationReason.APP_TO_BACKGROUND)
        }
    }

    private fun updateProgress() {
        progress.postValue(
            if (studyConfiguration.selfieRequired) {
                Progress(
                    currentStep = currentStepIndex + 1 + if (finishedSelfie) {
                        1
                    } else {
                        0
                    },
                    totalSteps = studyConfiguration.steps + 1
                )
            } else {
                Progress(
                    currentStep = currentStepIndex + 1,
                    totalSteps = studyConfiguration.steps,
                )
            }
        )
    }

    private fun loadNextArea() {
        currentStepIndex++

        // load next step
        studyConfiguration.studyMeasurementScheme.steps.first { step -> step.index == currentStepIndex }
            .apply {
                currentStepInfo.postValue(
                    StepInfo(
                        areaId = area.id,
                        measurementIndex = currentStepIndex,
                        totalMeasurements = studyConfiguration.steps,
                    )
                )

                updateProgress()

                finishedCurrentArea.postValue(measurementPreferences.measurementFlow)
            }
    }

    private fun initMeasurement() = viewModelScope.launch {
        studyConfiguration = studyRepository.getStudyConfiguration()
            ?: throw Exception("Could not get studyconfig!")
        if (claireClient.deviceSupportsFlexibleAreas) {
            try {
                val currentFlexibleAreas = claireClient.getFlexibleAreas()
                val targetFlexibleAreas = FlexibleAreas(
                    studyConfiguration.studyMeasurementScheme.steps.size,
                    studyConfiguration.studyMeasurementScheme.sortedStepsByIndex()
                        .map { step -> step.area.id }
                )
                if (currentFlexibleAreas != targetFlexibleAreas) {
                    claireClient.setFlexibleAreas(targetFlexibleAreas)
                }
            } catch (e: Exception) {
                Log.error(e)
                errorState.postValue(e)
            }
        }

        studyConfiguration.studyMeasurementScheme.steps.first { step -> step.index == 0 }.let {
            val areaIdentifier = it.area.id

            measurementSteps.value = studyConfiguration.studyMeasurementScheme.steps
                .sortedBy { it.index }
                .map { StepDefinitionUI.Area(it.area.id) }
                .toMutableList<StepDefinitionUI>()
                .apply {
                    if (studyConfiguration.selfieRequired) {
                        add(0, StepDefinitionUI.Selfie)
                    }
                }

            currentStepInfo.value = StepInfo(
                areaId = areaIdentifier,
                measurementIndex = 0,
                totalMeasurements = studyConfiguration.steps
            )

            updateProgress()

            completionNavigationTargets = getNavigationCompletionTargets()
        }
    }

    private fun getNavigationCompletionTargets(): List<MeasurementNavigationTarget> {
        fun OffsetDateTime?.isLocaleDateBeforeToday(): Boolean =
            this?.toLocalDate()?.isBefore(
                DateHelper.getStartOfMeasuringDay().toLocalDate()
            ) != false

        val modules = mutableListOf<MeasurementNavigationTarget>()

        // Product usage tracking
        if (productUsageRepository.isTrackingEnabled() &&
            productUsageRepository.isPartOfMeasurement &&
            productUsageRepository.isFeatureUnlocked() &&
            (isEveningMeasurement || !studyConfiguration.measurementEvening) &&
            productUsageRepository.dateLastEnteredData
                .isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.PRODUCT_USAGE_TRACKING)
        }

        // Ovulation/Cycle Tracking
        if (ovulationRepository.isTrackingEnabled() &&
            ovulationPreferences.isCycleTrackingPartOfMeasurement &&
            ovulationRepository.isFeatureUnlocked() &&
            ovulationPreferences.hasCompletedSettings &&
            ovulationPreferences.dateLastEnteredCycleData.isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.CYCLE_TRACKING)
        }

        // Daysy Tracking
        if (daysyRepository.isTrackingEnabled() &&
            daysyRepository.isPartOfMeasurement &&
            daysyRepository.isFeatureUnlocked() &&
            daysyRepository.dateLastEnteredData.isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.DAYSY_TRACKING)
        }

        // Nutrition Tracking
        if (nutritionRepository.isTrackingEnabled() &&
            nutritionRepository.isPartOfMeasurement &&
            nutritionRepository.isFeatureUnlocked() &&
            (isEveningMeasurement || !studyConfiguration.measurementEvening) &&
            nutritionRepository.dateLastEnteredData.isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.NUTRITION_TRACKING)
        }

        // Sleep Tracking
        if (sleepRepository.isTrackingEnabled() &&
            sleepRepository.isPartOfMeasurement &&
            sleepRepository.isFeatureUnlocked() &&
            !isEveningMeasurement &&
            sleepRepository.dateLastEnteredData.isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.SLEEP_TRACKING)
        }

        // Allergy Tracking
        if (allergyRepository.isTrackingEnabled() &&
            allergyRepository.isPartOfMeasurement &&
            allergyRepository.isFeatureUnlocked() &&
            isEveningMeasurement &&
            allergyRepository.dateLastEnteredData.isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.ALLERGY_TRACKING)
        }

        // Mood Tracking
        if (moodRepository.isTrackingEnabled() &&
            moodRepository.isPartOfMeasurement &&
            moodRepository.isFeatureUnlocked() &&
            isEveningMeasurement &&
            moodRepository.dateLastEnteredData.isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.MOOD_TRACKING)
        }

        // Dermatitis Tracking
        if (dermatitisRepository.isTrackingEnabled() &&
            dermatitisRepository.isPartOfMeasurement() &&
            dermatitisRepository.isFeatureUnlocked() &&
            !isEveningMeasurement &&
            dermatitisRepository.dateLastEnteredData.isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.DERMATITIS_TRACKING)
        }

        // Shaving Tracking
        if (shavingRepository.isTrackingEnabled() &&
            shavingRepository.isPartOfMeasurement &&
            shavingRepository.isFeatureUnlocked() &&
            shavingRepository.dateLastEnteredData.isLocaleDateBeforeToday()
        ) {
            modules.add(MeasurementNavigationTarget.SHAVING_TRACKING)
        }

        return modules.takeIf { it.any() }
            ?: listOf(MeasurementNavigationTarget.DEFAULT)
    }

    fun onSelfieSkipped() {
        finishedSelfie = true
        updateProgress()
    }

    fun finishSelfie(imagePath: String) {
        selfieImageFileName = imagePath
        finishedSelfie = true
        updateProgress()
    }

    fun startMeasurement(activity: Activity) = viewModelScope.launch {
        analyticsSession.start()

        measuringState.postValue(MeasuringState.IDLE)

        try {
            batteryLevel = claireClient.startLivePreview(
                ::onImage,
                { procedureId -> onProcedureId(activity, procedureId) },
                ::onAreaStart,
            ) { areaIdentifier ->
                onAreaDone(areaIdentifier)
            }

            if (procedureId == null) {
                Log.error("Device didn't return procedure Id", tag = "MeasuringViewModel")
            }

            claireClient.close()

            analyticsSession.finish()

            measurementPreferences.completedFirstMeasurement = true
        } catch (e: DeviceShutDownException) {
            Log.error("DeviceShutDownException: ${e.reason}", e, TAG)
            analyticsSession.failDeviceShutDown(reason = e.reason)
            errorState.postValue(e)
        } catch (e: TimeoutException) {
            Log.error("TimeoutException: ${e.message}", e, TAG)
            analyticsSession.failUserTimeout()
            errorState.postValue(e)
        } catch (e: SocketTimeoutException) {
            Log.error("SocketTimeoutException: ${e.message}", e, TAG)
            analyticsSession.failConnectionTimeout()
            errorState.postValue(e)
        } catch (e: ConnectionClosedException) {
            if (!didCloseConnection) {
                Log.error("ConnectionClosedException", e, TAG)
                analyticsSession.failConnectionTimeout()
                errorState.postValue(e)
            }
        } catch (e: IOException) {
            Log.error("IOException: ${e.message}", e)
            analyticsSession.failDeviceCommunication(errorMessage = "IOException: ${e.message}")
            errorState.postValue(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            analyticsSession.fail()
            Log.error(e)
            errorState.postValue(e)
        }
    }

    private fun onImage(bs: ByteArray) {
        val bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.size)
        image.postValue(bitmap)
    }

    private fun onProcedureId(activity: Activity, procedureId: String) {
        this.procedureId = procedureId

        analyticsSession.procedureId = procedureId

        storeSelfieAndUpload(activity)

        locationRepository.fetchLocation(procedureId)
    }

    private fun storeSelfieAndUpload(activity: Activity) {
        val imageFileName = selfieImageFileName ?: return

        viewModelScope.launch {
            val measurementRepository = measurementRepository
            measurementRepository.storeSelfie(activity, imageFileName, procedureId)
            measurementRepository.handleUploadSelfieImages(activity)
        }
    }

    private fun onAreaStart() {
        finishAreaJob?.cancel()
        measuringState.postValue(MeasuringState.MEASURING)
    }

    private fun onAreaDone(areaIdentifier: Byte?) {
        measuringState.postValue(MeasuringState.STOPPED)
    }

    fun determineNextMeasurementStep() {
        val currentStepIndex = currentStepIndex
        val maxStepIndex = studyConfiguration.studyMeasurementScheme
            .steps
            .maxOf { step -> step.index }

        isMeasurementCompleted = currentStepIndex == maxStepIndex

        measuringState.postValue(MeasuringState.IDLE)

        if (isMeasurementCompleted) {
            hasCompletedMeasurement.postValue(true)
        } else {
            loadNextArea()
        }
    }

    fun cancelMeasurement(reason: MeasurementCancellationReason) {
        didCloseConnection = true

        viewModelScope.apply {
            coroutineContext.cancelChildren()
            claireClient.close()
        }

        analyticsSession.tryCancel(reason = reason)
    }
}
