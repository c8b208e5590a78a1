package com.welvovia.claire;

import androidx.lifecycle.ViewModel;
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
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel;
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel;
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel;
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel;
import com.welvovia.claire.feature.home.HomeViewModel;
import com.welvovia.claire.feature.home.LandingPageViewModel;
import com.welvovia.claire.feature.interstitial.InterstitialViewModel;
import com.welvovia.claire.feature.main.MainScreenViewModel;
import com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel;
import com.welvovia.claire.feature.measurement.MeasuringViewModel;
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel;
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel;
import com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel;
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
import com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel;
import dagger.internal.MapBuilder;
import java.util.Map;

import javax.inject.Provider;

/**
 * Top-level holder for the application's component implementations. Only the view-model level
 * component is shown in this file.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {
  /**
   * View-model level component. Its public job here is to hand out a map from each view model's
   * fully qualified class name to the provider that builds it. A lookup with any other string,
   * such as a simple name, finds no entry.
   */
  private static final class ViewModelCImpl extends ClaireApplication_HiltComponents.ViewModelC {
    /**
     * The provider fields are not final, and getHiltViewModelMap reads them directly. The map
     * therefore holds whatever each field contains when that method runs. Each field pairs with
     * exactly one map key, so adding a view model means adding both a field here and an entry in
     * the map.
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

    // Raw casts let each typed provider be stored as a Provider<ViewModel>, keyed by class name.
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Each key must equal the view model's Class.getName() string character for character. If a
      // class is renamed or moved to another package without editing its string, it is no longer
      // found, and the compiler gives no warning. The capacity of 67 equals the number of put
      // calls, 67 entries. When adding or removing an entry, change the capacity with it so the
      // builder does not start undersized. Entries run in alphabetical order by simple class name,
      // which makes a missing or duplicated view model easy to spot when scanning. A fresh map is
      // built on every call, so a caller that needs it repeatedly should keep the returned map.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(67).put("com.welvovia.claire.feature.achievements.AchievementInfoViewModel", ((Provider) achievementInfoViewModelProvider)).put("com.welvovia.claire.feature.achievements.AchievementNewViewModel", ((Provider) achievementNewViewModelProvider)).put("com.welvovia.claire.feature.achievements.AchievementsViewModel", ((Provider) achievementsViewModelProvider)).put("com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel", ((Provider) addProductPhotoViewModelProvider)).put("com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel", ((Provider) addProductSharedViewModelProvider)).put("com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel", ((Provider) allergenSelectionViewModelProvider)).put("com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel", ((Provider) allergyCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel", ((Provider) allergyTrackingViewModelProvider)).put("com.welvovia.claire.feature.calendars.CalendarsViewModel", ((Provider) calendarsViewModelProvider)).put("com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel", ((Provider) certificateUpdateViewModelProvider)).put("com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel", ((Provider) createSelfieViewModelProvider)).put("com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel", ((Provider) cycleTrackingSettingsViewModelProvider)).put("com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel", ((Provider) daysyTrackingViewModelProvider)).put("com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel", ((Provider) deleteAccountViewModelProvider)).put("com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel", ((Provider) dermatitisTrackingViewModelProvider)).put("com.welvovia.claire.feature.home.DeviceNotReadyViewModel", ((Provider) deviceNotReadyViewModelProvider)).put("com.welvovia.claire.feature.exploration.ExplorationModeViewModel", ((Provider) explorationModeViewModelProvider)).put("com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel", ((Provider) fallbackFirstMeasurementViewModelProvider)).put("com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel", ((Provider) fertilityCalendarListViewModelProvider)).put("com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel", ((Provider) firmwareUpdateAvailableViewModelProvider)).put("com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel", ((Provider) firmwareUpdateViewModelProvider)).put("com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel", ((Provider) flowIntensityViewModelProvider)).put("com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel", ((Provider) gpsRegistrationViewModelProvider)).put("com.welvovia.claire.feature.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.welvovia.claire.feature.interstitial.InterstitialViewModel", ((Provider) interstitialViewModelProvider)).put("com.welvovia.claire.feature.home.LandingPageViewModel", ((Provider) landingPageViewModelProvider)).put("com.welvovia.claire.feature.settings.LegalViewModel", ((Provider) legalViewModelProvider)).put("com.welvovia.claire.feature.main.MainScreenViewModel", ((Provider) mainScreenViewModelProvider)).put("com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel", ((Provider) measurementCalendarListViewModelProvider)).put("com.welvovia.claire.feature.measurement.MeasuringViewModel", ((Provider) measuringViewModelProvider)).put("com.welvovia.claire.feature.calendars.MoodCalendarListViewModel", ((Provider) moodCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel", ((Provider) moodTrackingViewModelProvider)).put("com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel", ((Provider) nutritionCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel", ((Provider) nutritionViewModelProvider)).put("com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel", ((Provider) ovulationCalendarListViewModelProvider)).put("com.welvovia.claire.feature.calendars.ProductCalendarListViewModel", ((Provider) productCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel", ((Provider) productUsageViewModelProvider)).put("com.welvovia.claire.feature.settings.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel", ((Provider) registerDeviceSharedViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel", ((Provider) resetPasswordProcessViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel", ((Provider) resetPasswordViewModelProvider)).put("com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel", ((Provider) selfieConfirmationViewModelProvider)).put("com.welvovia.claire.feature.settings.SettingsAccountViewModel", ((Provider) settingsAccountViewModelProvider)).put("com.welvovia.claire.feature.settings.SettingsMainViewModel", ((Provider) settingsMainViewModelProvider)).put("com.welvovia.claire.feature.settings.SettingsTrackingViewModel", ((Provider) settingsTrackingViewModelProvider)).put("com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel", ((Provider) setupWifiQrCodeViewModelProvider)).put("com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel", ((Provider) sharedRegisterDeviceViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel", ((Provider) sharedSkinStatusViewModelProvider)).put("com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel", ((Provider) shavingTrackingViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel", ((Provider) signInProcessViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel", ((Provider) signInSharedViewModelProvider)).put("com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel", ((Provider) signUpSharedViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel", ((Provider) skinCardFavoritesViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel", ((Provider) skinCardHistoryViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinReportViewModel", ((Provider) skinReportViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel", ((Provider) skinStatusBaseViewModelProvider)).put("com.welvovia.claire.feature.skinstatus.SkinStatusViewModel", ((Provider) skinStatusViewModelProvider)).put("com.welvovia.claire.feature.calendars.SleepCalendarListViewModel", ((Provider) sleepCalendarListViewModelProvider)).put("com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel", ((Provider) sleepTrackingViewModelProvider)).put("com.welvovia.claire.feature.calendars.StepCalendarListViewModel", ((Provider) stepCalendarListViewModelProvider)).put("com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel", ((Provider) stepTrackingGoalRegistrationViewModelProvider)).put("com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel", ((Provider) stepTrackingRegistrationViewModelProvider)).put("com.welvovia.claire.feature.home.StudyConsentViewModel", ((Provider) studyConsentViewModelProvider)).put("com.welvovia.claire.feature.settings.SupportViewModel", ((Provider) supportViewModelProvider)).put("com.welvovia.claire.feature.settings.TechnicalInformationViewModel", ((Provider) technicalInformationViewModelProvider)).put("com.welvovia.claire.feature.home.UpdateAddressViewModel", ((Provider) updateAddressViewModelProvider)).put("com.welvovia.claire.feature.onboarding.VerifyAccountViewModel", ((Provider) verifyAccountViewModelProvider)).build();
    }

    /**
     * One provider class serves many bindings. Instances of the same T are told apart only by id,
     * not by subclass. Holding all three component levels lets a single instance reach singleton,
     * activity-retained and view-model state without needing another lookup.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects which binding this instance stands for. Two instances with the same id and the
       * same components stand for the same binding.
       */
      private final int id;

      /**
       * All four values are fixed once here and never reassigned. The component references are
       * stored as passed, with no null check at this point.
       */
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
        throw new AssertionError(id);
      }
    }
  }
}
