/*
 * Builds the app's dependency graph on Dagger and Hilt: a root singleton component owns shared
 * services, repositories and preference stores, and child components for retained activities,
 * activities, fragments, views, view models and services read its providers for what they set.
 * Each component creates objects through an int-keyed SwitchingProvider whose switch picks the
 * constructor or module call, while DoubleCheck wrappers make most singleton bindings build once
 * on first get() and return that object afterwards. Construction starts at builder() with the
 * application context module, and each child comes from a builder that holds its parents and
 * requires one input before build().
 */
package com.welvovia.claire;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import com.welvovia.claire.activities.AddProductActivity;
import com.welvovia.claire.activities.AddProductActivity_MembersInjector;
import com.welvovia.claire.activities.FirmwareUpdateActivity;
import com.welvovia.claire.activities.FitbitConnectionResultActivity;
import com.welvovia.claire.activities.FitbitConnectionResultActivity_MembersInjector;
import com.welvovia.claire.activities.LaunchActivity;
import com.welvovia.claire.activities.LaunchActivity_MembersInjector;
import com.welvovia.claire.activities.MainActivity;
import com.welvovia.claire.activities.MainActivity_MembersInjector;
import com.welvovia.claire.activities.MeasurementActivity;
import com.welvovia.claire.activities.MeasurementActivity_MembersInjector;
import com.welvovia.claire.activities.OnboardingActivity;
import com.welvovia.claire.activities.OnboardingActivity_MembersInjector;
import com.welvovia.claire.activities.SetupWifiActivity;
import com.welvovia.claire.activities.SetupWifiActivity_MembersInjector;
import com.welvovia.claire.analytics.FirebaseAnalytics;
import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.eventbus.AppEventBus;
import com.welvovia.claire.core.android.eventbus.AppEventBusImpl;
import com.welvovia.claire.core.android.stepcounter.StepCounterWork;
import com.welvovia.claire.core.android.stepcounter.StepCounterWork_AssistedFactory;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.NetworkListener;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor;
import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.core.push.PushMessenger;
import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.core.utils.FileLoader;
import com.welvovia.claire.core.utils.models.BuildInfo;
import com.welvovia.claire.data.achievements.AchievementRepository;
import com.welvovia.claire.data.achievements.AchievementRepositoryImpl;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.allergy.AllergyRepositoryImpl;
import com.welvovia.claire.data.candidate.CandidateRepository;
import com.welvovia.claire.data.candidate.CandidateRepositoryImpl;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.daysy.DaysyRepositoryImpl;
import com.welvovia.claire.data.dermatitis.DermatitisRepository;
import com.welvovia.claire.data.dermatitis.DermatitisRepositoryImpl;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.device.DeviceRepositoryImpl;
import com.welvovia.claire.data.device.wificonnectivity.ClaireClient;
import com.welvovia.claire.data.device.wificonnectivity.ClaireClientImpl;
import com.welvovia.claire.data.fitbit.FitbitAuthModel;
import com.welvovia.claire.data.fitbit.FitbitRepository;
import com.welvovia.claire.data.fitbit.FitbitRepositoryImpl;
import com.welvovia.claire.data.interstitials.InterstitialRepository;
import com.welvovia.claire.data.interstitials.InterstitialRepositoryImpl;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.localizations.LocalizationRepositoryImpl;
import com.welvovia.claire.data.location.LocationPreferences;
import com.welvovia.claire.data.location.LocationRepository;
import com.welvovia.claire.data.location.LocationRepositoryImpl;
import com.welvovia.claire.data.location.LocationService;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
import com.welvovia.claire.data.measurements.MeasurementRepository;
import com.welvovia.claire.data.measurements.MeasurementRepositoryImpl;
import com.welvovia.claire.data.mood.MoodRepository;
import com.welvovia.claire.data.mood.MoodRepositoryImpl;
import com.welvovia.claire.data.nutrition.NutritionRepository;
import com.welvovia.claire.data.nutrition.NutritionRepositoryImpl;
import com.welvovia.claire.data.ovulation.OvulationPreferences;
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.ovulation.OvulationRepositoryImpl;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepositoryImpl;
import com.welvovia.claire.data.shaving.ShavingRepository;
import com.welvovia.claire.data.shaving.ShavingRepositoryImpl;
import com.welvovia.claire.data.skinstatus.SkinStatusPreferences;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;
import com.welvovia.claire.data.skinstatus.SkinStatusRepositoryImpl;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.sleep.SleepRepositoryImpl;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.steps.StepSettingsRepositoryImpl;
import com.welvovia.claire.data.steps.StepsHistoryRepository;
import com.welvovia.claire.data.steps.StepsHistoryRepositoryImpl;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.data.study.StudyRepositoryImpl;
import com.welvovia.claire.data.user.AuthRepository;
import com.welvovia.claire.data.user.AuthRepositoryImpl;
import com.welvovia.claire.data.user.GuestUserRepository;
import com.welvovia.claire.data.user.GuestUserRepositoryImpl;
import com.welvovia.claire.data.user.UserRepository;
import com.welvovia.claire.data.user.UserRepositoryImpl;
import com.welvovia.claire.data.util.UtilRepository;
import com.welvovia.claire.data.util.UtilRepositoryImpl;
import com.welvovia.claire.di.AppModule_ProvideBuildInfoFactory;
import com.welvovia.claire.di.AuthModule_ProvideAuthenticatorFactory;
import com.welvovia.claire.di.AuthModule_ProvideFitbitAuthModelFactory;
import com.welvovia.claire.di.FileModule_ProvideFileLoaderFactory;
import com.welvovia.claire.di.LocationModule_ProvideLocationServiceFactory;
import com.welvovia.claire.di.NetworkModule_ProvideNetworkCheckerFactory;
import com.welvovia.claire.di.NetworkModule_ProvideNetworkConfigFactory;
import com.welvovia.claire.di.NetworkModule_ProvideNetworkListenerFactory;
import com.welvovia.claire.di.PreferencesModule_ProvideAnalyticsPreferencesFactory;
import com.welvovia.claire.di.PreferencesModule_ProvideDevicePreferencesFactory;
import com.welvovia.claire.di.PreferencesModule_ProvideLocationPreferencesFactory;
import com.welvovia.claire.di.PreferencesModule_ProvideMeasurementPreferencesFactory;
import com.welvovia.claire.di.PreferencesModule_ProvideOvulationPreferencesFactory;
import com.welvovia.claire.di.PreferencesModule_ProvidePermissionPreferencesFactory;
import com.welvovia.claire.di.PreferencesModule_ProvidePushPreferencesFactory;
import com.welvovia.claire.di.PreferencesModule_ProvideSkinStatusPreferencesFactory;
import com.welvovia.claire.di.PreferencesModule_ProvideUserPreferencesFactory;
import com.welvovia.claire.di.PushModule_BindPushMessengerFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideAnalyticsPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideAppPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideDevicePreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvidePermissionPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvidePushPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideSkinStatusPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideUserPreferencesFactory;
import com.welvovia.claire.feature.achievements.AchievementInfoViewModel;
import com.welvovia.claire.feature.achievements.AchievementInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.achievements.AchievementNewViewModel;
import com.welvovia.claire.feature.achievements.AchievementNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.achievements.AchievementsViewModel;
import com.welvovia.claire.feature.achievements.AchievementsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel;
import com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.CalendarsViewModel;
import com.welvovia.claire.feature.calendars.CalendarsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel;
import com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel;
import com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.MoodCalendarListViewModel;
import com.welvovia.claire.feature.calendars.MoodCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel;
import com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel;
import com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.ProductCalendarListViewModel;
import com.welvovia.claire.feature.calendars.ProductCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.SleepCalendarListViewModel;
import com.welvovia.claire.feature.calendars.SleepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.StepCalendarListViewModel;
import com.welvovia.claire.feature.calendars.StepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel;
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel;
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel;
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel;
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.HomeViewModel;
import com.welvovia.claire.feature.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.LandingPageViewModel;
import com.welvovia.claire.feature.home.LandingPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.StudyConsentViewModel;
import com.welvovia.claire.feature.home.StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.UpdateAddressViewModel;
import com.welvovia.claire.feature.home.UpdateAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.interstitial.InterstitialViewModel;
import com.welvovia.claire.feature.interstitial.InterstitialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.main.MainScreenViewModel;
import com.welvovia.claire.feature.main.MainScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel;
import com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.measurement.MeasuringViewModel;
import com.welvovia.claire.feature.measurement.MeasuringViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel;
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel;
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.VerifyAccountViewModel;
import com.welvovia.claire.feature.onboarding.VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel;
import com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel;
import com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel;
import com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel;
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel;
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel;
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel;
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.LegalViewModel;
import com.welvovia.claire.feature.settings.LegalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.ProfileViewModel;
import com.welvovia.claire.feature.settings.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.SettingsAccountViewModel;
import com.welvovia.claire.feature.settings.SettingsAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.SettingsMainViewModel;
import com.welvovia.claire.feature.settings.SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.SettingsTrackingViewModel;
import com.welvovia.claire.feature.settings.SettingsTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.SupportViewModel;
import com.welvovia.claire.feature.settings.SupportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.TechnicalInformationViewModel;
import com.welvovia.claire.feature.settings.TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel;
import com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel;
import com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel;
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinReportViewModel;
import com.welvovia.claire.feature.skinstatus.SkinReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel;
import com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinStatusViewModel;
import com.welvovia.claire.feature.skinstatus.SkinStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel;
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel;
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel;
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel;
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel;
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel;
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel;
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel;
import com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel;
import com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel;
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel;
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel;
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel;
import com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.ui.achievements.AchievementInfoFragment;
import com.welvovia.claire.ui.achievements.AchievementNewFragment;
import com.welvovia.claire.ui.achievements.AchievementsFragment;
import com.welvovia.claire.ui.allergytracking.AllergenSelectionFragment;
import com.welvovia.claire.ui.allergytracking.AllergyTrackingFragment;
import com.welvovia.claire.ui.barcodescanner.BarcodeScannerFragment;
import com.welvovia.claire.ui.barcodescanner.ScannerFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.AllergyCalendarListFragment;
import com.welvovia.claire.ui.calendars.AllergyCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.CalendarsFragment;
import com.welvovia.claire.ui.calendars.CalendarsFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.FertilityCalendarListFragment;
import com.welvovia.claire.ui.calendars.FertilityCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.MeasurementCalendarListFragment;
import com.welvovia.claire.ui.calendars.MeasurementCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.MoodCalendarListFragment;
import com.welvovia.claire.ui.calendars.MoodCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.NutritionCalendarListFragment;
import com.welvovia.claire.ui.calendars.NutritionCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.OvulationCalendarListFragment;
import com.welvovia.claire.ui.calendars.OvulationCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.ProductCalendarListFragment;
import com.welvovia.claire.ui.calendars.ProductCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.SleepLengthCalendarListFragment;
import com.welvovia.claire.ui.calendars.SleepLengthCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.SleepQualityCalendarListFragment;
import com.welvovia.claire.ui.calendars.SleepQualityCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.calendars.StepCalendarListFragment;
import com.welvovia.claire.ui.calendars.StepCalendarListFragment_MembersInjector;
import com.welvovia.claire.ui.camera.CameraFragment_MembersInjector;
import com.welvovia.claire.ui.certificateupdate.CertificateUpdateFragment;
import com.welvovia.claire.ui.daysytracking.DaysyTrackingFragment;
import com.welvovia.claire.ui.dermatitistracking.DermatitisTrackingFragment;
import com.welvovia.claire.ui.drawer.BadgeExplanationDialogFragment;
import com.welvovia.claire.ui.drawer.BadgeExplanationDialogFragment_MembersInjector;
import com.welvovia.claire.ui.exploration.ExplorationModeFragment;
import com.welvovia.claire.ui.exploration.ExplorationModeFragment_MembersInjector;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateAvailableFragment;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFailedFragment;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFailedFragment_MembersInjector;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFragment;
import com.welvovia.claire.ui.fitbit.FitbitConnectionFailedFragment;
import com.welvovia.claire.ui.fitbit.FitbitConnectionSucceededFragment;
import com.welvovia.claire.ui.home.DeviceNotReadyFragment;
import com.welvovia.claire.ui.home.DeviceNotReadyFragment_MembersInjector;
import com.welvovia.claire.ui.home.FeatureButton;
import com.welvovia.claire.ui.home.FeatureButton_MembersInjector;
import com.welvovia.claire.ui.home.HomeFragment;
import com.welvovia.claire.ui.home.HomeFragment_MembersInjector;
import com.welvovia.claire.ui.home.LandingPageFragment;
import com.welvovia.claire.ui.home.LandingPageFragment_MembersInjector;
import com.welvovia.claire.ui.home.StudyConsentFragment;
import com.welvovia.claire.ui.home.StudyConsentFragment_MembersInjector;
import com.welvovia.claire.ui.home.UpdateAddressFragment;
import com.welvovia.claire.ui.interstitials.InterstitialFragment;
import com.welvovia.claire.ui.measurement.MeasurementCompletedFragment;
import com.welvovia.claire.ui.measurement.MeasurementFailedFragment;
import com.welvovia.claire.ui.measurement.MeasurementFailedFragment_MembersInjector;
import com.welvovia.claire.ui.measurement.MeasuringFragment;
import com.welvovia.claire.ui.measurement.MeasuringFragment_MembersInjector;
import com.welvovia.claire.ui.measurement.MeasuringInfoFragment;
import com.welvovia.claire.ui.measurement.MeasuringInfoFragment_MembersInjector;
import com.welvovia.claire.ui.measurement.guided.GuidedMeasurementIntroFragment;
import com.welvovia.claire.ui.measurement.guided.GuidedMeasurementIntroFragment_MembersInjector;
import com.welvovia.claire.ui.measurement.guided.RoutineFragment;
import com.welvovia.claire.ui.measurement.guided.RoutineFragment_MembersInjector;
import com.welvovia.claire.ui.measurement.selfie.CreateSelfieFragment;
import com.welvovia.claire.ui.measurement.selfie.CreateSelfieFragment_MembersInjector;
import com.welvovia.claire.ui.measurement.selfie.SelfieConfirmationFragment;
import com.welvovia.claire.ui.measurement.selfie.SelfieConfirmationFragment_MembersInjector;
import com.welvovia.claire.ui.measurement.selfie.SelfieInfoFragment;
import com.welvovia.claire.ui.measurement.selfie.SelfieInfoFragment_MembersInjector;
import com.welvovia.claire.ui.moodtracking.MoodTrackingFragment;
import com.welvovia.claire.ui.nutrition.NutritionFragment;
import com.welvovia.claire.ui.onboarding.ProvideAccountFragment;
import com.welvovia.claire.ui.onboarding.VerifyAccountFragment;
import com.welvovia.claire.ui.onboarding.VerifyAccountFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.registration.GpsRegistrationFragment;
import com.welvovia.claire.ui.onboarding.registration.GpsRegistrationFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.registration.PushRegistrationFragment;
import com.welvovia.claire.ui.onboarding.registration.PushRegistrationFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.registration.StepTrackingGoalRegistrationFragment;
import com.welvovia.claire.ui.onboarding.registration.StepTrackingGoalRegistrationFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.registration.StepTrackingRegistrationFragment;
import com.welvovia.claire.ui.onboarding.registration.StepTrackingRegistrationFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordFinalFragment;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordFragment;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordProcessFragment;
import com.welvovia.claire.ui.onboarding.signin.SignInFragment;
import com.welvovia.claire.ui.onboarding.signin.SignInProcessFragment;
import com.welvovia.claire.ui.onboarding.signin.SignInProcessFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.signup.InvitationCodeFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpConsentFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpErrorFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpFinalFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpFinalFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpFormFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpFormFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpGuestUserInfoFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpPersonalInformationFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpPersonalInformationFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpRegistrationMandatoryFragment;
import com.welvovia.claire.ui.onboarding.signup.SignUpRegistrationMandatoryFragment_MembersInjector;
import com.welvovia.claire.ui.onboarding.signup.VolunteerCodeFragment;
import com.welvovia.claire.ui.ovulation.FlowIntensityFragment;
import com.welvovia.claire.ui.productcomparisonselection.ProductComparisonSelectionFragment;
import com.welvovia.claire.ui.productcomparisonselection.ProductComparisonSelectionFragment_MembersInjector;
import com.welvovia.claire.ui.productusage.AddProductFragment;
import com.welvovia.claire.ui.productusage.AddProductPhotoFragment;
import com.welvovia.claire.ui.productusage.ProductUsageFragment;
import com.welvovia.claire.ui.productusage.ProductUsageFragment_MembersInjector;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceCompletionFragment;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceConfirmIdFragment;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceEntryFragment;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceEntryFragment_MembersInjector;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceIdLocationPickerFragment;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceIntroFragment;
import com.welvovia.claire.ui.settings.CycleTrackingSettingsFragment;
import com.welvovia.claire.ui.shaving.ShavingTrackingFragment;
import com.welvovia.claire.ui.skinstatus.SkinCardFavoritesFragment;
import com.welvovia.claire.ui.skinstatus.SkinCardFavoritesFragment_MembersInjector;
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryFragment;
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryFragment_MembersInjector;
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragment;
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragment_MembersInjector;
import com.welvovia.claire.ui.skinstatus.SkinGraphBaseFragment;
import com.welvovia.claire.ui.skinstatus.SkinReportFragment;
import com.welvovia.claire.ui.skinstatus.SkinReportFragment_MembersInjector;
import com.welvovia.claire.ui.skinstatus.SkinStatusFragment;
import com.welvovia.claire.ui.skinstatus.SkinStatusFragment_MembersInjector;
import com.welvovia.claire.ui.sleeptracking.SleepTrackingFragment;
import com.welvovia.claire.ui.wificonnect.DeviceBusyFragment;
import com.welvovia.claire.ui.wificonnect.DeviceBusyFragment_MembersInjector;
import com.welvovia.claire.ui.wificonnect.SetupWifiConfirmationFragment;
import com.welvovia.claire.ui.wificonnect.SetupWifiConnectionFragment;
import com.welvovia.claire.ui.wificonnect.SetupWifiConnectionFragment_MembersInjector;
import com.welvovia.claire.ui.wificonnect.SetupWifiErrorFragment;
import com.welvovia.claire.ui.wificonnect.SetupWifiErrorFragment_MembersInjector;
import com.welvovia.claire.ui.wificonnect.SetupWifiQrCodeFragment;
import com.welvovia.claire.ui.wificonnect.SetupWifiQrCodeFragment_MembersInjector;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * Outer holder whose only public entry is builder(). Every nested component keeps references to
 * its parents, starting from SingletonCImpl, so a fragment or view model component reads
 * singletonCImpl's provider fields directly and receives the same shared objects that the
 * application class and every activity receive.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {
/**
 * The private constructor blocks instantiation, so the class serves only to group the nested
 * component types and the static builder() method.
 */
private DaggerClaireApplication_HiltComponents_SingletonC() {}

  /**
   * Returns a new Builder on each call. The caller must pass an ApplicationContextModule before
   * build(); otherwise build() throws IllegalStateException from
   * Preconditions.checkBuilderRequirement and no component is made.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for a view hosted inside a fragment. It declares no bindings or inject methods of
   * its own; it only records its four parents, so anything resolved through it would come from the
   * fragment, activity, retained and singleton components above it.
   */
  private static final class ViewWithFragmentCImpl extends ClaireApplication_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The view arrives from the builder, which has already rejected null, but the constructor
     * keeps only the parent chain; the view is not stored on the component.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;

    }
  }

  /**
   * Builder handed out by FragmentCImpl.viewWithFragmentComponentBuilder(). It captures the full
   * parent chain when created and then waits for the one remaining input, the View, before it can
   * build.
   */
  private static final class ViewWithFragmentCBuilder implements ClaireApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // checkNotNull throws NullPointerException at once for a null view, so a bad argument fails
      // at the setter call rather than later inside build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ViewWithFragmentC build() {
      // If view(...) was never called, the field is still null and this throws
      // IllegalStateException naming View before any component object is created.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * View model component: one instance per ViewModelCBuilder.build(), holding the SavedStateHandle
   * given to that builder. It registers one SwitchingProvider per view model class and exposes
   * them through getHiltViewModelMap(). None of these providers caches, so each get() constructs a
   * new view model, while the repositories and preferences passed in come from the cached
   * singleton providers and are therefore shared.
   */
  private static final class ViewModelCImpl extends ClaireApplication_HiltComponents.ViewModelC {
    /**
     * The handle given to this component's builder. Cases 15, 19, 20, 24 and 56 of the switch pass
     * it to their view model, so those view models work on exactly the handle this component was
     * built with.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field is assigned in initialize() before the constructor returns, and each
     * holds a SwitchingProvider whose id, from 0 to 66, equals the switch case that builds the
     * view model named in the field's type.
     */
    private Provider<AchievementInfoViewModel> achievementInfoViewModelProvider;

    private Provider<AchievementNewViewModel> achievementNewViewModelProvider;

    private Provider<AchievementsViewModel> achievementsViewModelProvider;

    private Provider<AddProductPhotoViewModel> addProductPhotoViewModelProvider;

    private Provider<AddProductSharedViewModel> addProductSharedViewModelProvider;

    private Provider<AllergenSelectionViewModel> allergenSelectionViewModelProvider;

    private Provider<AllergyCalendarListViewModel> allergyCalendarListViewModelProvider;

    private Provider<AllergyTrackingViewModel> allergyTrackingViewModelProvider;

    private Provider<CalendarsViewModel> calendarsViewModelProvider;

    private Provider<CertificateUpdateViewModel> certificateUpdateViewModelProvider;

    private Provider<CreateSelfieViewModel> createSelfieViewModelProvider;

    private Provider<CycleTrackingSettingsViewModel> cycleTrackingSettingsViewModelProvider;

    private Provider<DaysyTrackingViewModel> daysyTrackingViewModelProvider;

    private Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

    private Provider<DermatitisTrackingViewModel> dermatitisTrackingViewModelProvider;

    private Provider<DeviceNotReadyViewModel> deviceNotReadyViewModelProvider;

    private Provider<ExplorationModeViewModel> explorationModeViewModelProvider;

    private Provider<FallbackFirstMeasurementViewModel> fallbackFirstMeasurementViewModelProvider;

    private Provider<FertilityCalendarListViewModel> fertilityCalendarListViewModelProvider;

    private Provider<FirmwareUpdateAvailableViewModel> firmwareUpdateAvailableViewModelProvider;

    private Provider<FirmwareUpdateViewModel> firmwareUpdateViewModelProvider;

    private Provider<FlowIntensityViewModel> flowIntensityViewModelProvider;

    private Provider<GpsRegistrationViewModel> gpsRegistrationViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InterstitialViewModel> interstitialViewModelProvider;

    private Provider<LandingPageViewModel> landingPageViewModelProvider;

    private Provider<LegalViewModel> legalViewModelProvider;

    private Provider<MainScreenViewModel> mainScreenViewModelProvider;

    private Provider<MeasurementCalendarListViewModel> measurementCalendarListViewModelProvider;

    private Provider<MeasuringViewModel> measuringViewModelProvider;

    private Provider<MoodCalendarListViewModel> moodCalendarListViewModelProvider;

    private Provider<MoodTrackingViewModel> moodTrackingViewModelProvider;

    private Provider<NutritionCalendarListViewModel> nutritionCalendarListViewModelProvider;

    private Provider<NutritionViewModel> nutritionViewModelProvider;

    private Provider<OvulationCalendarListViewModel> ovulationCalendarListViewModelProvider;

    private Provider<ProductCalendarListViewModel> productCalendarListViewModelProvider;

    private Provider<ProductUsageViewModel> productUsageViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegisterDeviceSharedViewModel> registerDeviceSharedViewModelProvider;

    private Provider<ResetPasswordProcessViewModel> resetPasswordProcessViewModelProvider;

    private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<SelfieConfirmationViewModel> selfieConfirmationViewModelProvider;

    private Provider<SettingsAccountViewModel> settingsAccountViewModelProvider;

    private Provider<SettingsMainViewModel> settingsMainViewModelProvider;

    private Provider<SettingsTrackingViewModel> settingsTrackingViewModelProvider;

    private Provider<SetupWifiQrCodeViewModel> setupWifiQrCodeViewModelProvider;

    private Provider<SharedRegisterDeviceViewModel> sharedRegisterDeviceViewModelProvider;

    private Provider<SharedSkinStatusViewModel> sharedSkinStatusViewModelProvider;

    private Provider<ShavingTrackingViewModel> shavingTrackingViewModelProvider;

    private Provider<SignInProcessViewModel> signInProcessViewModelProvider;

    private Provider<SignInSharedViewModel> signInSharedViewModelProvider;

    private Provider<SignUpSharedViewModel> signUpSharedViewModelProvider;

    private Provider<SkinCardFavoritesViewModel> skinCardFavoritesViewModelProvider;

    private Provider<SkinCardHistoryViewModel> skinCardHistoryViewModelProvider;

    private Provider<SkinReportViewModel> skinReportViewModelProvider;

    private Provider<SkinStatusBaseViewModel> skinStatusBaseViewModelProvider;

    private Provider<SkinStatusViewModel> skinStatusViewModelProvider;

    private Provider<SleepCalendarListViewModel> sleepCalendarListViewModelProvider;

    private Provider<SleepTrackingViewModel> sleepTrackingViewModelProvider;

    private Provider<StepCalendarListViewModel> stepCalendarListViewModelProvider;

    private Provider<StepTrackingGoalRegistrationViewModel> stepTrackingGoalRegistrationViewModelProvider;

    private Provider<StepTrackingRegistrationViewModel> stepTrackingRegistrationViewModelProvider;

    private Provider<StudyConsentViewModel> studyConsentViewModelProvider;

    private Provider<SupportViewModel> supportViewModelProvider;

    private Provider<TechnicalInformationViewModel> technicalInformationViewModelProvider;

    private Provider<UpdateAddressViewModel> updateAddressViewModelProvider;

    private Provider<VerifyAccountViewModel> verifyAccountViewModelProvider;

    /**
     * The handle is stored before initialize() creates the providers; since the providers read it
     * through viewModelCImpl only when get() runs, every view model built later sees this stored
     * handle.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // initialize() runs inside the constructor, so every provider field is non-null by the time
      // build() returns the component to its caller.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    // Each provider is a SwitchingProvider keyed by a fixed id that selects the view model to build.
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Example: achievementInfoViewModelProvider.get() reaches case 0, which fetches the cached
      // achievement and localization repositories and returns a new AchievementInfoViewModel; a
      // second get() returns another view model object over the same two repository instances.
      this.achievementInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.achievementNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.achievementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addProductPhotoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addProductSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.allergenSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.allergyCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.allergyTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.calendarsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.certificateUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.createSelfieViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.cycleTrackingSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.daysyTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.deleteAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.dermatitisTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.deviceNotReadyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.explorationModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.fallbackFirstMeasurementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.fertilityCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.firmwareUpdateAvailableViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.firmwareUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.flowIntensityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.gpsRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      // Id 23 builds HomeViewModel from 24 singleton values; its first get() in the process can
      // trigger creation of most repositories in SingletonCImpl, since each DoubleCheck provider
      // builds its object on first use.
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.interstitialViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.landingPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.legalViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.mainScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.measurementCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.measuringViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.moodCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.moodTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.nutritionCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.nutritionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.ovulationCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.productCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.productUsageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.registerDeviceSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.resetPasswordProcessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.selfieConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.settingsAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.settingsMainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.settingsTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.setupWifiQrCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.sharedRegisterDeviceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      // Ids 47 and 56 both build skin status view models, but only case 56 receives the
      // SavedStateHandle; case 47 takes just the product usage repository and user preferences.
      this.sharedSkinStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.shavingTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.signInProcessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.signInSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.signUpSharedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.skinCardFavoritesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.skinCardHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.skinReportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.skinStatusBaseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.skinStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.sleepCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.sleepTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.stepCalendarListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.stepTrackingGoalRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.stepTrackingRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.studyConsentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.supportViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.technicalInformationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.updateAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
      // Id 66 is the last, giving 67 providers. Adding a view model means a new field, id 67, a
      // matching switch case, and entries both in getHiltViewModelMap() and in
      // ActivityCImpl.getViewModelKeys(), whose builders are both sized for 67 entries.
      this.verifyAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
    }

    // Raw casts let each typed provider be stored as a Provider<ViewModel>, keyed by class name.
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      // LazyClassKeyMap matches a Class key by its name at lookup time, so each string here must
      // be the exact binary class name. Example: a lookup for HomeViewModel.class uses
      // "com.welvovia.claire.feature.home.HomeViewModel" and yields homeViewModelProvider, id 23.
      // The map is rebuilt on every call, but the providers inside are the fields set once in
      // initialize().
      return LazyClassKeyMap.<Provider<ViewModel>>of(MapBuilder.<String, Provider<ViewModel>>newMapBuilder(67).put("com.welvovia.claire.feature.achievements.AchievementInfoViewModel", ((Provider) achievementInfoViewModelProvider)).put("com.welvovia.claire.feature.achievements.AchievementNewViewModel", ((Provider) achievementNewViewModelProvider)).put("com.welvovia.claire.feature.achievements.AchievementsViewModel", ((Provider) achievementsViewModelProvider)).put("com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel", ((Provider) addProductPhotoViewModelProvider)).put("com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel", ((Provider) addProductSharedViewModelProvider)).put("com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel", ((Provider) allergenSelectionViewModelProvider)).put("com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel", ((Provider) allergyCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel", ((Provider) allergyTrackingViewModelProvider)).put("com.welvovia.claire.feature.calendars.CalendarsViewModel", ((Provider) calendarsViewModelProvider)).put("com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel", ((Provider) certificateUpdateViewModelProvider)).put("com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel", ((Provider) createSelfieViewModelProvider)).put("com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel", ((Provider) cycleTrackingSettingsViewModelProvider)).put("com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel", ((Provider) daysyTrackingViewModelProvider)).put("com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel", ((Provider) deleteAccountViewModelProvider)).put("com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel", ((Provider) dermatitisTrackingViewModelProvider)).put("com.welvovia.claire.feature.home.DeviceNotReadyViewModel", ((Provider) deviceNotReadyViewModelProvider)).put("com.welvovia.claire.feature.exploration.ExplorationModeViewModel", ((Provider) explorationModeViewModelProvider)).put("com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel", ((Provider) fallbackFirstMeasurementViewModelProvider)).put("com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel", ((Provider) fertilityCalendarListViewModelProvider)).put("com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel", ((Provider) firmwareUpdateAvailableViewModelProvider)).put("com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel", ((Provider) firmwareUpdateViewModelProvider)).put("com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel", ((Provider) flowIntensityViewModelProvider)).put("com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel", ((Provider) gpsRegistrationViewModelProvider)).put("com.welvovia.claire.feature.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.welvovia.claire.feature.interstitial.InterstitialViewModel", ((Provider) interstitialViewModelProvider)).put("com.welvovia.claire.feature.home.LandingPageViewModel", ((Provider) landingPageViewModelProvider)).put("com.welvovia.claire.feature.settings.LegalViewModel", ((Provider) legalViewModelProvider)).put("com.welvovia.claire.feature.main.MainScreenViewModel", ((Provider) mainScreenViewModelProvider)).put("com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel", ((Provider) measurementCalendarListViewModelProvider)).put("com.welvovia.claire.feature.measurement.MeasuringViewModel", ((Provider) measuringViewModelProvider)).put("com.welvovia.claire.feature.calendars.MoodCalendarListViewModel", ((Provider) moodCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel", ((Provider) moodTrackingViewModelProvider)).put("com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel", ((Provider) nutritionCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel", ((Provider) nutritionViewModelProvider)).put("com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel", ((Provider) ovulationCalendarListViewModelProvider)).put("com.welvovia.claire.feature.calendars.ProductCalendarListViewModel", ((Provider) productCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel", ((Provider) productUsageViewModelProvider)).put("com.welvovia.claire.feature.settings.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel", ((Provider) registerDeviceSharedViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel", ((Provider) resetPasswordProcessViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel", ((Provider) selfieConfirmationViewModelProvider)).put("com.welvovia.claire.feature.settings.SettingsAccountViewModel", ((Provider) settingsAccountViewModelProvider)).put("com.welvovia.claire.feature.settings.SettingsMainViewModel", ((Provider) settingsMainViewModelProvider)).put("com.welvovia.claire.feature.settings.SettingsTrackingViewModel", ((Provider) settingsTrackingViewModelProvider)).put("com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel", ((Provider) setupWifiQrCodeViewModelProvider)).put("com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel", ((Provider) sharedRegisterDeviceViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel", ((Provider) sharedSkinStatusViewModelProvider)).put("com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel", ((Provider) shavingTrackingViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel", ((Provider) signInProcessViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel", ((Provider) signInSharedViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel", ((Provider) signUpSharedViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel", ((Provider) skinCardFavoritesViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel", ((Provider) skinCardHistoryViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinReportViewModel", ((Provider) skinReportViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel", ((Provider) skinStatusBaseViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinStatusViewModel", ((Provider) skinStatusViewModelProvider)).put("com.welvovia.claire.feature.calendars.SleepCalendarListViewModel", ((Provider) sleepCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel", ((Provider) sleepTrackingViewModelProvider)).put("com.welvovia.claire.feature.calendars.StepCalendarListViewModel", ((Provider) stepCalendarListViewModelProvider)).put("com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel", ((Provider) stepTrackingGoalRegistrationViewModelProvider)).put("com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel", ((Provider) stepTrackingRegistrationViewModelProvider)).put("com.welvovia.claire.feature.home.StudyConsentViewModel", ((Provider) studyConsentViewModelProvider)).put("com.welvovia.claire.feature.settings.SupportViewModel", ((Provider) supportViewModelProvider)).put("com.welvovia.claire.feature.settings.TechnicalInformationViewModel", ((Provider) technicalInformationViewModelProvider)).put("com.welvovia.claire.feature.home.UpdateAddressViewModel", ((Provider) updateAddressViewModelProvider)).put("com.welvovia.claire.feature.onboarding.VerifyAccountViewModel", ((Provider) verifyAccountViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because every view model here is built through a plain provider that takes no
      // caller-supplied arguments; none is registered as needing an assisted factory.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class serves all 67 view model bindings: the id chosen in initialize() decides at get()
     * time which constructor runs, so no separate provider class per view model is needed.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once from initialize(); the valid range is 0 to 66, and this value alone decides which
       * object get() returns.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The (T) casts are unchecked because of erasure: if an id were paired with a field of the
        // wrong type, no error would occur here, and the ClassCastException would appear only
        // where the caller uses the result.
        switch (id) {
          case 0: // com.welvovia.claire.feature.achievements.AchievementInfoViewModel
          return (T) new AchievementInfoViewModel(singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get());

          case 1: // com.welvovia.claire.feature.achievements.AchievementNewViewModel
          // Case 1 takes provideUserPreferencesProvider2, the typed user preferences built at
          // singleton case 3 over the raw user store of case 4, rather than the raw Preferences
          // field.
          return (T) new AchievementNewViewModel(singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 2: // com.welvovia.claire.feature.achievements.AchievementsViewModel
          // Same achievement and localization repositories as case 0 plus typed user preferences;
          // all three come from DoubleCheck providers, so the achievement screens share one
          // repository object.
          return (T) new AchievementsViewModel(singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 3: // com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel
          // Needs only the product usage repository, the same instance also handed to the
          // application class, the calendar lists and many other view models through
          // bindProductUsageRepositoryProvider.
          return (T) new AddProductPhotoViewModel(singletonCImpl.bindProductUsageRepositoryProvider.get());

          case 4: // com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel
          // Arguments are positional and must follow the constructor's order: analytics first,
          // then the product usage repository. Swapping the order of differently typed arguments
          // would not compile, but the order must be updated whenever the constructor changes.
          return (T) new AddProductSharedViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get());

          case 5: // com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel
          // Allergen selection combines the allergy repository with the localization repository;
          // the latter is built at singleton case 35 from network config, network checker and app
          // preferences only, without the authenticator.
          return (T) new AllergenSelectionViewModel(singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get());

          case 6: // com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel
          // Calendar list view models in this switch pair the cached analytics object with one
          // domain repository; here it is the allergy repository from singleton case 23.
          return (T) new AllergyCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get());

          case 7: // com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel
          // Tracking view models such as this one get the location repository; its first get()
          // also builds the location service at singleton case 33 and the location preferences at
          // case 34 before constructing case 32.
          return (T) new AllergyTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get());

          case 8: // com.welvovia.claire.feature.calendars.CalendarsViewModel
          // Takes 11 arguments. Building it the first time can create up to nine repositories,
          // each of which needs the shared network config, network checker and authenticator, so
          // the first call may do far more work than later ones.
          return (T) new CalendarsViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 9: // com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel
          // Its first use of provideClaireClientProvider creates the client at singleton case 45
          // from analytics, analytics session preferences, device preferences, the network
          // listener and the device repository; the file loader comes from case 47.
          return (T) new CertificateUpdateViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideFileLoaderProvider.get());

          case 10: // com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel
          // Only preferences are needed: measurement preferences, which share the raw user store,
          // and typed user preferences, so building this view model creates no repository.
          return (T) new CreateSelfieViewModel(singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 11: // com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel
          // Cycle tracking settings take analytics and the ovulation repository; that repository
          // is built at singleton case 20 and also uses ovulation preferences from case 14.
          return (T) new CycleTrackingSettingsViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get());

          case 12: // com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel
          // Same pattern as the other tracking view models: analytics, one domain repository from
          // singleton case 27, and the location repository shared with every tracking screen.
          return (T) new DaysyTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get());

          case 13: // com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel
          // Uses the authenticator, created at singleton case 5 from the Application and the auth
          // repository, together with the user repository, whose own first creation at case 25
          // needs 17 arguments.
          return (T) new DeleteAccountViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 14: // com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel
          // Dermatitis tracking follows the tracking pattern with the repository from singleton
          // case 28 and the shared location repository.
          return (T) new DermatitisTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get());

          case 15: // com.welvovia.claire.feature.home.DeviceNotReadyViewModel
          // Client plus this component's SavedStateHandle, read from viewModelCImpl at get() time;
          // the handle here is last in the argument list.
          return (T) new DeviceNotReadyViewModel(singletonCImpl.provideClaireClientProvider.get(), viewModelCImpl.savedStateHandle);

          case 16: // com.welvovia.claire.feature.exploration.ExplorationModeViewModel
          // Exploration mode receives the same client instance as the device, firmware and
          // measurement view models, since provideClaireClientProvider is a DoubleCheck wrapper.
          return (T) new ExplorationModeViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 17: // com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel
          // Takes only the client and the device repository; the client itself already holds the
          // device repository, so both arguments lead to one DeviceRepositoryImpl object.
          return (T) new FallbackFirstMeasurementViewModel(singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get());

          case 18: // com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel
          // Fertility calendar list reads from the repository built at singleton case 27, the same
          // one used by the tracking view model in case 12.
          return (T) new FertilityCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get());

          case 19: // com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel
          // Here the handle comes first in the argument list, unlike case 15 where it comes last;
          // each case follows its own constructor's order.
          return (T) new FirmwareUpdateAvailableViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get());

          case 20: // com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel
          // Six arguments with the handle first; apart from the handle every value is a singleton,
          // so two firmware update view models built from different components share all other
          // dependencies.
          return (T) new FirmwareUpdateViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get());

          case 21: // com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel
          // Ovulation preferences come from singleton case 14, which wraps the raw user store
          // rather than a store of their own, so they share storage with typed user preferences.
          return (T) new FlowIntensityViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get());

          case 22: // com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel
          // Only typed user preferences are needed, so constructing this view model triggers no
          // network set-up and no repository creation.
          return (T) new GpsRegistrationViewModel(singletonCImpl.provideUserPreferencesProvider2.get());

          case 23: // com.welvovia.claire.feature.home.HomeViewModel
          // HomeViewModel takes 24 arguments: analytics, event bus, client, file loader, 16
          // repositories and four typed preference objects, all shared singletons.
          return (T) new HomeViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAppEventBusProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.provideFileLoaderProvider.get(), singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.bindInterstitialRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 24: // com.welvovia.claire.feature.interstitial.InterstitialViewModel
          // The handle comes first, followed by analytics and the interstitial and localization
          // repositories from singleton cases 38 and 35.
          return (T) new InterstitialViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindInterstitialRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get());

          case 25: // com.welvovia.claire.feature.home.LandingPageViewModel
          // Takes the same 24 arguments in the same order as case 23, so both view models see
          // identical singleton instances.
          return (T) new LandingPageViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAppEventBusProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.provideFileLoaderProvider.get(), singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.bindInterstitialRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 26: // com.welvovia.claire.feature.settings.LegalViewModel
          // Legal screen needs analytics and typed user preferences only.
          return (T) new LegalViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 27: // com.welvovia.claire.feature.main.MainScreenViewModel
          // The event bus is one AppEventBusImpl kept by DoubleCheck, and the same object is given
          // to the home, landing page, main screen and technical information view models.
          return (T) new MainScreenViewModel(singletonCImpl.provideAppEventBusProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 28: // com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel
          // Measurement calendar list takes no analytics, only the measurement repository from
          // singleton case 31 and the study repository from case 44.
          return (T) new MeasurementCalendarListViewModel(singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());

          case 29: // com.welvovia.claire.feature.measurement.MeasuringViewModel
          // Takes 17 arguments, including analytics session preferences, the client and 12
          // repositories; measurement and ovulation preferences close the list.
          return (T) new MeasuringViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get());

          case 30: // com.welvovia.claire.feature.calendars.MoodCalendarListViewModel
          // Mood calendar list: analytics plus the mood repository from singleton case 24.
          return (T) new MoodCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get());

          case 31: // com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
          // Mood tracking puts the location repository before the mood repository; the order is
          // fixed by the constructor.
          return (T) new MoodTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get());

          case 32: // com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel
          // Nutrition calendar list: analytics plus the repository from singleton case 21.
          return (T) new NutritionCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get());

          case 33: // com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel
          // Four arguments: analytics, localization, location and nutrition repositories, each a
          // cached singleton.
          return (T) new NutritionViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get());

          case 34: // com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel
          // Ovulation calendar list shares the ovulation repository with cases 11, 21 and several
          // others.
          return (T) new OvulationCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get());

          case 35: // com.welvovia.claire.feature.calendars.ProductCalendarListViewModel
          // Product calendar list: analytics plus the product usage repository from singleton case
          // 19.
          return (T) new ProductCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get());

          case 36: // com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel
          // Five arguments ending in typed user preferences; the location repository gives it the
          // same location source as the tracking screens.
          return (T) new ProductUsageViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 37: // com.welvovia.claire.feature.settings.ProfileViewModel
          // Eight arguments in a mixed order, with ovulation preferences between the localization
          // and shaving repositories; the order follows the constructor, not grouping by kind.
          return (T) new ProfileViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 38: // com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel
          // Same two dependencies, in the same order, as case 46, so both register-device view
          // models work against one user repository and one preferences object.
          return (T) new RegisterDeviceSharedViewModel(singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 39: // com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel
          // Needs only the user repository.
          return (T) new ResetPasswordProcessViewModel(singletonCImpl.bindUserRepositoryProvider.get());

          case 40: // com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel
          // No dependencies, so each get() is just a constructor call.
          return (T) new ResetPasswordViewModel();

          case 41: // com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel
          // Device preferences come from singleton case 1, which wraps the raw device store of
          // case 2.
          return (T) new SelfieConfirmationViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.bindMeasurementRepositoryProvider.get());

          case 42: // com.welvovia.claire.feature.settings.SettingsAccountViewModel
          // Account settings read typed user preferences only.
          return (T) new SettingsAccountViewModel(singletonCImpl.provideUserPreferencesProvider2.get());

          case 43: // com.welvovia.claire.feature.settings.SettingsMainViewModel
          // The only view model here that receives the repository from singleton case 41, which in
          // turn needs the auth model from case 42.
          return (T) new SettingsMainViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.bindFitbitRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 44: // com.welvovia.claire.feature.settings.SettingsTrackingViewModel
          // Takes 12 arguments in an order different from case 8 (product usage first, dermatitis
          // last), so an edit must follow this constructor's signature rather than copy another
          // case.
          return (T) new SettingsTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 45: // com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel
          // Client comes last here, after analytics, analytics session preferences and device
          // preferences.
          return (T) new SetupWifiQrCodeViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideClaireClientProvider.get());

          case 46: // com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel
          // Identical dependencies to case 38.
          return (T) new SharedRegisterDeviceViewModel(singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 47: // com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel
          // Takes the product usage repository and typed user preferences; unlike case 56 it gets
          // no handle.
          return (T) new SharedSkinStatusViewModel(singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 48: // com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel
          // Shaving tracking follows the tracking pattern, with the repository from singleton case
          // 30.
          return (T) new ShavingTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get());

          case 49: // com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel
          // Six arguments starting with the authenticator, then user, measurement, study and
          // localization repositories.
          return (T) new SignInProcessViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 50: // com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel
          // No dependencies, like case 40.
          return (T) new SignInSharedViewModel();

          case 51: // com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
          // Nine arguments; the only view model that receives the candidate and guest user
          // repositories (singleton cases 49 and 50) and push preferences (case 15).
          return (T) new SignUpSharedViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindCandidateRepositoryProvider.get(), singletonCImpl.bindGuestUserRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.providePushPreferencesProvider2.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 52: // com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel
          // Skin card favorites: analytics, the skin status repository from singleton case 43, and
          // typed user preferences.
          return (T) new SkinCardFavoritesViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 53: // com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel
          // Same eight singleton dependencies as case 56 in the same order, minus the trailing
          // handle.
          return (T) new SkinCardHistoryViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 54: // com.welvovia.claire.feature.skinstatus.SkinReportViewModel
          // Skin report needs the study repository and typed user preferences.
          return (T) new SkinReportViewModel(singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 55: // com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel
          // Only the ovulation and product usage repositories; no analytics.
          return (T) new SkinStatusBaseViewModel(singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get());

          case 56: // com.welvovia.claire.feature.skinstatus.SkinStatusViewModel
          // Nine singleton arguments followed by this component's SavedStateHandle as the last
          // argument.
          return (T) new SkinStatusViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), viewModelCImpl.savedStateHandle);

          case 57: // com.welvovia.claire.feature.calendars.SleepCalendarListViewModel
          // Sleep calendar list: analytics plus the repository from singleton case 22.
          return (T) new SleepCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get());

          case 58: // com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel
          // Sleep tracking follows the tracking pattern with the sleep repository.
          return (T) new SleepTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get());

          case 59: // com.welvovia.claire.feature.calendars.StepCalendarListViewModel
          // Besides the worker factory and the application class, this is the only user of the
          // step history repository from singleton case 37.
          return (T) new StepCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindStepHistoryRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get());

          case 60: // com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel
          // Same two dependencies as case 61, step settings repository and typed user preferences.
          return (T) new StepTrackingGoalRegistrationViewModel(singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 61: // com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel
          return (T) new StepTrackingRegistrationViewModel(singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 62: // com.welvovia.claire.feature.home.StudyConsentViewModel
          // Study consent: localization and study repositories plus typed user preferences.
          return (T) new StudyConsentViewModel(singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 63: // com.welvovia.claire.feature.settings.SupportViewModel
          // Support screen: analytics and typed user preferences.
          return (T) new SupportViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 64: // com.welvovia.claire.feature.settings.TechnicalInformationViewModel
          // The only user of build info (singleton case 51); it also receives the util repository
          // from case 39, the event bus and the client.
          return (T) new TechnicalInformationViewModel(singletonCImpl.provideAppEventBusProvider.get(), singletonCImpl.provideBuildInfoProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindUtilRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 65: // com.welvovia.claire.feature.home.UpdateAddressViewModel
          // Same three dependencies in the same order as case 66: authenticator, user repository,
          // typed user preferences.
          return (T) new UpdateAddressViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 66: // com.welvovia.claire.feature.onboarding.VerifyAccountViewModel
          return (T) new VerifyAccountViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          // Reached only for an id outside 0 to 66; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the view model component, handed out by
   * ActivityCImpl.getViewModelComponentBuilder() and created inside
   * getHiltInternalFactoryFactory(). Both setters may be called in any order, but build() needs
   * both values.
   */
  private static final class ViewModelCBuilder implements ClaireApplication_HiltComponents.ViewModelC.Builder {
    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Rejects a null handle at once, so a null can never reach the view models of cases 15, 19,
      // 20, 24 and 56.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // The lifecycle is checked and stored here and passed on to the component's initialize().
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ViewModelC build() {
      // Both checks run before construction; if either setter was skipped, IllegalStateException
      // names the missing type and no component is built.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for views hosted directly by an activity; the only view it injects is FeatureButton,
   * and it resolves that member from the singleton component.
   */
  private static final class ViewCImpl extends ClaireApplication_HiltComponents.ViewC {
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // The view passed in has already passed the builder's null check; only the parent chain is
      // stored.
      this.activityCImpl = activityCImpl;

    }

    @Override
    public void injectFeatureButton(FeatureButton featureButton) {
      // The public method delegates to a private helper that returns the instance, the same
      // two-step pattern used in every component here.
      injectFeatureButton2(featureButton);
    }

    private FeatureButton injectFeatureButton2(FeatureButton instance) {
      // Sets the ovulation preferences from singleton case 14, so the button shares its
      // preferences object with the home fragment and many view models.
      FeatureButton_MembersInjector.injectOvulationPreferences(instance, singletonCImpl.provideOvulationPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder handed out by ActivityCImpl.viewComponentBuilder(); it holds the activity-level
   * parents and needs only the View.
   */
  private static final class ViewCBuilder implements ClaireApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view fails here with NullPointerException instead of later in build().
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Root component. It owns the ApplicationContextModule and one provider field per shared
   * binding, injects the application class, and creates builders for retained-activity and service
   * components. Scoped bindings are wrapped in DoubleCheck, so the first get() builds the object
   * and later calls return it; the raw impl providers are reached only through those wrappers.
   */
  private static final class SingletonCImpl extends ClaireApplication_HiltComponents.SingletonC {
    /**
     * Kept so switch cases that need a Context or the Application can ask the module each time:
     * cases 2, 4, 5, 8, 9, 11, 13, 16, 33, 46, 47 and 53 do so.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Impl providers such as this one are plain SwitchingProviders that build a new object on
     * every get(); initialize() wraps each in DoubleCheck under the matching bind or provide
     * field, and only that wrapper is handed to consumers.
     */
    private Provider<ClaireClientImpl> claireClientImplProvider;

    private Provider<AchievementRepositoryImpl> achievementRepositoryImplProvider;

    private Provider<AllergyRepositoryImpl> allergyRepositoryImplProvider;

    private Provider<AppEventBusImpl> appEventBusImplProvider;

    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;

    private Provider<CandidateRepositoryImpl> candidateRepositoryImplProvider;

    private Provider<DaysyRepositoryImpl> daysyRepositoryImplProvider;

    private Provider<DermatitisRepositoryImpl> dermatitisRepositoryImplProvider;

    private Provider<DeviceRepositoryImpl> deviceRepositoryImplProvider;

    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

    private Provider<FitbitRepositoryImpl> fitbitRepositoryImplProvider;

    private Provider<GuestUserRepositoryImpl> guestUserRepositoryImplProvider;

    private Provider<InterstitialRepositoryImpl> interstitialRepositoryImplProvider;

    private Provider<LocalizationRepositoryImpl> localizationRepositoryImplProvider;

    private Provider<LocationRepositoryImpl> locationRepositoryImplProvider;

    private Provider<MeasurementRepositoryImpl> measurementRepositoryImplProvider;

    private Provider<MoodRepositoryImpl> moodRepositoryImplProvider;

    private Provider<NutritionRepositoryImpl> nutritionRepositoryImplProvider;

    private Provider<OvulationRepositoryImpl> ovulationRepositoryImplProvider;

    private Provider<ProductUsageRepositoryImpl> productUsageRepositoryImplProvider;

    private Provider<ShavingRepositoryImpl> shavingRepositoryImplProvider;

    private Provider<SkinStatusRepositoryImpl> skinStatusRepositoryImplProvider;

    private Provider<SleepRepositoryImpl> sleepRepositoryImplProvider;

    private Provider<StepSettingsRepositoryImpl> stepSettingsRepositoryImplProvider;

    private Provider<StepsHistoryRepositoryImpl> stepsHistoryRepositoryImplProvider;

    private Provider<StudyRepositoryImpl> studyRepositoryImplProvider;

    private Provider<UserRepositoryImpl> userRepositoryImplProvider;

    private Provider<UtilRepositoryImpl> utilRepositoryImplProvider;

    /**
     * Paired fields: the Preferences one is the raw store made by SharedPreferencesModule from the
     * application context, and the field ending in 2 is the typed object PreferencesModule builds
     * on top of it.
     */
    private Provider<Preferences> providePushPreferencesProvider;

    private Provider<PushPreferences> providePushPreferencesProvider2;

    /**
     * App preferences have no typed wrapper; the raw store from singleton case 9 goes straight to
     * most repositories and to the application class.
     */
    private Provider<Preferences> provideAppPreferencesProvider;

    private Provider<BuildInfo> provideBuildInfoProvider;

    private Provider<NetworkConfig> provideNetworkConfigProvider;

    private Provider<AppEventBus> provideAppEventBusProvider;

    private Provider<Preferences> provideAnalyticsPreferencesProvider;

    private Provider<AnalyticsSessionPreferences> provideAnalyticsPreferencesProvider2;

    private Provider<Preferences> provideDevicePreferencesProvider;

    private Provider<DevicePreferences> provideDevicePreferencesProvider2;

    private Provider<Preferences> providePermissionPreferencesProvider;

    private Provider<PermissionPreferences> providePermissionPreferencesProvider2;

    private Provider<OvulationPreferences> provideOvulationPreferencesProvider;

    private Provider<FileLoader> provideFileLoaderProvider;

    private Provider<AuthRepository> bindAuthRepositoryProvider;

    private Provider<LocationService> provideLocationServiceProvider;

    private Provider<ClaireClient> provideClaireClientProvider;

    private Provider<NetworkListener> provideNetworkListenerProvider;

    private Provider<ConnectivityInterceptor.NetworkChecker> provideNetworkCheckerProvider;

    private Provider<DeviceRepository> bindDeviceRepositoryProvider;

    private Provider<OvulationRepository> bindOvulationRepositoryProvider;

    private Provider<Analytics> bindAnalyticsProvider;

    private Provider<UserRepository> bindUserRepositoryProvider;

    /**
     * This raw user store also backs ovulation (case 14), measurement (case 17) and location (case
     * 34) preferences, so all four typed objects share one underlying store.
     */
    private Provider<Preferences> provideUserPreferencesProvider;

    private Provider<UserPreferences> provideUserPreferencesProvider2;

    private Provider<Authenticator> provideAuthenticatorProvider;

    private Provider<GuestUserRepository> bindGuestUserRepositoryProvider;

    private Provider<LocalizationRepository> bindLocalizationRepositoryProvider;

    private Provider<SleepRepository> bindSleepRepositoryProvider;

    private Provider<MoodRepository> bindMoodRepositoryProvider;

    private Provider<UtilRepository> bindUtilRepositoryProvider;

    private Provider<SkinStatusRepository> bindSkinStatusRepositoryProvider;

    private Provider<ProductUsageRepository> bindProductUsageRepositoryProvider;

    private Provider<MeasurementPreferences> provideMeasurementPreferencesProvider;

    private Provider<NutritionRepository> bindNutritionRepositoryProvider;

    private Provider<ShavingRepository> bindShavingRepositoryProvider;

    private Provider<AllergyRepository> bindAllergyRepositoryProvider;

    private Provider<DermatitisRepository> bindDermatitisRepositoryProvider;

    private Provider<MeasurementRepository> bindMeasurementRepositoryProvider;

    private Provider<AchievementRepository> bindAchievementRepositoryProvider;

    private Provider<FitbitAuthModel> provideFitbitAuthModelProvider;

    private Provider<FitbitRepository> bindFitbitRepositoryProvider;

    private Provider<LocationPreferences> provideLocationPreferencesProvider;

    private Provider<LocationRepository> bindLocationRepositoryProvider;

    private Provider<CandidateRepository> bindCandidateRepositoryProvider;

    private Provider<DaysyRepository> bindDaysyRepositoryProvider;

    private Provider<StepSettingsRepository> bindStepSettingsRepositoryProvider;

    /**
     * Wrapped in SingleCheck rather than DoubleCheck: it caches the first factory without locking,
     * so concurrent first calls could each build one before the stored value is used.
     */
    private Provider<StepCounterWork_AssistedFactory> stepCounterWork_AssistedFactoryProvider;

    private Provider<PushMessenger> bindPushMessengerProvider;

    private Provider<StepsHistoryRepository> bindStepHistoryRepositoryProvider;

    private Provider<InterstitialRepository> bindInterstitialRepositoryProvider;

    private Provider<StudyRepository> bindStudyRepositoryProvider;

    private Provider<Preferences> provideSkinStatusPreferencesProvider;

    private Provider<SkinStatusPreferences> provideSkinStatusPreferencesProvider2;

    /**
     * The module is stored before initialize() runs, so cases that read applicationContextModule
     * see it whenever they are first called.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // initialize() assigns every provider inside the constructor, and no get() is called during
      // it, so all fields are set before any object is built.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // A one-entry map keyed by the worker's binary class name; the raw cast lets the factory
      // provider fit the wildcard value type.
      return Collections.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap("com.welvovia.claire.core.android.stepcounter.StepCounterWork", (Provider) stepCounterWork_AssistedFactoryProvider);
    }

    private HiltWorkerFactory hiltWorkerFactory() {
      // Builds a new HiltWorkerFactory on each call, but the map always holds the same cached
      // assisted-factory provider; injectClaireApplication2 calls it once per application
      // injection.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Assignment order here does not need to follow dependency order: each SwitchingProvider reads
     * the fields of singletonCImpl only when get() runs, which happens after this method has
     * assigned them all.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideDevicePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 2));
      // Id 1 reads provideDevicePreferencesProvider (id 2) at get() time. Example: the first get()
      // here runs case 1, which asks the DoubleCheck for id 2, which runs case 2 to open the raw
      // store; case 1 then wraps it and both results stay cached.
      this.provideDevicePreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<DevicePreferences>(singletonCImpl, 1));
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 4));
      this.provideUserPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<UserPreferences>(singletonCImpl, 3));
      // Left unwrapped on purpose of reuse: the next line wraps it, and all code asks
      // bindAnalyticsProvider, so case 0 runs at most once. Example: bindAnalyticsProvider.get() →
      // case 0 → typed device and user preferences → cases 1, 2, 3, 4 on first use.
      this.firebaseAnalyticsProvider = new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 0);
      // The raw Provider cast skips the generic check, so the object built by id 0 must implement
      // Analytics for consumers to work; the same rule holds for every impl provider wrapped
      // below.
      this.bindAnalyticsProvider = DoubleCheck.provider((Provider) firebaseAnalyticsProvider);
      this.provideNetworkConfigProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConfig>(singletonCImpl, 7));
      // Network config (id 7) and network checker (id 8) are passed to nearly every repository, so
      // these two DoubleCheck fields make all repositories share one config and one checker.
      this.provideNetworkCheckerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityInterceptor.NetworkChecker>(singletonCImpl, 8));
      this.authRepositoryImplProvider = new SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, 6);
      this.bindAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
      // The authenticator (case 5) needs the auth repository of id 6, which is assigned just
      // above; since reads happen at get() time, assigning it below would also work.
      this.provideAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<Authenticator>(singletonCImpl, 5));
      // Raw app preferences (id 9) are cached once and handed to most repositories and to the
      // application class.
      this.provideAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 9));
      this.providePermissionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 11));
      this.providePermissionPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<PermissionPreferences>(singletonCImpl, 10));
      this.provideAnalyticsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 13));
      this.provideAnalyticsPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<AnalyticsSessionPreferences>(singletonCImpl, 12));
      // Id 14 wraps the raw user store of id 4 rather than a store of its own, so it depends on
      // provideUserPreferencesProvider being set.
      this.provideOvulationPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<OvulationPreferences>(singletonCImpl, 14));
      this.providePushPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 16));
      this.providePushPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<PushPreferences>(singletonCImpl, 15));
      this.provideMeasurementPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<MeasurementPreferences>(singletonCImpl, 17));
      this.deviceRepositoryImplProvider = new SwitchingProvider<DeviceRepositoryImpl>(singletonCImpl, 18);
      // The device repository is needed by the client (case 45), several view models and the
      // application class; DoubleCheck makes them all share one object.
      this.bindDeviceRepositoryProvider = DoubleCheck.provider((Provider) deviceRepositoryImplProvider);
      this.productUsageRepositoryImplProvider = new SwitchingProvider<ProductUsageRepositoryImpl>(singletonCImpl, 19);
      this.bindProductUsageRepositoryProvider = DoubleCheck.provider((Provider) productUsageRepositoryImplProvider);
      this.ovulationRepositoryImplProvider = new SwitchingProvider<OvulationRepositoryImpl>(singletonCImpl, 20);
      this.bindOvulationRepositoryProvider = DoubleCheck.provider((Provider) ovulationRepositoryImplProvider);
      this.nutritionRepositoryImplProvider = new SwitchingProvider<NutritionRepositoryImpl>(singletonCImpl, 21);
      this.bindNutritionRepositoryProvider = DoubleCheck.provider((Provider) nutritionRepositoryImplProvider);
      this.sleepRepositoryImplProvider = new SwitchingProvider<SleepRepositoryImpl>(singletonCImpl, 22);
      this.bindSleepRepositoryProvider = DoubleCheck.provider((Provider) sleepRepositoryImplProvider);
      this.allergyRepositoryImplProvider = new SwitchingProvider<AllergyRepositoryImpl>(singletonCImpl, 23);
      this.bindAllergyRepositoryProvider = DoubleCheck.provider((Provider) allergyRepositoryImplProvider);
      this.moodRepositoryImplProvider = new SwitchingProvider<MoodRepositoryImpl>(singletonCImpl, 24);
      this.bindMoodRepositoryProvider = DoubleCheck.provider((Provider) moodRepositoryImplProvider);
      // The push messenger (id 26) is used only by the user repository at case 25.
      this.bindPushMessengerProvider = DoubleCheck.provider(new SwitchingProvider<PushMessenger>(singletonCImpl, 26));
      this.daysyRepositoryImplProvider = new SwitchingProvider<DaysyRepositoryImpl>(singletonCImpl, 27);
      this.bindDaysyRepositoryProvider = DoubleCheck.provider((Provider) daysyRepositoryImplProvider);
      this.dermatitisRepositoryImplProvider = new SwitchingProvider<DermatitisRepositoryImpl>(singletonCImpl, 28);
      this.bindDermatitisRepositoryProvider = DoubleCheck.provider((Provider) dermatitisRepositoryImplProvider);
      this.stepSettingsRepositoryImplProvider = new SwitchingProvider<StepSettingsRepositoryImpl>(singletonCImpl, 29);
      this.bindStepSettingsRepositoryProvider = DoubleCheck.provider((Provider) stepSettingsRepositoryImplProvider);
      this.shavingRepositoryImplProvider = new SwitchingProvider<ShavingRepositoryImpl>(singletonCImpl, 30);
      this.bindShavingRepositoryProvider = DoubleCheck.provider((Provider) shavingRepositoryImplProvider);
      // Id 25 is assigned after ids 26 to 30 even though its number is lower; the id only selects
      // the switch case and says nothing about assignment order. Its first get() builds up to ten
      // other repositories it needs.
      this.userRepositoryImplProvider = new SwitchingProvider<UserRepositoryImpl>(singletonCImpl, 25);
      this.bindUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
      this.measurementRepositoryImplProvider = new SwitchingProvider<MeasurementRepositoryImpl>(singletonCImpl, 31);
      this.bindMeasurementRepositoryProvider = DoubleCheck.provider((Provider) measurementRepositoryImplProvider);
      this.provideLocationServiceProvider = DoubleCheck.provider(new SwitchingProvider<LocationService>(singletonCImpl, 33));
      this.provideLocationPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<LocationPreferences>(singletonCImpl, 34));
      this.locationRepositoryImplProvider = new SwitchingProvider<LocationRepositoryImpl>(singletonCImpl, 32);
      // Location repository id 32 reads ids 33 and 34 lazily, so assigning those first is not
      // required for correctness.
      this.bindLocationRepositoryProvider = DoubleCheck.provider((Provider) locationRepositoryImplProvider);
      this.localizationRepositoryImplProvider = new SwitchingProvider<LocalizationRepositoryImpl>(singletonCImpl, 35);
      this.bindLocalizationRepositoryProvider = DoubleCheck.provider((Provider) localizationRepositoryImplProvider);
      this.achievementRepositoryImplProvider = new SwitchingProvider<AchievementRepositoryImpl>(singletonCImpl, 36);
      this.bindAchievementRepositoryProvider = DoubleCheck.provider((Provider) achievementRepositoryImplProvider);
      this.stepsHistoryRepositoryImplProvider = new SwitchingProvider<StepsHistoryRepositoryImpl>(singletonCImpl, 37);
      this.bindStepHistoryRepositoryProvider = DoubleCheck.provider((Provider) stepsHistoryRepositoryImplProvider);
      this.interstitialRepositoryImplProvider = new SwitchingProvider<InterstitialRepositoryImpl>(singletonCImpl, 38);
      this.bindInterstitialRepositoryProvider = DoubleCheck.provider((Provider) interstitialRepositoryImplProvider);
      this.utilRepositoryImplProvider = new SwitchingProvider<UtilRepositoryImpl>(singletonCImpl, 39);
      this.bindUtilRepositoryProvider = DoubleCheck.provider((Provider) utilRepositoryImplProvider);
      // SingleCheck caches the assisted factory for the worker map; the factory it returns creates
      // a new worker on each create() call.
      this.stepCounterWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<StepCounterWork_AssistedFactory>(singletonCImpl, 40));
      this.provideFitbitAuthModelProvider = DoubleCheck.provider(new SwitchingProvider<FitbitAuthModel>(singletonCImpl, 42));
      this.fitbitRepositoryImplProvider = new SwitchingProvider<FitbitRepositoryImpl>(singletonCImpl, 41);
      // Id 41 reads the auth model of id 42 at get() time; both end up cached for the process.
      this.bindFitbitRepositoryProvider = DoubleCheck.provider((Provider) fitbitRepositoryImplProvider);
      this.provideSkinStatusPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 53));
      // Skin status preferences (id 52) wrap the raw store of id 53, and only the skin status
      // repository at id 43 consumes them.
      this.provideSkinStatusPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<SkinStatusPreferences>(singletonCImpl, 52));
      this.skinStatusRepositoryImplProvider = new SwitchingProvider<SkinStatusRepositoryImpl>(singletonCImpl, 43);
      this.bindSkinStatusRepositoryProvider = DoubleCheck.provider((Provider) skinStatusRepositoryImplProvider);
      this.studyRepositoryImplProvider = new SwitchingProvider<StudyRepositoryImpl>(singletonCImpl, 44);
      this.bindStudyRepositoryProvider = DoubleCheck.provider((Provider) studyRepositoryImplProvider);
      this.provideNetworkListenerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkListener>(singletonCImpl, 46));
      this.claireClientImplProvider = new SwitchingProvider<ClaireClientImpl>(singletonCImpl, 45);
      // The client (id 45) reads the network listener of id 46; after the first get() every view
      // model receives the same client object.
      this.provideClaireClientProvider = DoubleCheck.provider((Provider) claireClientImplProvider);
      // The file loader is built from the application context at case 47 and shared by cases 9, 23
      // and 25 of the view model switch.
      this.provideFileLoaderProvider = DoubleCheck.provider(new SwitchingProvider<FileLoader>(singletonCImpl, 47));
      this.appEventBusImplProvider = new SwitchingProvider<AppEventBusImpl>(singletonCImpl, 48);
      // One AppEventBusImpl for the whole component; the raw cast stores it as the AppEventBus
      // interface.
      this.provideAppEventBusProvider = DoubleCheck.provider((Provider) appEventBusImplProvider);
      this.candidateRepositoryImplProvider = new SwitchingProvider<CandidateRepositoryImpl>(singletonCImpl, 49);
      this.bindCandidateRepositoryProvider = DoubleCheck.provider((Provider) candidateRepositoryImplProvider);
      this.guestUserRepositoryImplProvider = new SwitchingProvider<GuestUserRepositoryImpl>(singletonCImpl, 50);
      this.bindGuestUserRepositoryProvider = DoubleCheck.provider((Provider) guestUserRepositoryImplProvider);
      // Build info (id 51) comes from AppModule with no inputs, so its value is fixed once it is
      // first read.
      this.provideBuildInfoProvider = DoubleCheck.provider(new SwitchingProvider<BuildInfo>(singletonCImpl, 51));
    }

    @Override
    public void injectClaireApplication(ClaireApplication claireApplication) {
      // Public entry that delegates to the private helper; the application object passed in is
      // filled in place.
      injectClaireApplication2(claireApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: no binding supplies this flag, so the library falls back to its default
      // handling of fragment contexts.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder per call, each sharing this singleton, so every retained-activity
      // component reads the same singleton providers.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Returns a new service builder per call; the service component it builds takes its members
      // from this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Fills the application class's members in this order. The first get() of each provider builds
     * its object, so this method creates most repositories and preference stores eagerly at
     * injection time. Example: the authenticator injected second is already cached when the device
     * repository (case 18) asks for it later.
     */
    private ClaireApplication injectClaireApplication2(ClaireApplication instance) {
      // The first call here builds the analytics object and, through it, typed device and user
      // preferences (cases 0 to 4).
      ClaireApplication_MembersInjector.injectAnalytics(instance, bindAnalyticsProvider.get());
      // Creating the authenticator also builds the auth repository, network config and network
      // checker (cases 5 to 8).
      ClaireApplication_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
      ClaireApplication_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
      ClaireApplication_MembersInjector.injectPermissionPreferences(instance, providePermissionPreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectAnalyticsSessionPreferences(instance, provideAnalyticsPreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectDevicePreferences(instance, provideDevicePreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectOvulationPreferences(instance, provideOvulationPreferencesProvider.get());
      ClaireApplication_MembersInjector.injectPushPreferences(instance, providePushPreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectUserPreferences(instance, provideUserPreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectMeasurementPreferences(instance, provideMeasurementPreferencesProvider.get());
      // Device repository is built here unless an earlier call already forced it; it reuses the
      // cached network config, checker, authenticator and device preferences.
      ClaireApplication_MembersInjector.injectDeviceRepository(instance, bindDeviceRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectProductUsageRepository(instance, bindProductUsageRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectOvulationRepository(instance, bindOvulationRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectNutritionRepository(instance, bindNutritionRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectSleepRepository(instance, bindSleepRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectAllergyRepository(instance, bindAllergyRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectMoodRepository(instance, bindMoodRepositoryProvider.get());
      // By this point the ovulation, nutrition, sleep, allergy, mood and product usage
      // repositories injected above are already cached, so case 25 only creates the ones still
      // missing from its 17 arguments.
      ClaireApplication_MembersInjector.injectUserRepository(instance, bindUserRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectMeasurementRepository(instance, bindMeasurementRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectLocationRepository(instance, bindLocationRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectLocalizationRepository(instance, bindLocalizationRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectAchievementRepository(instance, bindAchievementRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectStepsHistoryRepository(instance, bindStepHistoryRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectStepSettingsRepository(instance, bindStepSettingsRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectInterstitialRepository(instance, bindInterstitialRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectUtilRepository(instance, bindUtilRepositoryProvider.get());
      // The worker factory is built from the one-entry map, so the step counter worker is the only
      // worker this factory can create with injected dependencies.
      ClaireApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * One switch covers all 54 singleton bindings; every case reads other bindings through
     * singletonCImpl's cached providers, which is how dependency chains form without passing
     * objects around.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Must be one of 0 to 53; any other value reaches the default branch.
       */
      private final int id;

      /**
       * Package-private constructor used only by initialize(), which pairs each id with the field
       * whose type matches the case's result.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The (T) casts are unchecked; pairing an id with a field of another type would not fail
        // here but where the result is used.
        switch (id) {
          case 0:
          // Case 0 reaches typed device and user preferences through their DoubleCheck providers,
          // so the analytics object shares them with every other consumer.
          return (T) new FirebaseAnalytics(singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 1:
          // Typed device preferences are built from the raw store of case 2 through
          // PreferencesModule.
          return (T) PreferencesModule_ProvideDevicePreferencesFactory.provideDevicePreferences(singletonCImpl.provideDevicePreferencesProvider.get());

          case 2:
          // Opens the raw device store from the application context; cached by its DoubleCheck
          // field, so the store is opened once.
          return (T) SharedPreferencesModule_ProvideDevicePreferencesFactory.provideDevicePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3:
          // Typed user preferences wrap the raw user store of case 4; the same raw store also
          // feeds cases 14, 17 and 34.
          return (T) PreferencesModule_ProvideUserPreferencesFactory.provideUserPreferences(singletonCImpl.provideUserPreferencesProvider.get());

          case 4:
          // Raw user store from the application context, cached once and shared by four typed
          // preference objects.
          return (T) SharedPreferencesModule_ProvideUserPreferencesFactory.provideUserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5:
          // The authenticator takes the Application from the module and the auth repository; every
          // repository that takes an authenticator gets this one object.
          return (T) AuthModule_ProvideAuthenticatorFactory.provideAuthenticator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindAuthRepositoryProvider.get());

          case 6:
          // The auth repository needs only network config and checker, not the authenticator,
          // which keeps case 5 free of a cycle through itself.
          return (T) new AuthRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get());

          case 7:
          // Network config takes no inputs.
          return (T) NetworkModule_ProvideNetworkConfigFactory.provideNetworkConfig();

          case 8:
          // The network checker is built from the application context.
          return (T) NetworkModule_ProvideNetworkCheckerFactory.provideNetworkChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9:
          // Raw app store from the application context, with no typed wrapper.
          return (T) SharedPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10:
          // Typed permission preferences wrap the raw store of case 11.
          return (T) PreferencesModule_ProvidePermissionPreferencesFactory.providePermissionPreferences(singletonCImpl.providePermissionPreferencesProvider.get());

          case 11:
          return (T) SharedPreferencesModule_ProvidePermissionPreferencesFactory.providePermissionPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12:
          // Typed analytics session preferences wrap the raw store of case 13.
          return (T) PreferencesModule_ProvideAnalyticsPreferencesFactory.provideAnalyticsPreferences(singletonCImpl.provideAnalyticsPreferencesProvider.get());

          case 13:
          return (T) SharedPreferencesModule_ProvideAnalyticsPreferencesFactory.provideAnalyticsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14:
          // Ovulation preferences wrap the raw user store of case 4, not a store of their own.
          return (T) PreferencesModule_ProvideOvulationPreferencesFactory.provideOvulationPreferences(singletonCImpl.provideUserPreferencesProvider.get());

          case 15:
          // Typed push preferences wrap the raw store of case 16.
          return (T) PreferencesModule_ProvidePushPreferencesFactory.providePushPreferences(singletonCImpl.providePushPreferencesProvider.get());

          case 16:
          return (T) SharedPreferencesModule_ProvidePushPreferencesFactory.providePushPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17:
          // Measurement preferences also wrap the raw user store of case 4.
          return (T) PreferencesModule_ProvideMeasurementPreferencesFactory.provideMeasurementPreferences(singletonCImpl.provideUserPreferencesProvider.get());

          case 18:
          // Device repository: network config, checker, authenticator and typed device
          // preferences; it takes no app preferences.
          return (T) new DeviceRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get());

          case 19:
          // Most domain repositories from here on share one five-argument pattern: network config,
          // checker, raw app preferences, typed user preferences and the authenticator, in that
          // order.
          return (T) new ProductUsageRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 20:
          // Ovulation repository adds ovulation preferences before the authenticator, giving six
          // arguments instead of the usual five.
          return (T) new OvulationRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideOvulationPreferencesProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 21:
          return (T) new NutritionRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 22:
          return (T) new SleepRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 23:
          return (T) new AllergyRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 24:
          return (T) new MoodRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 25:
          // Takes 17 arguments: network pieces, authenticator, three typed preference objects, the
          // push messenger and ten domain repositories. Its first get() can therefore build each
          // of those repositories, all later shared.
          return (T) new UserRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.providePushPreferencesProvider2.get(), singletonCImpl.bindPushMessengerProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get());

          case 26:
          // The push messenger comes from PushModule with no inputs.
          return (T) PushModule_BindPushMessengerFactory.bindPushMessenger();

          case 27:
          return (T) new DaysyRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 28:
          return (T) new DermatitisRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 29:
          return (T) new StepSettingsRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 30:
          return (T) new ShavingRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 31:
          // Measurement repository swaps raw app preferences for measurement preferences in the
          // third position.
          return (T) new MeasurementRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 32:
          // Seven arguments: network pieces, location service, app preferences, typed user
          // preferences, location preferences and the authenticator.
          return (T) new LocationRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideLocationServiceProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideLocationPreferencesProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 33:
          // The location service is built from the application context.
          return (T) LocationModule_ProvideLocationServiceFactory.provideLocationService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34:
          // Location preferences also wrap the raw user store of case 4.
          return (T) PreferencesModule_ProvideLocationPreferencesFactory.provideLocationPreferences(singletonCImpl.provideUserPreferencesProvider.get());

          case 35:
          // Localization repository takes only network config, checker and app preferences; no
          // user preferences or authenticator.
          return (T) new LocalizationRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get());

          case 36:
          return (T) new AchievementRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 37:
          return (T) new StepsHistoryRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 38:
          return (T) new InterstitialRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 39:
          // Util repository: network config, checker and authenticator only.
          return (T) new UtilRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 40:
          // Returns an assisted factory; each create() call builds a new worker from WorkManager's
          // context and parameters plus the cached step settings and step history repositories.
          return (T) new StepCounterWork_AssistedFactory() {
            @Override
            public StepCounterWork create(Context appContext, WorkerParameters workerParams) {
              return new StepCounterWork(appContext, workerParams, singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.bindStepHistoryRepositoryProvider.get());
            }
          };

          case 41:
          // Takes network config, checker, authenticator and the auth model of case 42.
          return (T) new FitbitRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.provideFitbitAuthModelProvider.get());

          case 42:
          return (T) AuthModule_ProvideFitbitAuthModelFactory.provideFitbitAuthModel();

          case 43:
          // Six arguments, ending with skin status preferences from case 52, the only consumer of
          // those preferences.
          return (T) new SkinStatusRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.provideSkinStatusPreferencesProvider2.get());

          case 44:
          return (T) new StudyRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 45:
          // The client combines analytics, analytics session and device preferences, the network
          // listener and the device repository, all cached singletons.
          return (T) new ClaireClientImpl(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideNetworkListenerProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get());

          case 46:
          // The network listener is built from the application context and is used only by the
          // client of case 45.
          return (T) NetworkModule_ProvideNetworkListenerFactory.provideNetworkListener(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47:
          return (T) FileModule_ProvideFileLoaderFactory.provideFileLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48:
          // The event bus takes no arguments; its DoubleCheck field keeps a single instance.
          return (T) new AppEventBusImpl();

          case 49:
          // Candidate repository: network config, checker and authenticator.
          return (T) new CandidateRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 50:
          // Guest user repository takes only network config and checker, with no authenticator.
          return (T) new GuestUserRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get());

          case 51:
          return (T) AppModule_ProvideBuildInfoFactory.provideBuildInfo();

          case 52:
          // Typed skin status preferences wrap the raw store of case 53.
          return (T) PreferencesModule_ProvideSkinStatusPreferencesFactory.provideSkinStatusPreferences(singletonCImpl.provideSkinStatusPreferencesProvider.get());

          case 53:
          // Raw skin status store opened from the application context.
          return (T) SharedPreferencesModule_ProvideSkinStatusPreferencesFactory.provideSkinStatusPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Reached only for an id outside 0 to 53; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component: every public inject method forwards to a private helper that sets fragment
   * fields through the fragment's MembersInjector. All values come from the singleton component,
   * so a fragment sees the same analytics, repositories and preferences as its activity and the
   * application.
   */
  private static final class FragmentCImpl extends ClaireApplication_HiltComponents.FragmentC {

    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The fragment passed in has already passed the builder's null check; only the parent chain is
     * kept.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectAchievementInfoFragment(AchievementInfoFragment arg0) {
      // Forwarding to a private helper that returns the instance keeps one pattern across all
      // inject methods; the return value is not used here.
      injectAchievementInfoFragment2(arg0);
    }

    @Override
    public void injectAchievementNewFragment(AchievementNewFragment arg0) {
      injectAchievementNewFragment2(arg0);
    }

    @Override
    public void injectAchievementsFragment(AchievementsFragment arg0) {
      injectAchievementsFragment2(arg0);
    }

    @Override
    public void injectAllergenSelectionFragment(AllergenSelectionFragment arg0) {
      injectAllergenSelectionFragment2(arg0);
    }

    @Override
    public void injectAllergyTrackingFragment(AllergyTrackingFragment arg0) {
      injectAllergyTrackingFragment2(arg0);
    }

    @Override
    public void injectBarcodeScannerFragment(BarcodeScannerFragment arg0) {
      // The barcode scanner fragment also receives permission preferences through the scanner
      // injector, besides the base analytics.
      injectBarcodeScannerFragment2(arg0);
    }

    @Override
    public void injectAllergyCalendarListFragment(AllergyCalendarListFragment arg0) {
      // Calendar list fragments such as this one skip the base analytics injector and receive the
      // skin status repository and typed user preferences instead.
      injectAllergyCalendarListFragment2(arg0);
    }

    @Override
    public void injectCalendarsFragment(CalendarsFragment arg0) {
      injectCalendarsFragment2(arg0);
    }

    @Override
    public void injectFertilityCalendarListFragment(FertilityCalendarListFragment arg0) {
      injectFertilityCalendarListFragment2(arg0);
    }

    @Override
    public void injectMeasurementCalendarListFragment(MeasurementCalendarListFragment arg0) {
      injectMeasurementCalendarListFragment2(arg0);
    }

    @Override
    public void injectMoodCalendarListFragment(MoodCalendarListFragment arg0) {
      injectMoodCalendarListFragment2(arg0);
    }

    @Override
    public void injectNutritionCalendarListFragment(NutritionCalendarListFragment arg0) {
      injectNutritionCalendarListFragment2(arg0);
    }

    @Override
    public void injectOvulationCalendarListFragment(OvulationCalendarListFragment arg0) {
      injectOvulationCalendarListFragment2(arg0);
    }

    @Override
    public void injectProductCalendarListFragment(ProductCalendarListFragment arg0) {
      injectProductCalendarListFragment2(arg0);
    }

    @Override
    public void injectSleepLengthCalendarListFragment(SleepLengthCalendarListFragment arg0) {
      injectSleepLengthCalendarListFragment2(arg0);
    }

    @Override
    public void injectSleepQualityCalendarListFragment(SleepQualityCalendarListFragment arg0) {
      injectSleepQualityCalendarListFragment2(arg0);
    }

    @Override
    public void injectStepCalendarListFragment(StepCalendarListFragment arg0) {
      injectStepCalendarListFragment2(arg0);
    }

    @Override
    public void injectDaysyTrackingFragment(DaysyTrackingFragment arg0) {
      injectDaysyTrackingFragment2(arg0);
    }

    @Override
    public void injectDermatitisTrackingFragment(DermatitisTrackingFragment arg0) {
      injectDermatitisTrackingFragment2(arg0);
    }

    @Override
    public void injectBadgeExplanationDialogFragment(BadgeExplanationDialogFragment arg0) {
      injectBadgeExplanationDialogFragment2(arg0);
    }

    @Override
    public void injectExplorationModeFragment(ExplorationModeFragment arg0) {
      injectExplorationModeFragment2(arg0);
    }

    @Override
    public void injectFirmwareUpdateFailedFragment(FirmwareUpdateFailedFragment arg0) {
      injectFirmwareUpdateFailedFragment2(arg0);
    }

    @Override
    public void injectFirmwareUpdateFragment(FirmwareUpdateFragment arg0) {
      injectFirmwareUpdateFragment2(arg0);
    }

    @Override
    public void injectFitbitConnectionFailedFragment(FitbitConnectionFailedFragment arg0) {
      injectFitbitConnectionFailedFragment2(arg0);
    }

    @Override
    public void injectFitbitConnectionSucceededFragment(
        FitbitConnectionSucceededFragment arg0) {
      injectFitbitConnectionSucceededFragment2(arg0);
    }

    @Override
    public void injectDeviceNotReadyFragment(DeviceNotReadyFragment arg0) {
      injectDeviceNotReadyFragment2(arg0);
    }

    @Override
    public void injectHomeFragment(HomeFragment arg0) {
      injectHomeFragment2(arg0);
    }

    @Override
    public void injectLandingPageFragment(LandingPageFragment arg0) {
      injectLandingPageFragment2(arg0);
    }

    @Override
    public void injectStudyConsentFragment(StudyConsentFragment arg0) {
      injectStudyConsentFragment2(arg0);
    }

    @Override
    public void injectUpdateAddressFragment(UpdateAddressFragment arg0) {
      injectUpdateAddressFragment2(arg0);
    }

    @Override
    public void injectInterstitialFragment(InterstitialFragment arg0) {
      injectInterstitialFragment2(arg0);
    }

    @Override
    public void injectMeasurementCompletedFragment(MeasurementCompletedFragment arg0) {
      injectMeasurementCompletedFragment2(arg0);
    }

    @Override
    public void injectMeasurementFailedFragment(MeasurementFailedFragment arg0) {
      injectMeasurementFailedFragment2(arg0);
    }

    @Override
    public void injectMeasuringFragment(MeasuringFragment arg0) {
      injectMeasuringFragment2(arg0);
    }

    @Override
    public void injectMeasuringInfoFragment(MeasuringInfoFragment arg0) {
      injectMeasuringInfoFragment2(arg0);
    }

    @Override
    public void injectGuidedMeasurementIntroFragment(GuidedMeasurementIntroFragment arg0) {
      injectGuidedMeasurementIntroFragment2(arg0);
    }

    @Override
    public void injectRoutineFragment(RoutineFragment arg0) {
      injectRoutineFragment2(arg0);
    }

    @Override
    public void injectCreateSelfieFragment(CreateSelfieFragment arg0) {
      injectCreateSelfieFragment2(arg0);
    }

    @Override
    public void injectSelfieConfirmationFragment(SelfieConfirmationFragment arg0) {
      injectSelfieConfirmationFragment2(arg0);
    }

    @Override
    public void injectSelfieInfoFragment(SelfieInfoFragment arg0) {
      injectSelfieInfoFragment2(arg0);
    }

    @Override
    public void injectMoodTrackingFragment(MoodTrackingFragment arg0) {
      injectMoodTrackingFragment2(arg0);
    }

    @Override
    public void injectNutritionFragment(NutritionFragment arg0) {
      injectNutritionFragment2(arg0);
    }

    @Override
    public void injectProvideAccountFragment(ProvideAccountFragment arg0) {
      injectProvideAccountFragment2(arg0);
    }

    @Override
    public void injectVerifyAccountFragment(VerifyAccountFragment arg0) {
      injectVerifyAccountFragment2(arg0);
    }

    @Override
    public void injectGpsRegistrationFragment(GpsRegistrationFragment arg0) {
      injectGpsRegistrationFragment2(arg0);
    }

    @Override
    public void injectPushRegistrationFragment(PushRegistrationFragment arg0) {
      injectPushRegistrationFragment2(arg0);
    }

    @Override
    public void injectStepTrackingGoalRegistrationFragment(
        StepTrackingGoalRegistrationFragment arg0) {
      injectStepTrackingGoalRegistrationFragment2(arg0);
    }

    @Override
    public void injectStepTrackingRegistrationFragment(StepTrackingRegistrationFragment arg0) {
      injectStepTrackingRegistrationFragment2(arg0);
    }

    @Override
    public void injectResetPasswordFinalFragment(ResetPasswordFinalFragment arg0) {
      injectResetPasswordFinalFragment2(arg0);
    }

    @Override
    public void injectResetPasswordFragment(ResetPasswordFragment arg0) {
      injectResetPasswordFragment2(arg0);
    }

    @Override
    public void injectResetPasswordProcessFragment(ResetPasswordProcessFragment arg0) {
      injectResetPasswordProcessFragment2(arg0);
    }

    @Override
    public void injectSignInFragment(SignInFragment arg0) {
      injectSignInFragment2(arg0);
    }

    @Override
    public void injectSignInProcessFragment(SignInProcessFragment arg0) {
      injectSignInProcessFragment2(arg0);
    }

    @Override
    public void injectInvitationCodeFragment(InvitationCodeFragment arg0) {
      injectInvitationCodeFragment2(arg0);
    }

    @Override
    public void injectSignUpConsentFragment(SignUpConsentFragment arg0) {
      injectSignUpConsentFragment2(arg0);
    }

    @Override
    public void injectSignUpErrorFragment(SignUpErrorFragment arg0) {
      injectSignUpErrorFragment2(arg0);
    }

    @Override
    public void injectSignUpFinalFragment(SignUpFinalFragment arg0) {
      injectSignUpFinalFragment2(arg0);
    }

    @Override
    public void injectSignUpFormFragment(SignUpFormFragment arg0) {
      injectSignUpFormFragment2(arg0);
    }

    @Override
    public void injectSignUpFragment(SignUpFragment arg0) {
      injectSignUpFragment2(arg0);
    }

    @Override
    public void injectSignUpGuestUserInfoFragment(SignUpGuestUserInfoFragment arg0) {
      injectSignUpGuestUserInfoFragment2(arg0);
    }

    @Override
    public void injectSignUpPersonalInformationFragment(
        SignUpPersonalInformationFragment arg0) {
      injectSignUpPersonalInformationFragment2(arg0);
    }

    @Override
    public void injectSignUpRegistrationMandatoryFragment(
        SignUpRegistrationMandatoryFragment arg0) {
      injectSignUpRegistrationMandatoryFragment2(arg0);
    }

    @Override
    public void injectVolunteerCodeFragment(VolunteerCodeFragment arg0) {
      injectVolunteerCodeFragment2(arg0);
    }

    @Override
    public void injectFlowIntensityFragment(FlowIntensityFragment arg0) {
      injectFlowIntensityFragment2(arg0);
    }

    @Override
    public void injectProductComparisonSelectionFragment(
        ProductComparisonSelectionFragment arg0) {
      injectProductComparisonSelectionFragment2(arg0);
    }

    @Override
    public void injectAddProductPhotoFragment(AddProductPhotoFragment arg0) {
      injectAddProductPhotoFragment2(arg0);
    }

    @Override
    public void injectProductUsageFragment(ProductUsageFragment arg0) {
      injectProductUsageFragment2(arg0);
    }

    @Override
    public void injectRegisterDeviceEntryFragment(RegisterDeviceEntryFragment arg0) {
      injectRegisterDeviceEntryFragment2(arg0);
    }

    @Override
    public void injectRegisterDeviceIdLocationPickerFragment(
        RegisterDeviceIdLocationPickerFragment arg0) {
      injectRegisterDeviceIdLocationPickerFragment2(arg0);
    }

    @Override
    public void injectRegisterDeviceIntroFragment(RegisterDeviceIntroFragment arg0) {
      injectRegisterDeviceIntroFragment2(arg0);
    }

    @Override
    public void injectCycleTrackingSettingsFragment(CycleTrackingSettingsFragment arg0) {
      injectCycleTrackingSettingsFragment2(arg0);
    }

    @Override
    public void injectShavingTrackingFragment(ShavingTrackingFragment arg0) {
      injectShavingTrackingFragment2(arg0);
    }

    @Override
    public void injectSkinCardFavoritesFragment(SkinCardFavoritesFragment arg0) {
      injectSkinCardFavoritesFragment2(arg0);
    }

    @Override
    public void injectSkinCardHistoryFragment(SkinCardHistoryFragment arg0) {
      injectSkinCardHistoryFragment2(arg0);
    }

    @Override
    public void injectSkinCardHistoryTabFragment(SkinCardHistoryTabFragment arg0) {
      injectSkinCardHistoryTabFragment2(arg0);
    }

    @Override
    public void injectSkinGraphBaseFragment(SkinGraphBaseFragment arg0) {
      injectSkinGraphBaseFragment2(arg0);
    }

    @Override
    public void injectSkinReportFragment(SkinReportFragment arg0) {
      injectSkinReportFragment2(arg0);
    }

    @Override
    public void injectSkinStatusFragment(SkinStatusFragment arg0) {
      injectSkinStatusFragment2(arg0);
    }

    @Override
    public void injectSleepTrackingFragment(SleepTrackingFragment arg0) {
      injectSleepTrackingFragment2(arg0);
    }

    @Override
    public void injectDeviceBusyFragment(DeviceBusyFragment arg0) {
      injectDeviceBusyFragment2(arg0);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so fragments and their activity build view models from the same
      // key set and builder logic.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder that carries this fragment component and its parents.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectSetupWifiConfirmationFragment(SetupWifiConfirmationFragment arg0) {
      injectSetupWifiConfirmationFragment2(arg0);
    }

    @Override
    public void injectSetupWifiConnectionFragment(SetupWifiConnectionFragment arg0) {
      injectSetupWifiConnectionFragment2(arg0);
    }

    @Override
    public void injectSetupWifiErrorFragment(SetupWifiErrorFragment arg0) {
      injectSetupWifiErrorFragment2(arg0);
    }

    @Override
    public void injectSetupWifiQrCodeFragment(SetupWifiQrCodeFragment arg0) {
      injectSetupWifiQrCodeFragment2(arg0);
    }

    private AchievementInfoFragment injectAchievementInfoFragment2(AchievementInfoFragment instance) {
      // Base fragments receive the single analytics object; the call sets the field declared in
      // the shared base class.
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private AchievementNewFragment injectAchievementNewFragment2(AchievementNewFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private AchievementsFragment injectAchievementsFragment2(AchievementsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private AllergenSelectionFragment injectAllergenSelectionFragment2(AllergenSelectionFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private AllergyTrackingFragment injectAllergyTrackingFragment2(AllergyTrackingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private BarcodeScannerFragment injectBarcodeScannerFragment2(BarcodeScannerFragment instance) {
      // Sets analytics through the base injector first, then permission preferences through the
      // scanner injector; each setter writes a different field, so order is not important.
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      ScannerFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      return instance;
    }

    private AllergyCalendarListFragment injectAllergyCalendarListFragment2(AllergyCalendarListFragment instance) {
      // Sets the skin status repository and typed user preferences; no analytics is set on this
      // fragment.
      AllergyCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      AllergyCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private CalendarsFragment injectCalendarsFragment2(CalendarsFragment instance) {
      // CalendarsFragment gets base analytics plus typed user preferences.
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      CalendarsFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private FertilityCalendarListFragment injectFertilityCalendarListFragment2(FertilityCalendarListFragment instance) {
      // Same two fields as the allergy calendar list fragment: skin status repository and user
      // preferences.
      FertilityCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      FertilityCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private MeasurementCalendarListFragment injectMeasurementCalendarListFragment2(MeasurementCalendarListFragment instance) {
      // Measurement calendar list gets only typed user preferences.
      MeasurementCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private MoodCalendarListFragment injectMoodCalendarListFragment2(MoodCalendarListFragment instance) {
      // Mood calendar list: skin status repository plus user preferences.
      MoodCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      MoodCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private NutritionCalendarListFragment injectNutritionCalendarListFragment2(NutritionCalendarListFragment instance) {
      // Nutrition calendar list gets only user preferences.
      NutritionCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private OvulationCalendarListFragment injectOvulationCalendarListFragment2(OvulationCalendarListFragment instance) {
      // Ovulation calendar list: skin status repository plus user preferences.
      OvulationCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      OvulationCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private ProductCalendarListFragment injectProductCalendarListFragment2(ProductCalendarListFragment instance) {
      // Product calendar list gets only user preferences.
      ProductCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SleepLengthCalendarListFragment injectSleepLengthCalendarListFragment2(SleepLengthCalendarListFragment instance) {
      // Sleep length calendar list: skin status repository plus user preferences.
      SleepLengthCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      SleepLengthCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SleepQualityCalendarListFragment injectSleepQualityCalendarListFragment2(SleepQualityCalendarListFragment instance) {
      // Sleep quality calendar list: the same two fields as sleep length.
      SleepQualityCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      SleepQualityCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private StepCalendarListFragment injectStepCalendarListFragment2(StepCalendarListFragment instance) {
      // Step calendar list gets only user preferences.
      StepCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private DaysyTrackingFragment injectDaysyTrackingFragment2(DaysyTrackingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private DermatitisTrackingFragment injectDermatitisTrackingFragment2(
        DermatitisTrackingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private BadgeExplanationDialogFragment injectBadgeExplanationDialogFragment2(
        BadgeExplanationDialogFragment instance) {
      // The dialog fragment receives only typed user preferences, without analytics.
      BadgeExplanationDialogFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private ExplorationModeFragment injectExplorationModeFragment2(ExplorationModeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Analytics first, then user preferences for the exploration mode fragment.
      ExplorationModeFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private FirmwareUpdateFailedFragment injectFirmwareUpdateFailedFragment2(
        FirmwareUpdateFailedFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Permission and user preferences follow analytics for the failed firmware update fragment.
      FirmwareUpdateFailedFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      FirmwareUpdateFailedFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private FirmwareUpdateFragment injectFirmwareUpdateFragment2(FirmwareUpdateFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private FitbitConnectionFailedFragment injectFitbitConnectionFailedFragment2(
        FitbitConnectionFailedFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private FitbitConnectionSucceededFragment injectFitbitConnectionSucceededFragment2(
        FitbitConnectionSucceededFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private DeviceNotReadyFragment injectDeviceNotReadyFragment2(DeviceNotReadyFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Permission and user preferences follow analytics, the same trio as the failed firmware
      // update fragment.
      DeviceNotReadyFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      DeviceNotReadyFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Home fragment receives analytics, device and localization repositories, and ovulation,
      // measurement and user preferences; six fields in all.
      HomeFragment_MembersInjector.injectDeviceRepository(instance, singletonCImpl.bindDeviceRepositoryProvider.get());
      HomeFragment_MembersInjector.injectLocalizationRepository(instance, singletonCImpl.bindLocalizationRepositoryProvider.get());
      HomeFragment_MembersInjector.injectOvulationPreferences(instance, singletonCImpl.provideOvulationPreferencesProvider.get());
      HomeFragment_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      HomeFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private LandingPageFragment injectLandingPageFragment2(LandingPageFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Landing page fragment: analytics plus user preferences.
      LandingPageFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private StudyConsentFragment injectStudyConsentFragment2(StudyConsentFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Study consent fragment: analytics plus localization repository.
      StudyConsentFragment_MembersInjector.injectLocalizationRepository(instance, singletonCImpl.bindLocalizationRepositoryProvider.get());
      return instance;
    }

    private UpdateAddressFragment injectUpdateAddressFragment2(UpdateAddressFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private InterstitialFragment injectInterstitialFragment2(InterstitialFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private MeasurementCompletedFragment injectMeasurementCompletedFragment2(
        MeasurementCompletedFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private MeasurementFailedFragment injectMeasurementFailedFragment2(
        MeasurementFailedFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Measurement failed fragment: analytics plus user preferences.
      MeasurementFailedFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private MeasuringFragment injectMeasuringFragment2(MeasuringFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Measuring fragment: analytics plus user preferences.
      MeasuringFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private MeasuringInfoFragment injectMeasuringInfoFragment2(MeasuringInfoFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Measuring info fragment: analytics plus user preferences.
      MeasuringInfoFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private GuidedMeasurementIntroFragment injectGuidedMeasurementIntroFragment2(
        GuidedMeasurementIntroFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Guided intro fragment: analytics plus user preferences.
      GuidedMeasurementIntroFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private RoutineFragment injectRoutineFragment2(RoutineFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Routine fragment receives the study repository and measurement preferences after
      // analytics.
      RoutineFragment_MembersInjector.injectStudyRepository(instance, singletonCImpl.bindStudyRepositoryProvider.get());
      RoutineFragment_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      return instance;
    }

    private CreateSelfieFragment injectCreateSelfieFragment2(CreateSelfieFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Camera-based fragments get permission preferences through the camera injector; this one
      // then adds measurement preferences.
      CameraFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      CreateSelfieFragment_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      return instance;
    }
    @Override
    public void injectCertificateUpdateFragment(CertificateUpdateFragment arg0) {
      // Override methods may sit anywhere in the class; placement has no effect on the order in
      // which injection runs.
      injectCertificateUpdateFragment2(arg0);
    }

    @Override
    public void injectFirmwareUpdateAvailableFragment(FirmwareUpdateAvailableFragment arg0) {
      injectFirmwareUpdateAvailableFragment2(arg0);
    }

    @Override
    public void injectAddProductFragment(AddProductFragment arg0) {
      injectAddProductFragment2(arg0);
    }

    @Override
    public void injectRegisterDeviceCompletionFragment(RegisterDeviceCompletionFragment arg0) {
      injectRegisterDeviceCompletionFragment2(arg0);
    }

    @Override
    public void injectRegisterDeviceConfirmIdFragment(RegisterDeviceConfirmIdFragment arg0) {
      injectRegisterDeviceConfirmIdFragment2(arg0);
    }

    private CertificateUpdateFragment injectCertificateUpdateFragment2(CertificateUpdateFragment instance) {
      // Certificate update fragment receives only analytics.
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private FirmwareUpdateAvailableFragment injectFirmwareUpdateAvailableFragment2(FirmwareUpdateAvailableFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private AddProductFragment injectAddProductFragment2(AddProductFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private RegisterDeviceCompletionFragment injectRegisterDeviceCompletionFragment2(RegisterDeviceCompletionFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private RegisterDeviceConfirmIdFragment injectRegisterDeviceConfirmIdFragment2(RegisterDeviceConfirmIdFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }
    private SelfieConfirmationFragment injectSelfieConfirmationFragment2(SelfieConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Selfie confirmation adds measurement preferences after analytics.
      SelfieConfirmationFragment_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      return instance;
    }

    private SelfieInfoFragment injectSelfieInfoFragment2(SelfieInfoFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Selfie info receives three preferences objects after analytics: user, measurement and
      // permission.
      SelfieInfoFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      SelfieInfoFragment_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      SelfieInfoFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      return instance;
    }

    private MoodTrackingFragment injectMoodTrackingFragment2(MoodTrackingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private NutritionFragment injectNutritionFragment2(NutritionFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private ProvideAccountFragment injectProvideAccountFragment2(ProvideAccountFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private VerifyAccountFragment injectVerifyAccountFragment2(VerifyAccountFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Verify account fragment: analytics plus user preferences.
      VerifyAccountFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private GpsRegistrationFragment injectGpsRegistrationFragment2(GpsRegistrationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // GPS registration fragment receives permission, push and user preferences after analytics.
      GpsRegistrationFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      GpsRegistrationFragment_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      GpsRegistrationFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private PushRegistrationFragment injectPushRegistrationFragment2(PushRegistrationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Push registration fragment: analytics plus push preferences.
      PushRegistrationFragment_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      return instance;
    }

    private StepTrackingGoalRegistrationFragment injectStepTrackingGoalRegistrationFragment2(StepTrackingGoalRegistrationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Step goal registration: analytics plus push preferences.
      StepTrackingGoalRegistrationFragment_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      return instance;
    }

    private StepTrackingRegistrationFragment injectStepTrackingRegistrationFragment2(StepTrackingRegistrationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Step tracking registration: analytics, push preferences and user preferences.
      StepTrackingRegistrationFragment_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      StepTrackingRegistrationFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private ResetPasswordFinalFragment injectResetPasswordFinalFragment2(ResetPasswordFinalFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private ResetPasswordFragment injectResetPasswordFragment2(ResetPasswordFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private ResetPasswordProcessFragment injectResetPasswordProcessFragment2(ResetPasswordProcessFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private SignInProcessFragment injectSignInProcessFragment2(SignInProcessFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Sign-in process fragment: analytics, then user and push preferences.
      SignInProcessFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      SignInProcessFragment_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      return instance;
    }

    private InvitationCodeFragment injectInvitationCodeFragment2(InvitationCodeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private SignUpConsentFragment injectSignUpConsentFragment2(SignUpConsentFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private SignUpErrorFragment injectSignUpErrorFragment2(SignUpErrorFragment instance) {
      // No field is set on this fragment; the instance is returned unchanged.
      return instance;
    }

    private SignUpFinalFragment injectSignUpFinalFragment2(SignUpFinalFragment instance) {
      // Sign-up final fragment receives only user preferences, without analytics.
      SignUpFinalFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SignUpFormFragment injectSignUpFormFragment2(SignUpFormFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Sign-up form fragment: analytics plus user preferences.
      SignUpFormFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      SignUpFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SignUpGuestUserInfoFragment injectSignUpGuestUserInfoFragment2(SignUpGuestUserInfoFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private SignUpPersonalInformationFragment injectSignUpPersonalInformationFragment2(SignUpPersonalInformationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      SignUpPersonalInformationFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SignUpRegistrationMandatoryFragment injectSignUpRegistrationMandatoryFragment2(SignUpRegistrationMandatoryFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      SignUpRegistrationMandatoryFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private VolunteerCodeFragment injectVolunteerCodeFragment2(VolunteerCodeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private FlowIntensityFragment injectFlowIntensityFragment2(FlowIntensityFragment instance) {
      // No field is set on this fragment; the method returns the instance as passed.
      return instance;
    }

    private ProductComparisonSelectionFragment injectProductComparisonSelectionFragment2(ProductComparisonSelectionFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Product comparison selection: analytics plus localization repository.
      ProductComparisonSelectionFragment_MembersInjector.injectLocalizationRepository(instance, singletonCImpl.bindLocalizationRepositoryProvider.get());
      return instance;
    }

    private AddProductPhotoFragment injectAddProductPhotoFragment2(AddProductPhotoFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Shares the camera injector's permission preferences with the selfie camera fragment.
      CameraFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      return instance;
    }

    private ProductUsageFragment injectProductUsageFragment2(ProductUsageFragment instance) {
      // Product usage fragment receives only permission preferences, without analytics.
      ProductUsageFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      return instance;
    }

    private RegisterDeviceEntryFragment injectRegisterDeviceEntryFragment2(RegisterDeviceEntryFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Register device entry fragment: analytics plus user preferences.
      RegisterDeviceEntryFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private RegisterDeviceIdLocationPickerFragment injectRegisterDeviceIdLocationPickerFragment2(RegisterDeviceIdLocationPickerFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private RegisterDeviceIntroFragment injectRegisterDeviceIntroFragment2(RegisterDeviceIntroFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private CycleTrackingSettingsFragment injectCycleTrackingSettingsFragment2(CycleTrackingSettingsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private ShavingTrackingFragment injectShavingTrackingFragment2(ShavingTrackingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private SkinCardFavoritesFragment injectSkinCardFavoritesFragment2(SkinCardFavoritesFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Skin card favorites: analytics plus localization repository.
      SkinCardFavoritesFragment_MembersInjector.injectLocalizationRepository(instance, singletonCImpl.bindLocalizationRepositoryProvider.get());
      return instance;
    }

    private SkinCardHistoryFragment injectSkinCardHistoryFragment2(SkinCardHistoryFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Skin card history: analytics, localization repository and user preferences.
      SkinCardHistoryFragment_MembersInjector.injectLocalizationRepository(instance, singletonCImpl.bindLocalizationRepositoryProvider.get());
      SkinCardHistoryFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SkinCardHistoryTabFragment injectSkinCardHistoryTabFragment2(SkinCardHistoryTabFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // History tab fragment receives the same three fields as the history fragment.
      SkinCardHistoryTabFragment_MembersInjector.injectLocalizationRepository(instance, singletonCImpl.bindLocalizationRepositoryProvider.get());
      SkinCardHistoryTabFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SkinGraphBaseFragment injectSkinGraphBaseFragment2(SkinGraphBaseFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private SkinReportFragment injectSkinReportFragment2(SkinReportFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Skin report fragment: analytics plus user preferences.
      SkinReportFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SkinStatusFragment injectSkinStatusFragment2(SkinStatusFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Skin status fragment: analytics, localization repository and user preferences.
      SkinStatusFragment_MembersInjector.injectLocalizationRepository(instance, singletonCImpl.bindLocalizationRepositoryProvider.get());
      SkinStatusFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SleepTrackingFragment injectSleepTrackingFragment2(SleepTrackingFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private DeviceBusyFragment injectDeviceBusyFragment2(DeviceBusyFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Device busy fragment: analytics plus user preferences.
      DeviceBusyFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SetupWifiConfirmationFragment injectSetupWifiConfirmationFragment2(SetupWifiConfirmationFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      return instance;
    }

    private SetupWifiConnectionFragment injectSetupWifiConnectionFragment2(SetupWifiConnectionFragment instance) {
      // The Wi-Fi connection fragment receives permission and device preferences and no analytics.
      SetupWifiConnectionFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      SetupWifiConnectionFragment_MembersInjector.injectDevicePreferences(instance, singletonCImpl.provideDevicePreferencesProvider2.get());
      return instance;
    }

    private SetupWifiErrorFragment injectSetupWifiErrorFragment2(SetupWifiErrorFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Wi-Fi error fragment: analytics plus user preferences.
      SetupWifiErrorFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SetupWifiQrCodeFragment injectSetupWifiQrCodeFragment2(SetupWifiQrCodeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // QR code fragment: analytics plus device preferences from singleton case 1.
      SetupWifiQrCodeFragment_MembersInjector.injectDevicePreferences(instance, singletonCImpl.provideDevicePreferencesProvider2.get());
      return instance;
    }
  }

  /**
   * Service component; it injects the messaging service and draws every member from the singleton
   * component.
   */
  private static final class ServiceCImpl extends ClaireApplication_HiltComponents.ServiceC {

    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    /**
     * The service passed in has passed the builder's null check; only the singleton reference is
     * kept.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {

      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectClaireFirebaseMessagingService(
        ClaireFirebaseMessagingService arg0) {
      injectClaireFirebaseMessagingService2(arg0);
    }

    /**
     * Sets the authenticator, user repository and push preferences, all cached singletons shared
     * with the activities.
     */
    private ClaireFirebaseMessagingService injectClaireFirebaseMessagingService2(
        ClaireFirebaseMessagingService instance) {
      ClaireFirebaseMessagingService_MembersInjector.injectAuthenticator(instance, singletonCImpl.provideAuthenticatorProvider.get());
      ClaireFirebaseMessagingService_MembersInjector.injectUserRepository(instance, singletonCImpl.bindUserRepositoryProvider.get());
      ClaireFirebaseMessagingService_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      return instance;
    }

  }

  /**
   * Builder handed out by SingletonCImpl.serviceComponentBuilder(); it needs only the Service.
   */
  private static final class ServiceCBuilder implements ClaireApplication_HiltComponents.ServiceC.Builder {

    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {

      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder handed out by ActivityRetainedCImpl.activityComponentBuilder(); it holds the singleton
   * and retained parents and needs only the Activity.
   */
  private static final class ActivityCBuilder implements ClaireApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity component: it injects activities, supplies builders for fragment, view and view model
   * components, and supplies the key set and factory that view model creation uses.
   */
  private static final class ActivityCImpl extends ClaireApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; each one builds a ViewModelCImpl that reads the same singleton
      // providers.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder carries this activity component, so fragment components can delegate
      // back to it.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Lists the same 67 view model classes as getHiltViewModelMap(), each with value true; the
      // map is rebuilt on every call.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(67).put(AchievementInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(AchievementNewViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(AchievementsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(AddProductPhotoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(AddProductSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(AllergenSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(AllergyCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(AllergyTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CalendarsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CertificateUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CreateSelfieViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(CycleTrackingSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(DaysyTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(DermatitisTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(DeviceNotReadyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ExplorationModeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FallbackFirstMeasurementViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FertilityCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FirmwareUpdateAvailableViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(FlowIntensityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(GpsRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(InterstitialViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(LandingPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(LegalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MainScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MeasurementCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MeasuringViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MoodCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(MoodTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(NutritionCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(NutritionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(OvulationCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ProductCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ProductUsageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(RegisterDeviceSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ResetPasswordProcessViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SelfieConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SettingsAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SettingsTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SetupWifiQrCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SharedRegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SharedSkinStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(ShavingTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SignInProcessViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SignInSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SignUpSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SkinCardFavoritesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SkinCardHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SkinReportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SkinStatusBaseViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SkinStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SleepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SleepTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(StepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(StepTrackingRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(SupportViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(UpdateAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).put(VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).build());
    }

    /**
     * The body is empty, so no member is set on this activity.
     */
    @Override
    public void injectFirmwareUpdateActivity(FirmwareUpdateActivity arg0) {
    }

    private AddProductActivity injectAddProductActivity2(AddProductActivity instance) {
      // Sets typed user preferences only.
      AddProductActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private FitbitConnectionResultActivity injectFitbitConnectionResultActivity2(FitbitConnectionResultActivity instance) {
      // Sets the repository from singleton case 41 and the user repository.
      FitbitConnectionResultActivity_MembersInjector.injectFitbitRepository(instance, singletonCImpl.bindFitbitRepositoryProvider.get());
      FitbitConnectionResultActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.bindUserRepositoryProvider.get());
      return instance;
    }

    private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
      // Launch activity receives authenticator, push preferences, user preferences and user
      // repository.
      LaunchActivity_MembersInjector.injectAuthenticator(instance, singletonCImpl.provideAuthenticatorProvider.get());
      LaunchActivity_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      LaunchActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      LaunchActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.bindUserRepositoryProvider.get());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Main activity receives the step settings repository in addition to the four
      // launch-activity values, in a different order.
      MainActivity_MembersInjector.injectAuthenticator(instance, singletonCImpl.provideAuthenticatorProvider.get());
      MainActivity_MembersInjector.injectStepSettingsRepository(instance, singletonCImpl.bindStepSettingsRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.bindUserRepositoryProvider.get());
      MainActivity_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      MainActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private MeasurementActivity injectMeasurementActivity2(MeasurementActivity instance) {
      // Sets measurement preferences only.
      MeasurementActivity_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      return instance;
    }

    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SetupWifiActivity injectSetupWifiActivity2(SetupWifiActivity instance) {
      SetupWifiActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the current key map and a new ViewModelCBuilder, so
      // every view model component is tied to this activity's retained parent.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void injectAddProductActivity(AddProductActivity arg0) {
      // Forwards to the private helper, following the same pattern as the fragment component.
      injectAddProductActivity2(arg0);
    }

    @Override
    public void injectFitbitConnectionResultActivity(FitbitConnectionResultActivity arg0) {
      injectFitbitConnectionResultActivity2(arg0);
    }

    @Override
    public void injectLaunchActivity(LaunchActivity arg0) {
      injectLaunchActivity2(arg0);
    }

    @Override
    public void injectMainActivity(MainActivity arg0) {
      injectMainActivity2(arg0);
    }

    @Override
    public void injectMeasurementActivity(MeasurementActivity arg0) {
      injectMeasurementActivity2(arg0);
    }

    @Override
    public void injectOnboardingActivity(OnboardingActivity arg0) {
      injectOnboardingActivity2(arg0);
    }

    @Override
    public void injectSetupWifiActivity(SetupWifiActivity arg0) {
      injectSetupWifiActivity2(arg0);
    }
  }

  /**
   * Builder of the singleton component: the application context module is its only input.
   */
  public static final class Builder {
    /**
     * The only input of the singleton component; build() refuses to proceed while it is null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null module fails here with NullPointerException.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ClaireApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Each build() creates a separate SingletonCImpl with its own cached objects; code sharing
      // singletons must keep one component.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder handed out by SingletonCImpl.retainedComponentBuilder(); it needs only the
   * SavedStateHandleHolder.
   */
  private static final class ActivityRetainedCBuilder implements ClaireApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder handed out by ActivityCImpl.fragmentComponentBuilder(); it carries the full parent
   * chain and needs only the Fragment.
   */
  private static final class FragmentCBuilder implements ClaireApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment fails here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Component that outlives configuration changes of one activity; it holds the retained
   * lifecycle and builds the activity components below it.
   */
  private static final class ActivityRetainedCImpl extends ClaireApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck-wrapped, so getActivityRetainedLifecycle() returns one lifecycle object for the
     * life of this component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder goes to initialize(), which does not store it; the provider is set before the
      // constructor returns.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only binding in this component's switch.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new activity builder per call, each linked to this retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // First call runs case 0; later calls return the cached object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switch provider for the retained component, with a single valid id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Library-provided lifecycle, built with no inputs.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Reached only for an id other than 0; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
