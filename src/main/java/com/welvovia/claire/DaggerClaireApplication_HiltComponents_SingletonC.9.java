package com.welvovia.claire;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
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
import com.welvovia.claire.ui.daysytracking.DaysyTrackingFragment;
import com.welvovia.claire.ui.dermatitistracking.DermatitisTrackingFragment;
import com.welvovia.claire.ui.drawer.BadgeExplanationDialogFragment;
import com.welvovia.claire.ui.drawer.BadgeExplanationDialogFragment_MembersInjector;
import com.welvovia.claire.ui.exploration.ExplorationModeFragment;
import com.welvovia.claire.ui.exploration.ExplorationModeFragment_MembersInjector;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFailedFragment;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFailedFragment_MembersInjector;
import com.welvovia.claire.ui.firmwareupdate.FirmwareUpdateFragment;
import com.welvovia.claire.ui.fitbit.FitbitConnectionFailedFragment;
import com.welvovia.claire.ui.fitbit.FitbitConnectionSucceededFragment;
import com.welvovia.claire.ui.home.DeviceNotReadyFragment;
import com.welvovia.claire.ui.home.DeviceNotReadyFragment_MembersInjector;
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
import com.welvovia.claire.ui.wificonnect.SetupWifiConfirmationFragment;
import com.welvovia.claire.ui.wificonnect.SetupWifiConnectionFragment;
import com.welvovia.claire.ui.wificonnect.SetupWifiErrorFragment;
import com.welvovia.claire.ui.wificonnect.SetupWifiQrCodeFragment;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * FragmentCImpl is nested here, so it reads singletonCImpl's provider fields directly instead of
 * going through accessor methods.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {
  // Fragment-level component: fills each fragment's dependencies from the singleton component.
  private static final class FragmentCImpl extends ClaireApplication_HiltComponents.FragmentC {
    /**
     * Kept as a field so the view builder receives this same fragment component alongside its
     * parent components, not a separately built one.
     */
    private final FragmentCImpl fragmentCImpl = this;
    /**
     * Final references to the enclosing components. The injectors below read only singletonCImpl.
     * activityCImpl backs the ViewModel factory lookup, and all three are handed on to the view
     * builder.
     */
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // ViewModel factories are not built per fragment. The activity's factory-factory is
      // returned, so this fragment and its activity resolve ViewModels through the same object.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // All four enclosing components are passed, so a view created inside this fragment can reach
      // bindings at singleton, retained-activity, activity and fragment level. Leaving one out
      // cuts that level off from such views.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectSetupWifiConfirmationFragment(SetupWifiConfirmationFragment arg0) {
      // The public override delegates to the private injector and drops its return value. The
      // fragment is changed in place, and the caller keeps its own reference.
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

    /**
     * Each private injector sets fields on the fragment it receives and returns that same
     * instance. Every dependency in this class is read from singletonCImpl's providers, each
     * fetched with get() at the moment the injector runs.
     */
    private AchievementInfoFragment injectAchievementInfoFragment2(AchievementInfoFragment instance) {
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
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      // Permission preferences are set through ScannerFragment's injector, not one named after
      // BarcodeScannerFragment, so that field belongs to ScannerFragment. The BaseFragment call
      // stays first, so base-class members are set before the subclass members below them.
      ScannerFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      return instance;
    }

    /**
     * No analytics is injected here, unlike most fragments in this component. Only the skin status
     * repository and user preferences are set.
     */
    private AllergyCalendarListFragment injectAllergyCalendarListFragment2(AllergyCalendarListFragment instance) {
      AllergyCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      AllergyCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * Unlike the calendar list fragments, this one receives analytics as well as user preferences.
     */
    private CalendarsFragment injectCalendarsFragment2(CalendarsFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      CalendarsFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private FertilityCalendarListFragment injectFertilityCalendarListFragment2(FertilityCalendarListFragment instance) {
      FertilityCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      FertilityCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * Only user preferences are set here. The nutrition, product and step lists below also receive
     * just that, while the allergy, fertility, mood, ovulation and sleep lists additionally get
     * the skin status repository.
     */
    private MeasurementCalendarListFragment injectMeasurementCalendarListFragment2(MeasurementCalendarListFragment instance) {
      MeasurementCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private MoodCalendarListFragment injectMoodCalendarListFragment2(MoodCalendarListFragment instance) {
      MoodCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      MoodCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private NutritionCalendarListFragment injectNutritionCalendarListFragment2(NutritionCalendarListFragment instance) {
      NutritionCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private OvulationCalendarListFragment injectOvulationCalendarListFragment2(OvulationCalendarListFragment instance) {
      OvulationCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      OvulationCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private ProductCalendarListFragment injectProductCalendarListFragment2(ProductCalendarListFragment instance) {
      ProductCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SleepLengthCalendarListFragment injectSleepLengthCalendarListFragment2(SleepLengthCalendarListFragment instance) {
      SleepLengthCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      SleepLengthCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private SleepQualityCalendarListFragment injectSleepQualityCalendarListFragment2(SleepQualityCalendarListFragment instance) {
      SleepQualityCalendarListFragment_MembersInjector.injectSkinStatusRepository(instance, singletonCImpl.bindSkinStatusRepositoryProvider.get());
      SleepQualityCalendarListFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private StepCalendarListFragment injectStepCalendarListFragment2(StepCalendarListFragment instance) {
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

    /**
     * Only user preferences are set on this dialog fragment, with no analytics call.
     */
    private BadgeExplanationDialogFragment injectBadgeExplanationDialogFragment2(
        BadgeExplanationDialogFragment instance) {
      BadgeExplanationDialogFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private ExplorationModeFragment injectExplorationModeFragment2(ExplorationModeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      ExplorationModeFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * Analytics is set first, then permission preferences, then user preferences.
     * DeviceNotReadyFragment below receives the same three in the same order.
     */
    private FirmwareUpdateFailedFragment injectFirmwareUpdateFailedFragment2(
        FirmwareUpdateFailedFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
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
      DeviceNotReadyFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      DeviceNotReadyFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * This is the largest set in the component: analytics plus device, localization, ovulation,
     * measurement and user-preference dependencies. Each get() happens once per injection, in this
     * order.
     */
    private HomeFragment injectHomeFragment2(HomeFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      HomeFragment_MembersInjector.injectDeviceRepository(instance, singletonCImpl.bindDeviceRepositoryProvider.get());
      HomeFragment_MembersInjector.injectLocalizationRepository(instance, singletonCImpl.bindLocalizationRepositoryProvider.get());
      HomeFragment_MembersInjector.injectOvulationPreferences(instance, singletonCImpl.provideOvulationPreferencesProvider.get());
      HomeFragment_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      HomeFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private LandingPageFragment injectLandingPageFragment2(LandingPageFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      LandingPageFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * Localization repository goes only here and to HomeFragment.
     */
    private StudyConsentFragment injectStudyConsentFragment2(StudyConsentFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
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
      MeasurementFailedFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private MeasuringFragment injectMeasuringFragment2(MeasuringFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      MeasuringFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private MeasuringInfoFragment injectMeasuringInfoFragment2(MeasuringInfoFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      MeasuringInfoFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    private GuidedMeasurementIntroFragment injectGuidedMeasurementIntroFragment2(
        GuidedMeasurementIntroFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      GuidedMeasurementIntroFragment_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider2.get());
      return instance;
    }

    /**
     * The study repository is injected only here among the fragments of this component, next to
     * measurement preferences.
     */
    private RoutineFragment injectRoutineFragment2(RoutineFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      RoutineFragment_MembersInjector.injectStudyRepository(instance, singletonCImpl.bindStudyRepositoryProvider.get());
      RoutineFragment_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      return instance;
    }

    /**
     * Three injectors touch this fragment in a fixed order. BaseFragment's sets analytics, then
     * CameraFragment's sets permission preferences, then CreateSelfieFragment's own sets
     * measurement preferences. When adding a member, place it with the injector of the class that
     * declares it.
     */
    private CreateSelfieFragment injectCreateSelfieFragment2(CreateSelfieFragment instance) {
      BaseFragment_MembersInjector.injectAnalytics(instance, singletonCImpl.bindAnalyticsProvider.get());
      CameraFragment_MembersInjector.injectPermissionPreferences(instance, singletonCImpl.providePermissionPreferencesProvider2.get());
      CreateSelfieFragment_MembersInjector.injectMeasurementPreferences(instance, singletonCImpl.provideMeasurementPreferencesProvider.get());
      return instance;
    }
  }
}
