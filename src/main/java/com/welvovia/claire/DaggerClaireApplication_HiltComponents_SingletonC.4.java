package com.welvovia.claire;

import com.welvovia.claire.feature.achievements.AchievementInfoViewModel;
import com.welvovia.claire.feature.achievements.AchievementNewViewModel;
import com.welvovia.claire.feature.achievements.AchievementsViewModel;
import com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel;
import com.welvovia.claire.feature.calendars.CalendarsViewModel;
import com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel;
import com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel;
import com.welvovia.claire.feature.calendars.MoodCalendarListViewModel;
import com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel;
import com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel;
import com.welvovia.claire.feature.calendars.ProductCalendarListViewModel;
import com.welvovia.claire.feature.calendars.SleepCalendarListViewModel;
import com.welvovia.claire.feature.calendars.StepCalendarListViewModel;
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel;
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel;
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel;
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel;
import com.welvovia.claire.feature.home.HomeViewModel;
import com.welvovia.claire.feature.home.LandingPageViewModel;
import com.welvovia.claire.feature.home.StudyConsentViewModel;
import com.welvovia.claire.feature.home.UpdateAddressViewModel;
import com.welvovia.claire.feature.interstitial.InterstitialViewModel;
import com.welvovia.claire.feature.main.MainScreenViewModel;
import com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel;
import com.welvovia.claire.feature.measurement.MeasuringViewModel;
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel;
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel;
import com.welvovia.claire.feature.onboarding.VerifyAccountViewModel;
import com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel;
import com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel;
import com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel;
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel;
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel;
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel;
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel;
import com.welvovia.claire.feature.settings.LegalViewModel;
import com.welvovia.claire.feature.settings.ProfileViewModel;
import com.welvovia.claire.feature.settings.SettingsAccountViewModel;
import com.welvovia.claire.feature.settings.SettingsMainViewModel;
import com.welvovia.claire.feature.settings.SettingsTrackingViewModel;
import com.welvovia.claire.feature.settings.SupportViewModel;
import com.welvovia.claire.feature.settings.TechnicalInformationViewModel;
import com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel;
import com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel;
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel;
import com.welvovia.claire.feature.skinstatus.SkinReportViewModel;
import com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel;
import com.welvovia.claire.feature.skinstatus.SkinStatusViewModel;
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel;
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel;
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel;
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel;
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel;
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel;
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel;
import com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel;
import com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel;
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel;
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel;
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel;
import com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel;

import javax.inject.Provider;

/**
 * Holds the component implementations. The view model component below gets every shared dependency
 * from the singleton component's provider fields.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {
  /**
   * One instance backs one view model scope. It carries the savedStateHandle for view models that
   * restore state, and it reaches shared objects only through singletonCImpl.
   */
  private static final class ViewModelCImpl extends ClaireApplication_HiltComponents.ViewModelC {
    /**
     * Self-reference, so SwitchingProvider instances can be handed this component and read
     * savedStateHandle from it. Being final, it equals this for the object's whole life.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Source of every dependency that is not the saved state. Every case in SwitchingProvider.get
     * reads from it. Being final, it is assigned once and never swapped while the component lives.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * One class serves every view model. Each instance is bound to a single id, and get()
     * dispatches on that id. Each call to get() builds a new view model, and nothing is cached
     * here. Keeping or reusing the result is left to the caller.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Read in every case that has dependencies. Cases 40 and 50 build their view models without
       * touching it.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Only needed by the cases that pass savedStateHandle: 15, 19, 20, 24 and 56. All other
       * cases ignore it.
       */
      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects which view model get() builds, from 0 to 66. Cases follow the alphabetical order
       * of the view model's simple class name: AchievementInfoViewModel is 0 and
       * VerifyAccountViewModel is 66. Inserting a view model in that order shifts every later
       * number, so any id stored when a provider is created must move with it.
       */
      private final int id;

      /**
       * T is erased, so the casts to T cannot be checked at run time. A provider whose id does not
       * match the type its caller expects returns the wrong object here without error. The
       * ClassCastException only shows up where the caller first uses the result as that type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Arguments in each case are evaluated left to right, so dependencies are fetched in the
        // listed order. If one provider's get() throws, construction stops before the later
        // dependencies are fetched. The argument order must match the view model constructor's
        // parameter order. Where two parameters share a type, swapping them still compiles and
        // passes the wrong object.
        switch (id) {
          case 0: // com.welvovia.claire.feature.achievements.AchievementInfoViewModel
          return (T) new AchievementInfoViewModel(singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get());

          case 1: // com.welvovia.claire.feature.achievements.AchievementNewViewModel
          return (T) new AchievementNewViewModel(singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 2: // com.welvovia.claire.feature.achievements.AchievementsViewModel
          return (T) new AchievementsViewModel(singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 3: // com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel
          return (T) new AddProductPhotoViewModel(singletonCImpl.bindProductUsageRepositoryProvider.get());

          case 4: // com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel
          return (T) new AddProductSharedViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get());

          case 5: // com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel
          return (T) new AllergenSelectionViewModel(singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get());

          case 6: // com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel
          return (T) new AllergyCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get());

          case 7: // com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel
          return (T) new AllergyTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get());

          case 8: // com.welvovia.claire.feature.calendars.CalendarsViewModel
          return (T) new CalendarsViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 9: // com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel
          // Shares analytics, analytics preferences, client, device repository and device
          // preferences with FirmwareUpdateViewModel in case 20. Only this one also takes the file
          // loader.
          return (T) new CertificateUpdateViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideFileLoaderProvider.get());

          case 10: // com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel
          return (T) new CreateSelfieViewModel(singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 11: // com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel
          return (T) new CycleTrackingSettingsViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get());

          case 12: // com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel
          return (T) new DaysyTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get());

          case 13: // com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel
          return (T) new DeleteAccountViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 14: // com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel
          return (T) new DermatitisTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get());

          case 15: // com.welvovia.claire.feature.home.DeviceNotReadyViewModel
          // savedStateHandle comes second here. It is first in cases 19, 20 and 24 and last in
          // case 56. Each case follows its own constructor's parameter order, not a common
          // position.
          return (T) new DeviceNotReadyViewModel(singletonCImpl.provideClaireClientProvider.get(), viewModelCImpl.savedStateHandle);

          case 16: // com.welvovia.claire.feature.exploration.ExplorationModeViewModel
          return (T) new ExplorationModeViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 17: // com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel
          return (T) new FallbackFirstMeasurementViewModel(singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get());

          case 18: // com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel
          return (T) new FertilityCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get());

          case 19: // com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel
          return (T) new FirmwareUpdateAvailableViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get());

          case 20: // com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel
          // savedStateHandle is first here, followed by the same shared dependencies as case 9
          // minus the file loader.
          return (T) new FirmwareUpdateViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get());

          case 21: // com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel
          return (T) new FlowIntensityViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get());

          case 22: // com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel
          return (T) new GpsRegistrationViewModel(singletonCImpl.provideUserPreferencesProvider2.get());

          case 23: // com.welvovia.claire.feature.home.HomeViewModel
          // Takes the same 24 arguments in the same order as LandingPageViewModel in case 25. A
          // change to one constructor's parameters does not carry over to the other case, so each
          // must be edited on its own.
          return (T) new HomeViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAppEventBusProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.provideFileLoaderProvider.get(), singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.bindInterstitialRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 24: // com.welvovia.claire.feature.interstitial.InterstitialViewModel
          return (T) new InterstitialViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindInterstitialRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get());

          case 25: // com.welvovia.claire.feature.home.LandingPageViewModel
          // Matches case 23 argument for argument, 24 in all. Any reordering in one constructor
          // has to be repeated here only if this constructor changes too.
          return (T) new LandingPageViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAppEventBusProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.provideFileLoaderProvider.get(), singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.bindInterstitialRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 26: // com.welvovia.claire.feature.settings.LegalViewModel
          return (T) new LegalViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 27: // com.welvovia.claire.feature.main.MainScreenViewModel
          return (T) new MainScreenViewModel(singletonCImpl.provideAppEventBusProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 28: // com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel
          return (T) new MeasurementCalendarListViewModel(singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get());

          case 29: // com.welvovia.claire.feature.measurement.MeasuringViewModel
          // Takes 17 arguments, mostly tracking repositories, with the two preference objects
          // last. Their order is this constructor's own, not the order used in cases 23 and 25.
          return (T) new MeasuringViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get());

          case 30: // com.welvovia.claire.feature.calendars.MoodCalendarListViewModel
          return (T) new MoodCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get());

          case 31: // com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel
          return (T) new MoodTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get());

          case 32: // com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel
          return (T) new NutritionCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get());

          case 33: // com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel
          return (T) new NutritionViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get());

          case 34: // com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel
          return (T) new OvulationCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get());

          case 35: // com.welvovia.claire.feature.calendars.ProductCalendarListViewModel
          return (T) new ProductCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get());

          case 36: // com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel
          return (T) new ProductUsageViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 37: // com.welvovia.claire.feature.settings.ProfileViewModel
          // Ovulation preferences sit between the localization and shaving repositories. This
          // follows this constructor's parameter order, not the grouping of preferences at the end
          // used in most other cases.
          return (T) new ProfileViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindAchievementRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 38: // com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel
          return (T) new RegisterDeviceSharedViewModel(singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 39: // com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel
          return (T) new ResetPasswordProcessViewModel(singletonCImpl.bindUserRepositoryProvider.get());

          case 40: // com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel
          // No dependencies. It still goes through this provider, so it is created the same way as
          // every other view model.
          return (T) new ResetPasswordViewModel();

          case 41: // com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel
          return (T) new SelfieConfirmationViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.bindMeasurementRepositoryProvider.get());

          case 42: // com.welvovia.claire.feature.settings.SettingsAccountViewModel
          return (T) new SettingsAccountViewModel(singletonCImpl.provideUserPreferencesProvider2.get());

          case 43: // com.welvovia.claire.feature.settings.SettingsMainViewModel
          return (T) new SettingsMainViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.bindFitbitRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 44: // com.welvovia.claire.feature.settings.SettingsTrackingViewModel
          // Repositories are listed in this constructor's own order, not alphabetically as in most
          // other cases. Rearranging them to match the rest would either fail to compile or, where
          // parameters share a type, hand a view model the wrong repository.
          return (T) new SettingsTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 45: // com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel
          return (T) new SetupWifiQrCodeViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideClaireClientProvider.get());

          case 46: // com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel
          return (T) new SharedRegisterDeviceViewModel(singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 47: // com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel
          return (T) new SharedSkinStatusViewModel(singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 48: // com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel
          return (T) new ShavingTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get());

          case 49: // com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel
          return (T) new SignInProcessViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 50: // com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel
          // No dependencies, like case 40. It is created through the same dispatch as every other
          // view model.
          return (T) new SignInSharedViewModel();

          case 51: // com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel
          // The only case using bindCandidateRepositoryProvider, bindGuestUserRepositoryProvider
          // and providePushPreferencesProvider2. Removing this view model leaves those providers
          // with no view model consumer.
          return (T) new SignUpSharedViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindCandidateRepositoryProvider.get(), singletonCImpl.bindGuestUserRepositoryProvider.get(), singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.providePushPreferencesProvider2.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 52: // com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel
          return (T) new SkinCardFavoritesViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 53: // com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel
          return (T) new SkinCardHistoryViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 54: // com.welvovia.claire.feature.skinstatus.SkinReportViewModel
          return (T) new SkinReportViewModel(singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 55: // com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel
          return (T) new SkinStatusBaseViewModel(singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get());

          case 56: // com.welvovia.claire.feature.skinstatus.SkinStatusViewModel
          // savedStateHandle is the last argument here, after all ten shared dependencies. It is
          // read from this component rather than singletonCImpl, so each view model scope gets its
          // own state.
          return (T) new SkinStatusViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSkinStatusRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), viewModelCImpl.savedStateHandle);

          case 57: // com.welvovia.claire.feature.calendars.SleepCalendarListViewModel
          return (T) new SleepCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get());

          case 58: // com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel
          return (T) new SleepTrackingViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindLocationRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get());

          case 59: // com.welvovia.claire.feature.calendars.StepCalendarListViewModel
          // The only case using bindStepHistoryRepositoryProvider. The other step-related cases
          // read only the step settings repository.
          return (T) new StepCalendarListViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.bindStepHistoryRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get());

          case 60: // com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel
          return (T) new StepTrackingGoalRegistrationViewModel(singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 61: // com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel
          return (T) new StepTrackingRegistrationViewModel(singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 62: // com.welvovia.claire.feature.home.StudyConsentViewModel
          return (T) new StudyConsentViewModel(singletonCImpl.bindLocalizationRepositoryProvider.get(), singletonCImpl.bindStudyRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 63: // com.welvovia.claire.feature.settings.SupportViewModel
          return (T) new SupportViewModel(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 64: // com.welvovia.claire.feature.settings.TechnicalInformationViewModel
          // The only case using provideBuildInfoProvider and bindUtilRepositoryProvider. Removing
          // this view model leaves those providers with no view model consumer.
          return (T) new TechnicalInformationViewModel(singletonCImpl.provideAppEventBusProvider.get(), singletonCImpl.provideBuildInfoProvider.get(), singletonCImpl.provideClaireClientProvider.get(), singletonCImpl.bindMeasurementRepositoryProvider.get(), singletonCImpl.bindUtilRepositoryProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 65: // com.welvovia.claire.feature.home.UpdateAddressViewModel
          return (T) new UpdateAddressViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 66: // com.welvovia.claire.feature.onboarding.VerifyAccountViewModel
          return (T) new VerifyAccountViewModel(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.bindUserRepositoryProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          // Reached only when id is outside 0 to 66, and the bad id becomes the error message.
          // AssertionError is an Error, not an Exception, so a catch (Exception) around get() will
          // not handle it.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
