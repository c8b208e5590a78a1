/*
 * Declares the Dagger component tree that Hilt uses to inject this application's Android classes
 * and ViewModels, with SingletonC at the root. Each nested abstract class is a component or
 * subcomponent. Each small @Module interface makes one subcomponent a child of the component that
 * installs it, and binds that child's Builder to the Hilt builder type the runtime managers ask
 * for. The tree is SingletonC over ServiceC and ActivityRetainedC; ActivityRetainedC over
 * ActivityC and ViewModelC; ActivityC over FragmentC and ViewC; and FragmentC over
 * ViewWithFragmentC. A child sees every binding of its ancestors, so a dependency is resolved by
 * walking up from the component doing the injecting, and components must be built top-down because
 * every child builder comes from an already built parent.
 */
package com.welvovia.claire;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.welvovia.claire.activities.AddProductActivity_GeneratedInjector;
import com.welvovia.claire.activities.FirmwareUpdateActivity_GeneratedInjector;
import com.welvovia.claire.activities.FitbitConnectionResultActivity_GeneratedInjector;
import com.welvovia.claire.activities.LaunchActivity_GeneratedInjector;
import com.welvovia.claire.activities.MainActivity_GeneratedInjector;
import com.welvovia.claire.activities.MeasurementActivity_GeneratedInjector;
import com.welvovia.claire.activities.OnboardingActivity_GeneratedInjector;
import com.welvovia.claire.activities.SetupWifiActivity_GeneratedInjector;
import com.welvovia.claire.core.android.stepcounter.StepCounterWork_HiltModule;
import com.welvovia.claire.di.AnalyticsModule;
import com.welvovia.claire.di.AppModule;
import com.welvovia.claire.di.AuthModule;
import com.welvovia.claire.di.DeviceModule;
import com.welvovia.claire.di.EventBusModule;
import com.welvovia.claire.di.FileModule;
import com.welvovia.claire.di.LocationModule;
import com.welvovia.claire.di.NetworkModule;
import com.welvovia.claire.di.PreferencesModule;
import com.welvovia.claire.di.PushModule;
import com.welvovia.claire.di.RepositoryModule;
import com.welvovia.claire.di.SharedPreferencesModule;
import com.welvovia.claire.feature.achievements.AchievementInfoViewModel_HiltModules;
import com.welvovia.claire.feature.achievements.AchievementNewViewModel_HiltModules;
import com.welvovia.claire.feature.achievements.AchievementsViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.AllergyCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.CalendarsViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.FertilityCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.MeasurementCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.MoodCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.NutritionCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.OvulationCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.ProductCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.SleepCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.calendars.StepCalendarListViewModel_HiltModules;
import com.welvovia.claire.feature.deleteaccount.DeleteAccountViewModel_HiltModules;
import com.welvovia.claire.feature.exploration.ExplorationModeViewModel_HiltModules;
import com.welvovia.claire.feature.firmwareupdate.CertificateUpdateViewModel_HiltModules;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateAvailableViewModel_HiltModules;
import com.welvovia.claire.feature.firmwareupdate.FirmwareUpdateViewModel_HiltModules;
import com.welvovia.claire.feature.home.DeviceNotReadyViewModel_HiltModules;
import com.welvovia.claire.feature.home.HomeViewModel_HiltModules;
import com.welvovia.claire.feature.home.LandingPageViewModel_HiltModules;
import com.welvovia.claire.feature.home.StudyConsentViewModel_HiltModules;
import com.welvovia.claire.feature.home.UpdateAddressViewModel_HiltModules;
import com.welvovia.claire.feature.interstitial.InterstitialViewModel_HiltModules;
import com.welvovia.claire.feature.main.MainScreenViewModel_HiltModules;
import com.welvovia.claire.feature.measurement.FallbackFirstMeasurementViewModel_HiltModules;
import com.welvovia.claire.feature.measurement.MeasuringViewModel_HiltModules;
import com.welvovia.claire.feature.measurement.selfie.CreateSelfieViewModel_HiltModules;
import com.welvovia.claire.feature.measurement.selfie.SelfieConfirmationViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.VerifyAccountViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.registration.GpsRegistrationViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingGoalRegistrationViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.registration.StepTrackingRegistrationViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordProcessViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.signin.ResetPasswordViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.signin.SignInProcessViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.signin.SignInSharedViewModel_HiltModules;
import com.welvovia.claire.feature.onboarding.signup.SignUpSharedViewModel_HiltModules;
import com.welvovia.claire.feature.registerdevice.RegisterDeviceSharedViewModel_HiltModules;
import com.welvovia.claire.feature.registerdevice.SharedRegisterDeviceViewModel_HiltModules;
import com.welvovia.claire.feature.settings.CycleTrackingSettingsViewModel_HiltModules;
import com.welvovia.claire.feature.settings.LegalViewModel_HiltModules;
import com.welvovia.claire.feature.settings.ProfileViewModel_HiltModules;
import com.welvovia.claire.feature.settings.SettingsAccountViewModel_HiltModules;
import com.welvovia.claire.feature.settings.SettingsMainViewModel_HiltModules;
import com.welvovia.claire.feature.settings.SettingsTrackingViewModel_HiltModules;
import com.welvovia.claire.feature.settings.SupportViewModel_HiltModules;
import com.welvovia.claire.feature.settings.TechnicalInformationViewModel_HiltModules;
import com.welvovia.claire.feature.skinstatus.SharedSkinStatusViewModel_HiltModules;
import com.welvovia.claire.feature.skinstatus.SkinCardFavoritesViewModel_HiltModules;
import com.welvovia.claire.feature.skinstatus.SkinCardHistoryViewModel_HiltModules;
import com.welvovia.claire.feature.skinstatus.SkinReportViewModel_HiltModules;
import com.welvovia.claire.feature.skinstatus.SkinStatusBaseViewModel_HiltModules;
import com.welvovia.claire.feature.skinstatus.SkinStatusViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.allergy.AllergenSelectionViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.allergy.AllergyTrackingViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.daysy.DaysyTrackingViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.dermatitis.DermatitisTrackingViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.mood.MoodTrackingViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.nutrition.NutritionViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.ovulation.FlowIntensityViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.productusage.AddProductPhotoViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.productusage.AddProductSharedViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.productusage.ProductUsageViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.shaving.ShavingTrackingViewModel_HiltModules;
import com.welvovia.claire.feature.tracking.sleep.SleepTrackingViewModel_HiltModules;
import com.welvovia.claire.feature.wificonnect.SetupWifiQrCodeViewModel_HiltModules;
import com.welvovia.claire.ui.achievements.AchievementInfoFragment_GeneratedInjector;
import com.welvovia.claire.ui.achievements.AchievementNewFragment_GeneratedInjector;
import com.welvovia.claire.ui.achievements.AchievementsFragment_GeneratedInjector;
import com.welvovia.claire.ui.allergytracking.AllergenSelectionFragment_GeneratedInjector;
import com.welvovia.claire.ui.allergytracking.AllergyTrackingFragment_GeneratedInjector;
import com.welvovia.claire.ui.barcodescanner.BarcodeScannerFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.AllergyCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.CalendarsFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.FertilityCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.MeasurementCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.MoodCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.NutritionCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.OvulationCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.ProductCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.SleepLengthCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.SleepQualityCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.calendars.StepCalendarListFragment_GeneratedInjector;
import com.welvovia.claire.ui.certificateupdate.CertificateUpdateFragment_GeneratedInjector;
import com.welvovia.claire.ui.daysytracking.DaysyTrackingFragment_GeneratedInjector;
import com.welvovia.claire.ui.dermatitistracking.DermatitisTrackingFragment_GeneratedInjector;
import com.welvovia.claire.ui.drawer.BadgeExplanationDialogFragment_GeneratedInjector;
import com.welvovia.claire.ui.exploration.ExplorationModeFragment_GeneratedInjector;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateAvailableFragment_GeneratedInjector;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFailedFragment_GeneratedInjector;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFragment_GeneratedInjector;
import com.welvovia.claire.ui.fitbit.FitbitConnectionFailedFragment_GeneratedInjector;
import com.welvovia.claire.ui.fitbit.FitbitConnectionSucceededFragment_GeneratedInjector;
import com.welvovia.claire.ui.home.DeviceNotReadyFragment_GeneratedInjector;
import com.welvovia.claire.ui.home.FeatureButton_GeneratedInjector;
import com.welvovia.claire.ui.home.HomeFragment_GeneratedInjector;
import com.welvovia.claire.ui.home.LandingPageFragment_GeneratedInjector;
import com.welvovia.claire.ui.home.StudyConsentFragment_GeneratedInjector;
import com.welvovia.claire.ui.home.UpdateAddressFragment_GeneratedInjector;
import com.welvovia.claire.ui.interstitials.InterstitialFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.MeasurementCompletedFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.MeasurementFailedFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.MeasuringFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.MeasuringInfoFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.guided.GuidedMeasurementIntroFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.guided.RoutineFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.selfie.CreateSelfieFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.selfie.SelfieConfirmationFragment_GeneratedInjector;
import com.welvovia.claire.ui.measurement.selfie.SelfieInfoFragment_GeneratedInjector;
import com.welvovia.claire.ui.moodtracking.MoodTrackingFragment_GeneratedInjector;
import com.welvovia.claire.ui.nutrition.NutritionFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.ProvideAccountFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.VerifyAccountFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.registration.GpsRegistrationFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.registration.PushRegistrationFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.registration.StepTrackingGoalRegistrationFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.registration.StepTrackingRegistrationFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordFinalFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signin.ResetPasswordProcessFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signin.SignInFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signin.SignInProcessFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.InvitationCodeFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpConsentFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpErrorFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpFinalFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpFormFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpGuestUserInfoFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpPersonalInformationFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.SignUpRegistrationMandatoryFragment_GeneratedInjector;
import com.welvovia.claire.ui.onboarding.signup.VolunteerCodeFragment_GeneratedInjector;
import com.welvovia.claire.ui.ovulation.FlowIntensityFragment_GeneratedInjector;
import com.welvovia.claire.ui.productcomparisonselection.ProductComparisonSelectionFragment_GeneratedInjector;
import com.welvovia.claire.ui.productusage.AddProductFragment_GeneratedInjector;
import com.welvovia.claire.ui.productusage.AddProductPhotoFragment_GeneratedInjector;
import com.welvovia.claire.ui.productusage.ProductUsageFragment_GeneratedInjector;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceCompletionFragment_GeneratedInjector;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceConfirmIdFragment_GeneratedInjector;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceEntryFragment_GeneratedInjector;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceIdLocationPickerFragment_GeneratedInjector;
import com.welvovia.claire.ui.registerdevice.RegisterDeviceIntroFragment_GeneratedInjector;
import com.welvovia.claire.ui.settings.CycleTrackingSettingsFragment_GeneratedInjector;
import com.welvovia.claire.ui.shaving.ShavingTrackingFragment_GeneratedInjector;
import com.welvovia.claire.ui.skinstatus.SkinCardFavoritesFragment_GeneratedInjector;
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryFragment_GeneratedInjector;
import com.welvovia.claire.ui.skinstatus.SkinCardHistoryTabFragment_GeneratedInjector;
import com.welvovia.claire.ui.skinstatus.SkinGraphBaseFragment_GeneratedInjector;
import com.welvovia.claire.ui.skinstatus.SkinReportFragment_GeneratedInjector;
import com.welvovia.claire.ui.skinstatus.SkinStatusFragment_GeneratedInjector;
import com.welvovia.claire.ui.sleeptracking.SleepTrackingFragment_GeneratedInjector;
import com.welvovia.claire.ui.wificonnect.DeviceBusyFragment_GeneratedInjector;
import com.welvovia.claire.ui.wificonnect.SetupWifiConfirmationFragment_GeneratedInjector;
import com.welvovia.claire.ui.wificonnect.SetupWifiConnectionFragment_GeneratedInjector;
import com.welvovia.claire.ui.wificonnect.SetupWifiErrorFragment_GeneratedInjector;
import com.welvovia.claire.ui.wificonnect.SetupWifiQrCodeFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class ClaireApplication_HiltComponents {
  /**
   * The private constructor keeps the outer class from ever being instantiated, because it only
   * serves as a namespace for the nested types that carry the annotations Dagger reads.
   */
  private ClaireApplication_HiltComponents() {  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AnalyticsModule.class,
          AppModule.class,
          AuthModule.class,
          DeviceModule.class,
          EventBusModule.class,
          FileModule.class,
          LocationModule.class,
          NetworkModule.class,
          PreferencesModule.class,
          PushModule.class,
          RepositoryModule.class,
          SharedPreferencesModule.class,
          StepCounterWork_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_WorkerFactoryModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements ClaireApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installing this module in SingletonC makes ServiceC a direct child of the singleton component,
   * so a service sees singleton bindings but nothing from the activity branch of the tree.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Aliases the Hilt ServiceComponentBuilder type to ServiceC's Dagger builder. The service
     * component manager asks for the Hilt type through the ServiceComponentBuilderEntryPoint that
     * SingletonC implements, and without this binding that request would have no provider.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ActivityRetainedC a child of SingletonC, so every activity-retained instance is created
   * from the singleton component, which therefore has to exist before the first activity is
   * injected.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Lets the activity-retained manager obtain ActivityRetainedC.Builder under the Hilt builder
     * type, through the builder entry point that SingletonC implements, without knowing the nested
     * class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Component for services, with no modules of its own, so everything a service receives comes
   * from SingletonC. Its only inject method is the one added by the Firebase messaging service's
   * injector interface; another injected Service class would need its own injector interface
   * listed here. It declares no scope, so no binding can be cached per service instance.
   */
  @Subcomponent
  public abstract static class ServiceC implements ClaireFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder; its methods are the ones inherited from
     * ServiceComponentBuilder, which take the Service instance before build, so that instance
     * becomes a binding inside ServiceC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Component whose instance is kept across recreations of an activity and is shared by that
   * activity's ActivityC instances and its ViewModels. Each KeyModule listed adds one ViewModel's
   * class name to the key set that HiltViewModelFactory consults to decide whether a requested
   * ViewModel is created through Hilt; a ViewModel missing here is not treated as a Hilt ViewModel
   * even if its BindsModule is installed in ViewModelC. The lifecycle module supplies the retained
   * lifecycle object that the lifecycle entry point below exposes to the manager.
   */
  @Subcomponent(
      modules = {
          AchievementInfoViewModel_HiltModules.KeyModule.class,
          AchievementNewViewModel_HiltModules.KeyModule.class,
          AchievementsViewModel_HiltModules.KeyModule.class,
          AddProductPhotoViewModel_HiltModules.KeyModule.class,
          AddProductSharedViewModel_HiltModules.KeyModule.class,
          AllergenSelectionViewModel_HiltModules.KeyModule.class,
          AllergyCalendarListViewModel_HiltModules.KeyModule.class,
          AllergyTrackingViewModel_HiltModules.KeyModule.class,
          CalendarsViewModel_HiltModules.KeyModule.class,
          CertificateUpdateViewModel_HiltModules.KeyModule.class,
          CreateSelfieViewModel_HiltModules.KeyModule.class,
          CycleTrackingSettingsViewModel_HiltModules.KeyModule.class,
          DaysyTrackingViewModel_HiltModules.KeyModule.class,
          DeleteAccountViewModel_HiltModules.KeyModule.class,
          DermatitisTrackingViewModel_HiltModules.KeyModule.class,
          DeviceNotReadyViewModel_HiltModules.KeyModule.class,
          ExplorationModeViewModel_HiltModules.KeyModule.class,
          FallbackFirstMeasurementViewModel_HiltModules.KeyModule.class,
          FertilityCalendarListViewModel_HiltModules.KeyModule.class,
          FirmwareUpdateAvailableViewModel_HiltModules.KeyModule.class,
          FirmwareUpdateViewModel_HiltModules.KeyModule.class,
          FlowIntensityViewModel_HiltModules.KeyModule.class,
          GpsRegistrationViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InterstitialViewModel_HiltModules.KeyModule.class,
          LandingPageViewModel_HiltModules.KeyModule.class,
          LegalViewModel_HiltModules.KeyModule.class,
          MainScreenViewModel_HiltModules.KeyModule.class,
          MeasurementCalendarListViewModel_HiltModules.KeyModule.class,
          MeasuringViewModel_HiltModules.KeyModule.class,
          MoodCalendarListViewModel_HiltModules.KeyModule.class,
          MoodTrackingViewModel_HiltModules.KeyModule.class,
          NutritionCalendarListViewModel_HiltModules.KeyModule.class,
          NutritionViewModel_HiltModules.KeyModule.class,
          OvulationCalendarListViewModel_HiltModules.KeyModule.class,
          ProductCalendarListViewModel_HiltModules.KeyModule.class,
          ProductUsageViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RegisterDeviceSharedViewModel_HiltModules.KeyModule.class,
          ResetPasswordProcessViewModel_HiltModules.KeyModule.class,
          ResetPasswordViewModel_HiltModules.KeyModule.class,
          SelfieConfirmationViewModel_HiltModules.KeyModule.class,
          SettingsAccountViewModel_HiltModules.KeyModule.class,
          SettingsMainViewModel_HiltModules.KeyModule.class,
          SettingsTrackingViewModel_HiltModules.KeyModule.class,
          SetupWifiQrCodeViewModel_HiltModules.KeyModule.class,
          SharedRegisterDeviceViewModel_HiltModules.KeyModule.class,
          SharedSkinStatusViewModel_HiltModules.KeyModule.class,
          ShavingTrackingViewModel_HiltModules.KeyModule.class,
          SignInProcessViewModel_HiltModules.KeyModule.class,
          SignInSharedViewModel_HiltModules.KeyModule.class,
          SignUpSharedViewModel_HiltModules.KeyModule.class,
          SkinCardFavoritesViewModel_HiltModules.KeyModule.class,
          SkinCardHistoryViewModel_HiltModules.KeyModule.class,
          SkinReportViewModel_HiltModules.KeyModule.class,
          SkinStatusBaseViewModel_HiltModules.KeyModule.class,
          SkinStatusViewModel_HiltModules.KeyModule.class,
          SleepCalendarListViewModel_HiltModules.KeyModule.class,
          SleepTrackingViewModel_HiltModules.KeyModule.class,
          StepCalendarListViewModel_HiltModules.KeyModule.class,
          StepTrackingGoalRegistrationViewModel_HiltModules.KeyModule.class,
          StepTrackingRegistrationViewModel_HiltModules.KeyModule.class,
          StudyConsentViewModel_HiltModules.KeyModule.class,
          SupportViewModel_HiltModules.KeyModule.class,
          TechnicalInformationViewModel_HiltModules.KeyModule.class,
          UpdateAddressViewModel_HiltModules.KeyModule.class,
          VerifyAccountViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builder used only by the activity-retained manager, which reaches it under the Hilt
    // ActivityRetainedComponentBuilder type bound in ActivityRetainedCBuilderModule; nothing else
    // in this tree refers to it directly.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, not in ActivityC, so ViewModelC is a sibling of ActivityC. A
   * ViewModel can therefore receive activity-retained and singleton bindings, but never the
   * Activity instance or any binding from HiltWrapper_ActivityModule, and it has no path to an
   * activity object through injection.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory asks for the Hilt ViewModelComponentBuilder type; this binding hands it
     * ViewModelC.Builder, which produces a fresh ViewModelC for each Hilt ViewModel it creates.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, so an activity sees retained and singleton
   * bindings. ActivityRetainedC exposes the builder through ActivityComponentBuilderEntryPoint,
   * which the activity component manager calls.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Binds the Hilt ActivityComponentBuilder type to ActivityC's builder; without it the activity
     * builder entry point on ActivityRetainedC would have nothing to return.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Component created for each Hilt ViewModel. Each BindsModule adds its ViewModel's provider to
   * the map keyed by class name that HiltViewModelFactory reads, and the HiltViewModelFactory
   * module supplies the factory-side bindings. The ViewModels here match the KeyModule list in
   * ActivityRetainedC, so a new ViewModel needs an entry in both. For example, when HomeViewModel
   * is requested, its name is found in the key set, a ViewModelC is built, its provider is taken
   * from the map, and its dependencies from RepositoryModule resolve through ActivityRetainedC to
   * SingletonC.
   */
  @Subcomponent(
      modules = {
          AchievementInfoViewModel_HiltModules.BindsModule.class,
          AchievementNewViewModel_HiltModules.BindsModule.class,
          AchievementsViewModel_HiltModules.BindsModule.class,
          AddProductPhotoViewModel_HiltModules.BindsModule.class,
          AddProductSharedViewModel_HiltModules.BindsModule.class,
          AllergenSelectionViewModel_HiltModules.BindsModule.class,
          AllergyCalendarListViewModel_HiltModules.BindsModule.class,
          AllergyTrackingViewModel_HiltModules.BindsModule.class,
          CalendarsViewModel_HiltModules.BindsModule.class,
          CertificateUpdateViewModel_HiltModules.BindsModule.class,
          CreateSelfieViewModel_HiltModules.BindsModule.class,
          CycleTrackingSettingsViewModel_HiltModules.BindsModule.class,
          DaysyTrackingViewModel_HiltModules.BindsModule.class,
          DeleteAccountViewModel_HiltModules.BindsModule.class,
          DermatitisTrackingViewModel_HiltModules.BindsModule.class,
          DeviceNotReadyViewModel_HiltModules.BindsModule.class,
          ExplorationModeViewModel_HiltModules.BindsModule.class,
          FallbackFirstMeasurementViewModel_HiltModules.BindsModule.class,
          FertilityCalendarListViewModel_HiltModules.BindsModule.class,
          FirmwareUpdateAvailableViewModel_HiltModules.BindsModule.class,
          FirmwareUpdateViewModel_HiltModules.BindsModule.class,
          FlowIntensityViewModel_HiltModules.BindsModule.class,
          GpsRegistrationViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InterstitialViewModel_HiltModules.BindsModule.class,
          LandingPageViewModel_HiltModules.BindsModule.class,
          LegalViewModel_HiltModules.BindsModule.class,
          MainScreenViewModel_HiltModules.BindsModule.class,
          MeasurementCalendarListViewModel_HiltModules.BindsModule.class,
          MeasuringViewModel_HiltModules.BindsModule.class,
          MoodCalendarListViewModel_HiltModules.BindsModule.class,
          MoodTrackingViewModel_HiltModules.BindsModule.class,
          NutritionCalendarListViewModel_HiltModules.BindsModule.class,
          NutritionViewModel_HiltModules.BindsModule.class,
          OvulationCalendarListViewModel_HiltModules.BindsModule.class,
          ProductCalendarListViewModel_HiltModules.BindsModule.class,
          ProductUsageViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RegisterDeviceSharedViewModel_HiltModules.BindsModule.class,
          ResetPasswordProcessViewModel_HiltModules.BindsModule.class,
          ResetPasswordViewModel_HiltModules.BindsModule.class,
          SelfieConfirmationViewModel_HiltModules.BindsModule.class,
          SettingsAccountViewModel_HiltModules.BindsModule.class,
          SettingsMainViewModel_HiltModules.BindsModule.class,
          SettingsTrackingViewModel_HiltModules.BindsModule.class,
          SetupWifiQrCodeViewModel_HiltModules.BindsModule.class,
          SharedRegisterDeviceViewModel_HiltModules.BindsModule.class,
          SharedSkinStatusViewModel_HiltModules.BindsModule.class,
          ShavingTrackingViewModel_HiltModules.BindsModule.class,
          SignInProcessViewModel_HiltModules.BindsModule.class,
          SignInSharedViewModel_HiltModules.BindsModule.class,
          SignUpSharedViewModel_HiltModules.BindsModule.class,
          SkinCardFavoritesViewModel_HiltModules.BindsModule.class,
          SkinCardHistoryViewModel_HiltModules.BindsModule.class,
          SkinReportViewModel_HiltModules.BindsModule.class,
          SkinStatusBaseViewModel_HiltModules.BindsModule.class,
          SkinStatusViewModel_HiltModules.BindsModule.class,
          SleepCalendarListViewModel_HiltModules.BindsModule.class,
          SleepTrackingViewModel_HiltModules.BindsModule.class,
          StepCalendarListViewModel_HiltModules.BindsModule.class,
          StepTrackingGoalRegistrationViewModel_HiltModules.BindsModule.class,
          StepTrackingRegistrationViewModel_HiltModules.BindsModule.class,
          StudyConsentViewModel_HiltModules.BindsModule.class,
          SupportViewModel_HiltModules.BindsModule.class,
          TechnicalInformationViewModel_HiltModules.BindsModule.class,
          UpdateAddressViewModel_HiltModules.BindsModule.class,
          VerifyAccountViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Its inherited builder methods take the per-ViewModel inputs, such as the SavedStateHandle,
    // so those values become bindings a ViewModel constructor can request.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component created for each activity instance, so unlike ActivityRetainedC it is rebuilt
   * whenever the activity is recreated. HiltWrapper_ActivityModule exposes the activity itself as
   * a binding, and the DefaultViewModelFactories module feeds the factory activities use for
   * ViewModels; the two builder modules make FragmentC and ViewC its children. Each activity
   * injector interface adds the inject method for one activity class, and an activity not listed
   * cannot be injected. The entry points let the managers obtain the default ViewModel factory and
   * the fragment and view builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements AddProductActivity_GeneratedInjector,
      FirmwareUpdateActivity_GeneratedInjector,
      FitbitConnectionResultActivity_GeneratedInjector,
      LaunchActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      MeasurementActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      SetupWifiActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder whose inherited method takes the Activity instance before build, which is how the
    // activity becomes available to HiltWrapper_ActivityModule and every descendant component.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, so each fragment sees its host activity's bindings in addition to the
   * retained and singleton ones above it.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Maps the Hilt FragmentComponentBuilder type, requested through ActivityC's
     * FragmentComponentBuilderEntryPoint, to FragmentC's builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, which makes ViewC a sibling of FragmentC: views built from it can
   * reach activity bindings but not fragment bindings.
   */
  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Maps the Hilt ViewComponentBuilder type, requested through ActivityC's
     * ViewComponentBuilderEntryPoint, to ViewC's builder.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Component created for each injected fragment instance. Each fragment injector interface adds
   * the inject method for one fragment class, so a new injected fragment must be added here, and
   * its host activity must be listed in ActivityC to provide the parent.
   * DefaultViewModelFactories.FragmentEntryPoint supplies the factory fragments use for
   * ViewModels, and the ViewWithFragment entry point gives fragment-attached views their builder.
   * The only installed module makes ViewWithFragmentC a child, so FragmentC adds no bindings
   * beyond the fragment instance and that child builder.
   */
  @Subcomponent(modules = ViewWithFragmentCBuilderModule.class)
  public abstract static class FragmentC implements AchievementInfoFragment_GeneratedInjector,
      AchievementNewFragment_GeneratedInjector,
      AchievementsFragment_GeneratedInjector,
      AllergenSelectionFragment_GeneratedInjector,
      AllergyTrackingFragment_GeneratedInjector,
      BarcodeScannerFragment_GeneratedInjector,
      AllergyCalendarListFragment_GeneratedInjector,
      CalendarsFragment_GeneratedInjector,
      FertilityCalendarListFragment_GeneratedInjector,
      MeasurementCalendarListFragment_GeneratedInjector,
      MoodCalendarListFragment_GeneratedInjector,
      NutritionCalendarListFragment_GeneratedInjector,
      OvulationCalendarListFragment_GeneratedInjector,
      ProductCalendarListFragment_GeneratedInjector,
      SleepLengthCalendarListFragment_GeneratedInjector,
      SleepQualityCalendarListFragment_GeneratedInjector,
      StepCalendarListFragment_GeneratedInjector,
      CertificateUpdateFragment_GeneratedInjector,
      DaysyTrackingFragment_GeneratedInjector,
      DermatitisTrackingFragment_GeneratedInjector,
      BadgeExplanationDialogFragment_GeneratedInjector,
      ExplorationModeFragment_GeneratedInjector,
      FirmwareUpdateAvailableFragment_GeneratedInjector,
      FirmwareUpdateFailedFragment_GeneratedInjector,
      FirmwareUpdateFragment_GeneratedInjector,
      FitbitConnectionFailedFragment_GeneratedInjector,
      FitbitConnectionSucceededFragment_GeneratedInjector,
      DeviceNotReadyFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LandingPageFragment_GeneratedInjector,
      StudyConsentFragment_GeneratedInjector,
      UpdateAddressFragment_GeneratedInjector,
      InterstitialFragment_GeneratedInjector,
      MeasurementCompletedFragment_GeneratedInjector,
      MeasurementFailedFragment_GeneratedInjector,
      MeasuringFragment_GeneratedInjector,
      MeasuringInfoFragment_GeneratedInjector,
      GuidedMeasurementIntroFragment_GeneratedInjector,
      RoutineFragment_GeneratedInjector,
      CreateSelfieFragment_GeneratedInjector,
      SelfieConfirmationFragment_GeneratedInjector,
      SelfieInfoFragment_GeneratedInjector,
      MoodTrackingFragment_GeneratedInjector,
      NutritionFragment_GeneratedInjector,
      ProvideAccountFragment_GeneratedInjector,
      VerifyAccountFragment_GeneratedInjector,
      GpsRegistrationFragment_GeneratedInjector,
      PushRegistrationFragment_GeneratedInjector,
      StepTrackingGoalRegistrationFragment_GeneratedInjector,
      StepTrackingRegistrationFragment_GeneratedInjector,
      ResetPasswordFinalFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      ResetPasswordProcessFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignInProcessFragment_GeneratedInjector,
      InvitationCodeFragment_GeneratedInjector,
      SignUpConsentFragment_GeneratedInjector,
      SignUpErrorFragment_GeneratedInjector,
      SignUpFinalFragment_GeneratedInjector,
      SignUpFormFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      SignUpGuestUserInfoFragment_GeneratedInjector,
      SignUpPersonalInformationFragment_GeneratedInjector,
      SignUpRegistrationMandatoryFragment_GeneratedInjector,
      VolunteerCodeFragment_GeneratedInjector,
      FlowIntensityFragment_GeneratedInjector,
      ProductComparisonSelectionFragment_GeneratedInjector,
      AddProductFragment_GeneratedInjector,
      AddProductPhotoFragment_GeneratedInjector,
      ProductUsageFragment_GeneratedInjector,
      RegisterDeviceCompletionFragment_GeneratedInjector,
      RegisterDeviceConfirmIdFragment_GeneratedInjector,
      RegisterDeviceEntryFragment_GeneratedInjector,
      RegisterDeviceIdLocationPickerFragment_GeneratedInjector,
      RegisterDeviceIntroFragment_GeneratedInjector,
      CycleTrackingSettingsFragment_GeneratedInjector,
      ShavingTrackingFragment_GeneratedInjector,
      SkinCardFavoritesFragment_GeneratedInjector,
      SkinCardHistoryFragment_GeneratedInjector,
      SkinCardHistoryTabFragment_GeneratedInjector,
      SkinGraphBaseFragment_GeneratedInjector,
      SkinReportFragment_GeneratedInjector,
      SkinStatusFragment_GeneratedInjector,
      SleepTrackingFragment_GeneratedInjector,
      DeviceBusyFragment_GeneratedInjector,
      SetupWifiConfirmationFragment_GeneratedInjector,
      SetupWifiConnectionFragment_GeneratedInjector,
      SetupWifiErrorFragment_GeneratedInjector,
      SetupWifiQrCodeFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Builder whose inherited method takes the Fragment instance before build; Hilt builds the
    // fragment's component when the fragment attaches, from the host activity's ActivityC.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, so a view built with a fragment's context sees fragment, activity,
   * retained and singleton bindings.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps the Hilt ViewWithFragmentComponentBuilder type to ViewWithFragmentC's builder, for the
     * entry point FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Component created for each injected view whose context leads to an activity. FeatureButton's
   * injector is the only one listed, so FeatureButton can receive activity-level bindings but no
   * fragment binding, because ViewC hangs off ActivityC rather than FragmentC.
   */
  @Subcomponent
  public abstract static class ViewC implements FeatureButton_GeneratedInjector,
      ViewComponent,
      GeneratedComponent {
    /**
     * Builder whose inherited method takes the View instance before build, making that view a
     * binding inside ViewC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Child of FragmentC for views that need fragment bindings. It implements no view injector
   * interface, so it has no inject method, and it only completes the set of Hilt component types.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder reached through ViewWithFragmentCBuilderModule; its inherited method takes the View
     * before build, like ViewC's builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
