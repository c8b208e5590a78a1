package com.welvovia.claire;
import android.view.View;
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
import dagger.hilt.android.ViewModelLifecycle;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Entry point for the application-wide component; it is never instantiated, so all access goes
 * through the static builder.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {
/**
 * Private so the holder class cannot be instantiated; only the static factory below is exposed.
 */
private DaggerClaireApplication_HiltComponents_SingletonC() {}

  /**
   * Returns a fresh Builder on every call, so separate callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Component for a View attached to a fragment. It sits below the fragment, activity,
   * activity-retained and singleton components and keeps a reference to each, so it can reach
   * objects scoped to any of those parents.
   */
  private static final class ViewWithFragmentCImpl extends ClaireApplication_HiltComponents.ViewWithFragmentC {
    /**
     * Refers to this same instance under a named field, so code that addresses the component
     * through this field always reaches this object and never a copy.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The parent references must all belong to the same chain (one singleton, one retained
     * activity, one activity, one fragment). Mixing components from different activities would tie
     * the view to the wrong scope.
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
   * Collects the single required input, the View, and then creates one component per build call.
   * The parent references are fixed when the builder is created and cannot be swapped later.
   */
  private static final class ViewWithFragmentCBuilder implements ClaireApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    /**
     * Only the parent chain is captured here. The view is supplied afterwards through view(View),
     * so it stays null until that call.
     */
    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Calling this more than once keeps only the last view given. A null argument throws at once
     * instead of failing later inside build().
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * The view must have been set before this call. checkBuilderRequirement throws
     * IllegalStateException when it is still null, so a forgotten view() call fails here rather
     * than producing a half-built component.
     */
    @Override
    public ClaireApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Component for a single ViewModel. It keeps references only to the singleton and
   * activity-retained parents and never to an activity or fragment. A ViewModel outlives
   * configuration changes, so holding an activity would keep a destroyed one alive.
   */
  private static final class ViewModelCImpl extends ClaireApplication_HiltComponents.ViewModelC {
    /**
     * Each ViewModel component gets its own SavedStateHandle. Two ViewModels therefore never share
     * saved state through this field.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference kept under a named field, as in the view component, so lookups through it
     * resolve to this instance.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are not final and are not set in the constructor's field assignments.
     * They hold null until they are filled in during initialize(), so nothing may read them before
     * the constructor returns.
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
     * Created once per ViewModel. The handle and lifecycle passed in belong to that ViewModel
     * alone.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // These assignments must come before initialize(). Anything it reads through these fields
      // would otherwise still see null.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Runs last, after the parent and handle fields are set. The lifecycle is passed straight
      // through and is not stored on this object.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }
  }

}
