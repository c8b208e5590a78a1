package com.welvovia.claire;

import android.app.Activity;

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
import com.welvovia.claire.feature.achievements.AchievementInfoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.achievements.AchievementNewViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.achievements.AchievementsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.CalendarsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.MoodCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.ProductCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.SleepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.calendars.StepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.LandingPageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.home.UpdateAddressViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.interstitial.InterstitialViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.main.MainScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.measurement.MeasuringViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.LegalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.SettingsAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.SettingsTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.SupportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.settings.TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinReportViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.skinstatus.SkinStatusViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel_HiltModules_KeyModule_ProvideFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Set;

/**
 * Root of the component tree. The nesting runs singleton, then retained activity, then activity,
 * then fragment, view and ViewModel. Each builder receives every ancestor it needs through its
 * constructor.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {

  /**
   * Builder for one activity component. Exactly one Activity must be supplied before build(). The
   * two parent components come from the caller and are shared by every activity component built
   * under them.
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
      // Passing null throws NullPointerException right away, rather than at build() or at first
      // use.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException naming Activity when activity(...) was never called, so a
      // half-configured component is never created.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Per-activity component. It keeps the singleton and retained-activity parents and passes them
   * down to the ViewModel, fragment and view builders, so every child can resolve bindings from
   * any level above it.
   */
  private static final class ActivityCImpl extends ClaireApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference handed to the fragment and view builders, so those child components reach
     * this exact activity component and not a new one.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // The ViewModel component receives only the singleton and retained-activity parents, never
      // this activity component. ViewModels survive configuration changes while the activity
      // instance does not, so they cannot be handed bindings that hold the current activity.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components get this activity component as a parent, unlike ViewModel components,
      // because a fragment never outlives its host activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components hang off the activity, so a view can use the same activity-level bindings
      // as its host.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Keys of the ViewModels this activity's factory builds through the ViewModel component.
      // Hilt creates only ViewModels whose key is in this set with injected dependencies. A
      // ViewModel left out falls back to the default factory, which needs a no-argument
      // constructor. The 67 passed to newSetBuilder equals the number of add calls below and only
      // sizes the builder up front. When a ViewModel is added or removed, update both the count
      // and the chain, keeping the alphabetical order by class name.
      return SetBuilder.<String>newSetBuilder(67).add(AchievementInfoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AchievementNewViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AchievementsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddProductPhotoViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AddProductSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AllergenSelectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AllergyCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(AllergyTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CalendarsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CertificateUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CreateSelfieViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(CycleTrackingSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DaysyTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeleteAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DermatitisTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DeviceNotReadyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ExplorationModeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FallbackFirstMeasurementViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FertilityCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FirmwareUpdateAvailableViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FlowIntensityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(GpsRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(InterstitialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LandingPageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LegalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MeasurementCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MeasuringViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoodCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MoodTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NutritionCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NutritionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(OvulationCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProductUsageViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(RegisterDeviceSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResetPasswordProcessViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ResetPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SelfieConfirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsMainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SetupWifiQrCodeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SharedRegisterDeviceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SharedSkinStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ShavingTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignInProcessViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignInSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SignUpSharedViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SkinCardFavoritesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SkinCardHistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SkinReportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SkinStatusBaseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SkinStatusViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SleepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SleepTrackingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StepCalendarListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StepTrackingGoalRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StepTrackingRegistrationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(StudyConsentViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SupportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TechnicalInformationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(UpdateAddressViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(VerifyAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    /**
     * Nothing is injected into FirmwareUpdateActivity here, so any field it expects to be filled
     * by injection stays unset after this call returns.
     */
    @Override
    public void injectFirmwareUpdateActivity(FirmwareUpdateActivity arg0) {
    }

    /**
     * Sets the single field on an AddProductActivity from the application-wide component and
     * returns the same instance so calls can be chained.
     */
    private AddProductActivity injectAddProductActivity2(AddProductActivity instance) {
      AddProductActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * Both repositories come from singletonCImpl. Their lifetime is tied to the application, not
     * to this activity, and a new activity instance is handed whatever those providers return.
     */
    private FitbitConnectionResultActivity injectFitbitConnectionResultActivity2(FitbitConnectionResultActivity instance) {
      FitbitConnectionResultActivity_MembersInjector.injectFitbitRepository(instance, singletonCImpl.bindFitbitRepositoryProvider.get());
      FitbitConnectionResultActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.bindUserRepositoryProvider.get());
      return instance;
    }

    /**
     * Fills the four fields of LaunchActivity from application-level providers. Each field is set
     * independently of the others, so the call order has no effect on the result.
     */
    private LaunchActivity injectLaunchActivity2(LaunchActivity instance) {
      LaunchActivity_MembersInjector.injectAuthenticator(instance, singletonCImpl.provideAuthenticatorProvider.get());
      LaunchActivity_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      LaunchActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      LaunchActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.bindUserRepositoryProvider.get());
      return instance;
    }

    /**
     * MainActivity takes the largest set of fields. Adding a field to its injector also needs a
     * matching line here, or that field stays unset.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectAuthenticator(instance, singletonCImpl.provideAuthenticatorProvider.get());
      MainActivity_MembersInjector.injectStepSettingsRepository(instance, singletonCImpl.bindStepSettingsRepositoryProvider.get());
      MainActivity_MembersInjector.injectUserRepository(instance, singletonCImpl.bindUserRepositoryProvider.get());
      MainActivity_MembersInjector.injectPushPreferences(instance, singletonCImpl.providePushPreferencesProvider2.get());
      MainActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * MeasurementActivity's only injected field is its measurement preferences, fetched from the
     * application-wide provider on every call.
     */
    private MeasurementActivity injectMeasurementActivity2(MeasurementActivity instance) {
      MeasurementActivity_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets only the user preferences. Nothing else on OnboardingActivity is filled by this method.
     */
    private OnboardingActivity injectOnboardingActivity2(OnboardingActivity instance) {
      OnboardingActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * Sets only the user preferences on SetupWifiActivity, taken from the same provider used for
     * the other activities in this component.
     */
    private SetupWifiActivity injectSetupWifiActivity2(SetupWifiActivity instance) {
      SetupWifiActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }
  }
}
