package com.welvovia.claire;
import androidx.lifecycle.SavedStateHandle;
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
import dagger.hilt.android.ViewModelLifecycle;

import javax.inject.Provider;

/**
 * The view-model component is nested here as a static class. It reaches the singleton component
 * only through the singletonCImpl reference passed to each provider, never through an
 * outer-instance link.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {
  /**
   * This class holds one provider per view model it can build. Because it is a static nested
   * class, it keeps no implicit reference to the enclosing component. That is why each provider is
   * handed singletonCImpl, activityRetainedCImpl and viewModelCImpl explicitly, giving a view
   * model access to bindings from all three lifetimes.
   */
  private static final class ViewModelCImpl extends ClaireApplication_HiltComponents.ViewModelC {
    /**
     * These fields are not final because they are assigned in initialize rather than at
     * declaration. Each one stays null until initialize has run, so nothing may call get() through
     * them before that.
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

    // Each provider is a SwitchingProvider keyed by a fixed id that selects the view model to build.
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The last argument is the only one that differs between these calls; the three component
      // references are the same in each. It must be the id under which SwitchingProvider builds
      // AchievementInfoViewModel, since a different number would make this field yield some other
      // view model. Creating the provider builds nothing; the view model is constructed only when
      // get() is called.
      this.achievementInfoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.achievementNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      // Ids follow the alphabetical order of the field names with no gaps:
      // achievementsViewModelProvider gets 2 and addProductPhotoViewModelProvider gets 3. Each id
      // must be used once, because two fields given the same id would both yield the same view
      // model.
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
      // The last id is 66, so the ids run from 0 to 66. Inserting a view model into the
      // alphabetical order moves every later id up by one. For example, an entry sorted between
      // skinStatusViewModelProvider (56) and sleepCalendarListViewModelProvider (57) would take
      // 57, and sleepCalendarListViewModelProvider would move to 58. The ids in these calls and
      // the ids SwitchingProvider selects on must then change together.
      this.verifyAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
    }
  }
}
