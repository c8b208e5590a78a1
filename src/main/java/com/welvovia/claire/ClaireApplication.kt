/*
 * Sets up the process once at start-up, then sends pending user data to the backend whenever the
 * user returns to an activity. onCreate registers loggers, runs preference migrations, subscribes
 * this object to activity and process lifecycle callbacks, tags crash and performance reports, and
 * asks for a security provider update. It also marks leftover analytics sessions as failed and
 * wipes an old interstitial store. Each activity resume stores the activity in currentActivity
 * and, except on the login onboarding screen, runs handleBackgroundTasks. That method checks each
 * repository's should-send flag and launches the matching upload on applicationScope. Process
 * start and stop events emit foreground and background analytics, and process start also refreshes
 * server translations.
 */
package com.welvovia.claire

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.core.content.edit
import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import com.welvovia.claire.activities.OnboardingActivity
import com.welvovia.claire.core.analytics.Analytics
import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences
import com.welvovia.claire.core.android.PermissionPreferences
import com.welvovia.claire.core.auth.Authenticator
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.core.logging.Log
import com.welvovia.claire.core.preferences.Preferences
import com.welvovia.claire.core.push.PushPreferences
import com.welvovia.claire.data.achievements.AchievementRepository
import com.welvovia.claire.data.allergy.AllergyRepository
import com.welvovia.claire.data.device.DevicePreferences
import com.welvovia.claire.data.device.DeviceRepository
import com.welvovia.claire.data.device.analytics.CertificateUpdateSession
import com.welvovia.claire.data.device.analytics.DeviceDiscoverySession
import com.welvovia.claire.data.device.analytics.FirmwareUpdateSession
import com.welvovia.claire.data.interstitials.InterstitialRepository
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.location.LocationRepository
import com.welvovia.claire.data.measurements.MeasurementPreferences
import com.welvovia.claire.data.measurements.MeasurementRepository
import com.welvovia.claire.data.mood.MoodRepository
import com.welvovia.claire.data.nutrition.NutritionRepository
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.data.ovulation.OvulationRepository
import com.welvovia.claire.data.productusage.ProductUsageRepository
import com.welvovia.claire.data.sleep.SleepRepository
import com.welvovia.claire.data.steps.StepSettingsRepository
import com.welvovia.claire.data.steps.StepsHistoryRepository
import com.welvovia.claire.data.user.UserRepository
import com.welvovia.claire.data.util.UtilRepository
import com.welvovia.claire.feature.measurement.MeasurementSession
import com.welvovia.claire.feature.measurement.handleUploadSelfieImages
import com.welvovia.claire.feature.measurement.shouldUploadSelfies
import com.welvovia.claire.feature.wificonnect.WifiSetupSession
import com.welvovia.claire.logging.AndroidLogger
import com.welvovia.claire.logging.FirebaseLogger
import com.welvovia.claire.sharedpreferences.SharedPreferenceMigrations
import com.welvovia.claire.utilities.ProviderInstallerListener
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import dagger.hilt.android.HiltAndroidApp
import java.time.OffsetDateTime
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@HiltAndroidApp
class ClaireApplication : Hilt_ClaireApplication(), Application.ActivityLifecycleCallbacks, Configuration.Provider, LifecycleEventObserver {

	companion object {
		/**
		 * Assigned in the init block while the framework constructs the application, so
		 * getInstance and context work from that point; reading it earlier throws
		 * UninitializedPropertyAccessException.
		 */
		private lateinit var instance: ClaireApplication

		/**
		 * Resolves through getInstance on every read, so it carries the same precondition and
		 * always yields the application context, never an activity.
		 */
		val context: Context
			get() = getInstance().applicationContext

		fun getInstance(): ClaireApplication {
			return instance
		}
	}

	init {
		instance = this
	}

	// Injection components
	@Inject
	lateinit var workerFactory: HiltWorkerFactory
	/**
	 * The qualifier selects the Preferences binding named APP; this is the store handed to the
	 * migrations and cleared first in clearSharedPreferences.
	 */
	@Inject
	@Named("APP")
	lateinit var appPreferences: Preferences
	@Inject
	lateinit var userPreferences: UserPreferences
	@Inject
	lateinit var devicePreferences: DevicePreferences
	@Inject
	lateinit var permissionPreferences: PermissionPreferences
	@Inject
	lateinit var pushPreferences: PushPreferences
	@Inject
	lateinit var ovulationPreferences: OvulationPreferences
	@Inject
	lateinit var measurementPreferences: MeasurementPreferences
	@Inject
	lateinit var analyticsSessionPreferences: AnalyticsSessionPreferences

	@Inject
	lateinit var analytics: Analytics

	@Inject
	lateinit var authenticator: Authenticator

	@Inject
	lateinit var deviceRepository: DeviceRepository

	@Inject
	lateinit var localizationRepository: LocalizationRepository
	@Inject
	lateinit var measurementRepository: MeasurementRepository
	@Inject
	lateinit var moodRepository: MoodRepository
	@Inject
	lateinit var nutritionRepository: NutritionRepository
	@Inject
	lateinit var allergyRepository: AllergyRepository
	@Inject
	lateinit var stepSettingsRepository: StepSettingsRepository
	@Inject
	lateinit var stepsHistoryRepository: StepsHistoryRepository
	@Inject
	lateinit var locationRepository: LocationRepository
	@Inject
	lateinit var achievementRepository: AchievementRepository
	@Inject
	lateinit var interstitialRepository: InterstitialRepository
	@Inject
	lateinit var productUsageRepository: ProductUsageRepository
	@Inject
	lateinit var utilRepository: UtilRepository
	@Inject
	lateinit var userRepository: UserRepository
	@Inject
	lateinit var ovulationRepository: OvulationRepository
	@Inject
	lateinit var sleepRepository: SleepRepository

	// Backend version
	var backendVersion: String? = null
		/**
		 * Stays null until the first successful getVersion call; only handleUpdateBackendVersion
		 * writes it.
		 */
		private set
	/**
	 * Time of the last successful version fetch, compared against a one-hour threshold to throttle
	 * fetches.
	 */
	private var lastBackendVersionCheck: OffsetDateTime? = null

	// Currently active activity
	var currentActivity: WeakReference<Activity>? = null
		/**
		 * Held weakly so the application does not keep an activity alive. It is set on start and
		 * resume and never cleared on pause, stop or destroy, so get() can return an activity that
		 * has left the foreground until it is collected.
		 */
		private set

	// Job
	private val applicationJob = SupervisorJob()
	/**
	 * SupervisorJob keeps the scope alive when one launched upload fails, so later launches still
	 * run. Dispatchers.Main means each repository call starts on the main thread.
	 */
	private val applicationScope = CoroutineScope(Dispatchers.Main + applicationJob)

	val applicationName: String
		get() = context.applicationInfo.run {
			// A labelRes of 0 means the manifest label is a literal string, so nonLocalizedLabel
			// is used; otherwise the label is resolved from resources in the current locale.
			if (labelRes == 0) nonLocalizedLabel.toString() else context.getString(labelRes)
		}

	/**
	 * Builds a new Configuration on each read using Hilt's worker factory, so workers can receive
	 * injected dependencies; workerFactory must already be injected when WorkManager reads this.
	 */
	override val workManagerConfiguration: Configuration
		get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

	override fun onCreate() {
		// Hilt injects the fields above during super.onCreate, so every step below that touches an
		// injected field must stay after this call.
		super.onCreate()

		// Register logging instances
		registerLoggers()

		// Handle any shared preference migrations
		SharedPreferenceMigrations.migrateIfNeeded(appPreferences, pushPreferences)

		// Add the activity lifecycle callbacks
		registerActivityLifecycleCallbacks(this)

		// Add the process lifecycle callbacks
		ProcessLifecycleOwner.get().lifecycle.addObserver(this)

		// Update the crash report details
		if (BuildConfig.ENABLE_CRASHLYTICS) {
			// updateCrashReportDetails checks the same flag again itself.
			updateCrashReportDetails()
		}

		// Update the performance details
		updatePerformanceDetails()

		// Update the security provider
		updateSecurityProvider()

		// Handle any unfinished analytics sessions
		handleUnfinishedAnalyticsSessions()

		// Delete old legacy interstitial cache
		deleteOldInterstitialsCache()
	}

	override fun onTerminate() {
		super.onTerminate()
		// Android only calls onTerminate in emulated environments, so this cancellation is not a
		// dependable cleanup path on devices.
		applicationJob.cancel()
	}

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// No action required
	}

	override fun onActivityStarted(activity: Activity) {
		// Set here as well as in onActivityResumed, so the ProviderInstaller listener can find an
		// activity that is visible but not yet resumed.
		currentActivity = WeakReference(activity)
	}

	override fun onActivityResumed(activity: Activity) {
		currentActivity = WeakReference(activity)

		// Any activity other than OnboardingActivity, or an OnboardingActivity with any purpose
		// except Login, triggers the tasks. Resume fires on every activity switch, so each task
		// relies on its own should-flag or throttle.
		val onboardingActivity = activity as? OnboardingActivity
		if (onboardingActivity == null || onboardingActivity.purpose != OnboardingActivity.Purpose.Login) {
			// Handle pending background tasks
			handleBackgroundTasks()
		}
	}

	override fun onActivityPaused(activity: Activity) {
		// No action required
	}

	override fun onActivityStopped(activity: Activity) {
		// No action required
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
		// No action required
	}

	override fun onActivityDestroyed(activity: Activity) {
		// No action required
	}

	override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
		when (event) {
			// ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP
			// shortly after the last one stops, so moving between activities does not emit these
			// events.
			Lifecycle.Event.ON_START -> {
				analytics.trackEvent(AnalyticsEvent.App.ToForeground)
				// Handle localization update
				handleUpdateServerTranslations()
			}
			Lifecycle.Event.ON_STOP -> {
				analytics.trackEvent(AnalyticsEvent.App.ToBackground)
			}
			else -> {
				// No action required
			}
		}
	}

	private fun handleUnfinishedAnalyticsSessions() {
		// Mark every analytics session that is still stored as failed
		applicationScope.launch {
			FirmwareUpdateSession.getUnfinishedInstance(analytics, analyticsSessionPreferences)?.fail()
			CertificateUpdateSession.getUnfinishedInstance(analytics, analyticsSessionPreferences)?.fail()
			MeasurementSession.getUnfinishedInstance(analytics, analyticsSessionPreferences)?.fail()
			WifiSetupSession.getUnfinishedInstance(analytics, analyticsSessionPreferences)?.fail()
			DeviceDiscoverySession.getUnfinishedInstance(analytics, analyticsSessionPreferences)?.fail()
		}
	}

	private fun handleBackgroundTasks() {
		// Placed before the sign-in gate, so translations refresh even when signed out.
		if (localizationRepository.shouldUpdateServerTranslation()) {
			handleUpdateServerTranslations()
		}

		// Skip handling background tasks if signed out or profile is not completed
		if (!authenticator.isSignedIn() || userPreferences.isSkinlyAccountProfileCompleted != true) {
			return
		}

		// Update first measurement
		updateCompletedFirstMeasurement()

		// Check the backend version
		handleUpdateBackendVersion()

		// Handle unsent product usage
		if (productUsageRepository.shouldSend()) {
			handleSendProductUsage()
		}

		if (ovulationRepository.shouldSendFlowIntensities()) {
			handleSendFlowIntensities()
		}

		// Handle interstitial events and answers
		handleSendInterstitialData()

		// Handle unsent nutrition data
		if (nutritionRepository.shouldSend()) {
			handleSendNutrition()
		}

		if (sleepRepository.shouldSend()) {
			handleSendSleep()
		}

		if (allergyRepository.shouldSend()) {
			handleSendAllergy()
		}

		if (moodRepository.shouldSend()) {
			handleSendMood()
		}

		if (userRepository.shouldRegisterForPush()) {
			handleRegisterForPush()
		}

		if (measurementRepository.shouldUploadSelfies(this)) {
			handleUploadSelfieImages()
		}

		// Update the firmware version in the cloud
		updateFirmwareVersionToCloud()

		if (locationRepository.shouldSendGpsLocations()) {
			// Handle saved locations that haven't been sent yet
			handleSendGpsLocations()
		}

		if (achievementRepository.shouldSendAchievements()) {
			handleUnsentAchievements()
		}

		if (stepsHistoryRepository.shouldSendStepCounts()) {
			handleUnsentStepCounts()
		}
	}

	// Handle sending product usage
	private fun handleSendProductUsage() = applicationScope.launch {
		productUsageRepository.sendProductUsage()
	}

	// Handle sending flow intensities
	private fun handleSendFlowIntensities() = applicationScope.launch {
		ovulationRepository.sendFlowIntensities()
	}

	// Handle sending nutrition
	private fun handleSendNutrition() = applicationScope.launch {
		nutritionRepository.sendNutrition()
	}

	// Handle sending sleep
	private fun handleSendSleep() = applicationScope.launch {
		sleepRepository.sendSleepHistory()
	}

	// Handle sending allergy
	private fun handleSendAllergy() = applicationScope.launch {
		allergyRepository.sendAllergyHistory()
	}

	// Handle sending mood
	private fun handleSendMood() = applicationScope.launch {
		moodRepository.sendMoodHistory()
	}

	// Handle sending interstitial data to the backend
	private fun handleSendInterstitialData() {
		// Returns only when neither flag is set. Otherwise both sends run in order in one
		// coroutine, even if just one flag is true.
		if (!interstitialRepository.shouldSendEvents && !interstitialRepository.shouldSendAnswers) {
			return
		}

		applicationScope.launch {
			interstitialRepository.sendEvents()
			interstitialRepository.sendAnswers()
		}
	}

	// Handle sending unsent locations to the backend
	private fun handleSendGpsLocations() = applicationScope.launch {
		locationRepository.sendUserLocations()
	}

	// Handle sending unsent achievements to the backend
	private fun handleUnsentAchievements() = applicationScope.launch {
		achievementRepository.sendUnsentAchievements()
	}

	// Handle sending unsent step counts to the backend
	private fun handleUnsentStepCounts() = applicationScope.launch {
		stepsHistoryRepository.sendHistoricStepsCount()
	}

	// Handle registering for push
	private fun handleRegisterForPush() = applicationScope.launch {
		userRepository.handleRegisterForPush()
	}

	private fun handleUploadSelfieImages() = applicationScope.launch {
		measurementRepository.handleUploadSelfieImages(this@ClaireApplication)
	}

	// Handle server localization update
	private fun handleUpdateServerTranslations() = applicationScope.launch {
		localizationRepository.updateServerTranslations(false)
	}

	// Handle updating the backend version
	private fun handleUpdateBackendVersion() {
		// Example: at 10:30 the threshold is 9:30. A last check at 9:45 is after it, so nothing is
		// fetched; a check at 9:15 triggers a new fetch.
		val threshold = OffsetDateTime.now().minusHours(1)

		// The timestamp is written only after a response arrives, so resumes before the first
		// fetch completes can each launch another fetch.
		if (backendVersion == null || lastBackendVersionCheck == null || !lastBackendVersionCheck!!.isAfter(threshold)) {
			applicationScope.launch {
				try {
					val response = utilRepository.getVersion()
					backendVersion = response.version
					// Written only on success, so a failed fetch is retried on the next resume
					// that passes the gate.
					lastBackendVersionCheck = OffsetDateTime.now()
				} catch (e: Throwable) {
					Log.error("Failed to get version", e)
				}
			}
		}
	}

	// Update completed first measurement
	private fun updateCompletedFirstMeasurement() {
		// Once the preference is true nothing is launched. Errors are logged, so the next resume
		// tries again while the preference stays false.
		if (measurementPreferences.completedFirstMeasurement) {
			return
		}

		applicationScope.launch {
			try {
				measurementRepository.updateCompletedFirstMeasurement()
			} catch (e: Throwable) {
				Log.error("Failed to update completed first measurement", e)
			}
		}
	}

	// Update firmware version to the cloud
	private fun updateFirmwareVersionToCloud() {
		if (!devicePreferences.updateFirmwareVersionToCloud) {
			return
		}

		applicationScope.launch {
			try {
				deviceRepository.updateFirmwareVersionToCloud()
				// Cleared only after the upload returns without throwing, so a failure leaves the
				// flag set and the upload repeats on a later resume.
				devicePreferences.updateFirmwareVersionToCloud = false
			} catch (e: Throwable) {
				Log.error("Failed to update firmware version", e)
			}
		}
	}

	// Register logging instances
	private fun registerLoggers() {
		if (BuildConfig.ENABLE_CUSTOM_LOG) {
			// Registered first in onCreate, so log calls made by the later start-up steps reach
			// these loggers.
			Log.register(AndroidLogger("SKINLY"))
		}

		if (BuildConfig.ENABLE_CRASHLYTICS) {
			Log.register(FirebaseLogger())
		}
	}

	// Clear all shared preferences
	fun clearSharedPreferences() {
		// Clears the seven stores listed here; measurementPreferences and the interstitial file
		// deleted at start-up are not touched.
		appPreferences.clear()
		devicePreferences.clear()
		ovulationPreferences.clear()
		permissionPreferences.clear()
		pushPreferences.clear()
		userPreferences.clear()
		analyticsSessionPreferences.clear()
	}

	// Update the security provider to include the most recent available
	private fun updateSecurityProvider() {
		// Ensure Google Play services is available, otherwise continue normally
		if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
			return
		}

		// The listener reads the current activity when it needs one; none is started yet in onCreate
		ProviderInstaller.installIfNeededAsync(this, ProviderInstallerListener { currentActivity?.get() })
	}

	// Handle deleting any old interstitials cache
	private fun deleteOldInterstitialsCache() {
		// Runs on every process start. commit = true writes synchronously on the main thread, so
		// the file is empty before onCreate continues.
		val sharedPreferences = context.getSharedPreferences("interstitialsSharedPreferences", Context.MODE_PRIVATE)
		sharedPreferences.edit(commit = true) {
			clear()
		}
	}

	// Update the crash report details
	private fun updateCrashReportDetails() {
		// Repeats the caller's flag check so the method does nothing in builds without
		// Crashlytics, whoever calls it.
		if (!BuildConfig.ENABLE_CRASHLYTICS) {
			return
		}

		// Read once here at start-up. A null participantId leaves the Crashlytics user id unset,
		// and a value set later is not applied by this class until the next process start.
		userPreferences.participantId?.let {
			FirebaseCrashlytics.getInstance().setUserId(it)
		}
	}

	// Update the performance monitoring details
	private fun updatePerformanceDetails() {
		// Unlike the crash report step, this flag is checked only inside the method, so the call
		// in onCreate is unconditional.
		if (!BuildConfig.ENABLE_PERFORMANCE) {
			return
		}

		userPreferences.participantId?.let {
			// A null participantId adds no attribute, and a value set later is not applied by this
			// class until the next process start.
			FirebasePerformance.getInstance().putAttribute("participant_id", it)
		}
	}
}
