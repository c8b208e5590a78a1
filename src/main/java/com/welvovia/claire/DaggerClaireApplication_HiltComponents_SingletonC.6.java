package com.welvovia.claire;
import com.welvovia.claire.analytics.FirebaseAnalytics;
import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences;
import com.welvovia.claire.core.android.eventbus.AppEventBus;
import com.welvovia.claire.core.android.eventbus.AppEventBusImpl;
import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.NetworkListener;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor;
import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.core.push.PushMessenger;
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
import com.welvovia.claire.data.ovulation.OvulationRepository;
import com.welvovia.claire.data.ovulation.OvulationRepositoryImpl;
import com.welvovia.claire.data.productusage.ProductUsageRepository;
import com.welvovia.claire.data.productusage.ProductUsageRepositoryImpl;
import com.welvovia.claire.data.shaving.ShavingRepository;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.steps.StepsHistoryRepository;
import com.welvovia.claire.data.study.StudyRepository;
import com.welvovia.claire.data.user.AuthRepository;
import com.welvovia.claire.data.user.AuthRepositoryImpl;
import com.welvovia.claire.data.user.GuestUserRepository;
import com.welvovia.claire.data.user.GuestUserRepositoryImpl;
import com.welvovia.claire.data.user.UserRepository;
import com.welvovia.claire.data.util.UtilRepository;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

public final class DaggerClaireApplication_HiltComponents_SingletonC {

  /**
   * Application-wide component: every DoubleCheck provider in it yields one instance for as long
   * as this object lives. The provider fields stay null until initialize has run.
   */
  private static final class SingletonCImpl extends ClaireApplication_HiltComponents.SingletonC {
    /**
     * Fields named ...ImplProvider are unscoped and build a new object on every get(). Their
     * bind.../provide... counterparts wrap them in DoubleCheck, and those wrappers are what other
     * bindings and the application read.
     */
    private Provider<AchievementRepositoryImpl> achievementRepositoryImplProvider;
    private Provider<AllergyRepositoryImpl> allergyRepositoryImplProvider;
    private Provider<AppEventBusImpl> appEventBusImplProvider;
    private Provider<AuthRepositoryImpl> authRepositoryImplProvider;
    private Provider<AchievementRepository> bindAchievementRepositoryProvider;
    private Provider<AllergyRepository> bindAllergyRepositoryProvider;
    private Provider<Analytics> bindAnalyticsProvider;
    private Provider<AuthRepository> bindAuthRepositoryProvider;
    private Provider<CandidateRepository> bindCandidateRepositoryProvider;
    private Provider<DaysyRepository> bindDaysyRepositoryProvider;
    private Provider<DermatitisRepository> bindDermatitisRepositoryProvider;
    private Provider<DeviceRepository> bindDeviceRepositoryProvider;
    private Provider<FitbitRepository> bindFitbitRepositoryProvider;
    private Provider<GuestUserRepository> bindGuestUserRepositoryProvider;
    private Provider<InterstitialRepository> bindInterstitialRepositoryProvider;
    private Provider<LocalizationRepository> bindLocalizationRepositoryProvider;
    private Provider<LocationRepository> bindLocationRepositoryProvider;
    private Provider<MeasurementRepository> bindMeasurementRepositoryProvider;
    private Provider<MoodRepository> bindMoodRepositoryProvider;
    private Provider<NutritionRepository> bindNutritionRepositoryProvider;
    private Provider<OvulationRepository> bindOvulationRepositoryProvider;
    private Provider<ProductUsageRepository> bindProductUsageRepositoryProvider;
    private Provider<PushMessenger> bindPushMessengerProvider;
    private Provider<ShavingRepository> bindShavingRepositoryProvider;
    private Provider<SkinStatusRepository> bindSkinStatusRepositoryProvider;
    private Provider<SleepRepository> bindSleepRepositoryProvider;
    private Provider<StepsHistoryRepository> bindStepHistoryRepositoryProvider;
    private Provider<StepSettingsRepository> bindStepSettingsRepositoryProvider;
    private Provider<StudyRepository> bindStudyRepositoryProvider;
    private Provider<UserRepository> bindUserRepositoryProvider;
    private Provider<UtilRepository> bindUtilRepositoryProvider;
    private Provider<CandidateRepositoryImpl> candidateRepositoryImplProvider;
    private Provider<ClaireClientImpl> claireClientImplProvider;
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
    /**
     * The plain name holds the qualified Preferences store (case 13). The "2" field holds the
     * AnalyticsSessionPreferences built on top of it (case 12). The device, user, permission and
     * push pairs follow the same naming.
     */
    private Provider<Preferences> provideAnalyticsPreferencesProvider;
    private Provider<AnalyticsSessionPreferences> provideAnalyticsPreferencesProvider2;
    private Provider<AppEventBus> provideAppEventBusProvider;
    private Provider<Preferences> provideAppPreferencesProvider;
    private Provider<Authenticator> provideAuthenticatorProvider;
    private Provider<BuildInfo> provideBuildInfoProvider;
    private Provider<ClaireClient> provideClaireClientProvider;
    private Provider<Preferences> provideDevicePreferencesProvider;
    private Provider<DevicePreferences> provideDevicePreferencesProvider2;
    private Provider<FileLoader> provideFileLoaderProvider;
    private Provider<FitbitAuthModel> provideFitbitAuthModelProvider;
    private Provider<LocationPreferences> provideLocationPreferencesProvider;
    private Provider<LocationService> provideLocationServiceProvider;
    private Provider<MeasurementPreferences> provideMeasurementPreferencesProvider;
    private Provider<ConnectivityInterceptor.NetworkChecker> provideNetworkCheckerProvider;
    private Provider<NetworkConfig> provideNetworkConfigProvider;
    private Provider<NetworkListener> provideNetworkListenerProvider;

    /**
     * This method only assigns providers and never calls get(). That is why a case may read a
     * field assigned further down: case 25 reads bindCandidateRepositoryProvider, which is set
     * near the end. A get() call placed inside this method could reach a field that is still null.
     * Each bind/provide wrapper reads its ...ImplProvider field when it is assigned, so the Impl
     * line must stay above its wrapper. Otherwise DoubleCheck.provider would be handed null.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck gives one instance per component. It is created on the first get(), and
      // concurrent first calls still end up with the same object.
      this.provideDevicePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 2));
      this.provideDevicePreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<DevicePreferences>(singletonCImpl, 1));
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 4));
      this.provideUserPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<UserPreferences>(singletonCImpl, 3));
      this.firebaseAnalyticsProvider = new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 0);
      // Only the interface binding is cached. firebaseAnalyticsProvider.get() would build a fresh
      // FirebaseAnalytics on every call, while bindAnalyticsProvider yields one shared instance.
      // The raw cast is needed because Java generics do not treat a Provider<FirebaseAnalytics> as
      // a Provider<Analytics>.
      this.bindAnalyticsProvider = DoubleCheck.provider((Provider) firebaseAnalyticsProvider);
      this.provideNetworkConfigProvider = DoubleCheck.provider(new SwitchingProvider<NetworkConfig>(singletonCImpl, 7));
      this.provideNetworkCheckerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityInterceptor.NetworkChecker>(singletonCImpl, 8));
      this.authRepositoryImplProvider = new SwitchingProvider<AuthRepositoryImpl>(singletonCImpl, 6);
      this.bindAuthRepositoryProvider = DoubleCheck.provider((Provider) authRepositoryImplProvider);
      this.provideAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<Authenticator>(singletonCImpl, 5));
      this.provideAppPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 9));
      this.providePermissionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 11));
      this.providePermissionPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<PermissionPreferences>(singletonCImpl, 10));
      this.provideAnalyticsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 13));
      this.provideAnalyticsPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<AnalyticsSessionPreferences>(singletonCImpl, 12));
      this.provideOvulationPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<OvulationPreferences>(singletonCImpl, 14));
      this.providePushPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<Preferences>(singletonCImpl, 16));
      this.providePushPreferencesProvider2 = DoubleCheck.provider(new SwitchingProvider<PushPreferences>(singletonCImpl, 15));
      this.provideMeasurementPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<MeasurementPreferences>(singletonCImpl, 17));
      this.deviceRepositoryImplProvider = new SwitchingProvider<DeviceRepositoryImpl>(singletonCImpl, 18);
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
      // Unlike most repositories, this binding has no separate unscoped impl field. The
      // DoubleCheck wraps the module factory call directly.
      this.bindPushMessengerProvider = DoubleCheck.provider(new SwitchingProvider<PushMessenger>(singletonCImpl, 26));
      this.daysyRepositoryImplProvider = new SwitchingProvider<DaysyRepositoryImpl>(singletonCImpl, 27);
      this.bindDaysyRepositoryProvider = DoubleCheck.provider((Provider) daysyRepositoryImplProvider);
      this.dermatitisRepositoryImplProvider = new SwitchingProvider<DermatitisRepositoryImpl>(singletonCImpl, 28);
      this.bindDermatitisRepositoryProvider = DoubleCheck.provider((Provider) dermatitisRepositoryImplProvider);
      this.stepSettingsRepositoryImplProvider = new SwitchingProvider<StepSettingsRepositoryImpl>(singletonCImpl, 29);
      this.bindStepSettingsRepositoryProvider = DoubleCheck.provider((Provider) stepSettingsRepositoryImplProvider);
      this.shavingRepositoryImplProvider = new SwitchingProvider<ShavingRepositoryImpl>(singletonCImpl, 30);
      this.bindShavingRepositoryProvider = DoubleCheck.provider((Provider) shavingRepositoryImplProvider);
      // Ids identify cases, not assignment order. UserRepositoryImpl is id 25 although it is
      // assigned after ids 26 to 30.
      this.userRepositoryImplProvider = new SwitchingProvider<UserRepositoryImpl>(singletonCImpl, 25);
      this.bindUserRepositoryProvider = DoubleCheck.provider((Provider) userRepositoryImplProvider);
      this.measurementRepositoryImplProvider = new SwitchingProvider<MeasurementRepositoryImpl>(singletonCImpl, 31);
      this.bindMeasurementRepositoryProvider = DoubleCheck.provider((Provider) measurementRepositoryImplProvider);
      this.provideLocationServiceProvider = DoubleCheck.provider(new SwitchingProvider<LocationService>(singletonCImpl, 33));
      this.provideLocationPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<LocationPreferences>(singletonCImpl, 34));
      this.locationRepositoryImplProvider = new SwitchingProvider<LocationRepositoryImpl>(singletonCImpl, 32);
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
      // SingleCheck caches the factory after the first get() but takes no lock. Two threads racing
      // on the first call can each build a factory, and only one is kept. Callers must not depend
      // on there being a single factory object.
      this.stepCounterWork_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<StepCounterWork_AssistedFactory>(singletonCImpl, 40));
      this.provideFitbitAuthModelProvider = DoubleCheck.provider(new SwitchingProvider<FitbitAuthModel>(singletonCImpl, 42));
      this.fitbitRepositoryImplProvider = new SwitchingProvider<FitbitRepositoryImpl>(singletonCImpl, 41);
      this.bindFitbitRepositoryProvider = DoubleCheck.provider((Provider) fitbitRepositoryImplProvider);
      this.skinStatusRepositoryImplProvider = new SwitchingProvider<SkinStatusRepositoryImpl>(singletonCImpl, 43);
      this.bindSkinStatusRepositoryProvider = DoubleCheck.provider((Provider) skinStatusRepositoryImplProvider);
      this.studyRepositoryImplProvider = new SwitchingProvider<StudyRepositoryImpl>(singletonCImpl, 44);
      this.bindStudyRepositoryProvider = DoubleCheck.provider((Provider) studyRepositoryImplProvider);
      this.provideNetworkListenerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkListener>(singletonCImpl, 46));
      this.claireClientImplProvider = new SwitchingProvider<ClaireClientImpl>(singletonCImpl, 45);
      this.provideClaireClientProvider = DoubleCheck.provider((Provider) claireClientImplProvider);
      this.provideFileLoaderProvider = DoubleCheck.provider(new SwitchingProvider<FileLoader>(singletonCImpl, 47));
      this.appEventBusImplProvider = new SwitchingProvider<AppEventBusImpl>(singletonCImpl, 48);
      this.provideAppEventBusProvider = DoubleCheck.provider((Provider) appEventBusImplProvider);
      this.candidateRepositoryImplProvider = new SwitchingProvider<CandidateRepositoryImpl>(singletonCImpl, 49);
      this.bindCandidateRepositoryProvider = DoubleCheck.provider((Provider) candidateRepositoryImplProvider);
      this.guestUserRepositoryImplProvider = new SwitchingProvider<GuestUserRepositoryImpl>(singletonCImpl, 50);
      this.bindGuestUserRepositoryProvider = DoubleCheck.provider((Provider) guestUserRepositoryImplProvider);
      this.provideBuildInfoProvider = DoubleCheck.provider(new SwitchingProvider<BuildInfo>(singletonCImpl, 51));
    }

    @Override
    public void injectClaireApplication(ClaireApplication claireApplication) {
      // The public override only forwards. The assignments and their order are in
      // injectClaireApplication2.
      injectClaireApplication2(claireApplication);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Nothing contributes to this set, so Hilt's default fragment getContext behaviour applies.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // The child component receives this instance, so it resolves singleton bindings from the
      // same cached providers.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Same as above for services: they share this component's cached singletons.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Each get() on a DoubleCheck provider builds its instance the first time it is called. This
     * method is therefore where most singletons first come into existence, in this order, with
     * each one's dependencies built before it. Reordering these lines changes which object is
     * constructed first, but not which instances end up injected.
     */
    private ClaireApplication injectClaireApplication2(ClaireApplication instance) {
      ClaireApplication_MembersInjector.injectAnalytics(instance, bindAnalyticsProvider.get());
      ClaireApplication_MembersInjector.injectAuthenticator(instance, provideAuthenticatorProvider.get());
      ClaireApplication_MembersInjector.injectAppPreferences(instance, provideAppPreferencesProvider.get());
      ClaireApplication_MembersInjector.injectPermissionPreferences(instance, providePermissionPreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectAnalyticsSessionPreferences(instance, provideAnalyticsPreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectDevicePreferences(instance, provideDevicePreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectOvulationPreferences(instance, provideOvulationPreferencesProvider.get());
      ClaireApplication_MembersInjector.injectPushPreferences(instance, providePushPreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectUserPreferences(instance, provideUserPreferencesProvider2.get());
      ClaireApplication_MembersInjector.injectMeasurementPreferences(instance, provideMeasurementPreferencesProvider.get());
      ClaireApplication_MembersInjector.injectDeviceRepository(instance, bindDeviceRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectProductUsageRepository(instance, bindProductUsageRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectOvulationRepository(instance, bindOvulationRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectNutritionRepository(instance, bindNutritionRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectSleepRepository(instance, bindSleepRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectAllergyRepository(instance, bindAllergyRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectMoodRepository(instance, bindMoodRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectUserRepository(instance, bindUserRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectMeasurementRepository(instance, bindMeasurementRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectLocationRepository(instance, bindLocationRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectLocalizationRepository(instance, bindLocalizationRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectAchievementRepository(instance, bindAchievementRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectStepsHistoryRepository(instance, bindStepHistoryRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectStepSettingsRepository(instance, bindStepSettingsRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectInterstitialRepository(instance, bindInterstitialRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectUtilRepository(instance, bindUtilRepositoryProvider.get());
      ClaireApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      return instance;
    }

    /**
     * A single Provider class serves every binding of the component by dispatching on id. It keeps
     * a reference to the component so each case can read sibling providers when get() is called,
     * not when it is constructed.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The id is fixed when initialize builds the provider and selects exactly one case. The
        // object a case returns must match the T of the field it was built for. The cast is
        // unchecked, so a wrong id-to-type pairing fails later with ClassCastException at the
        // caller, not here.
        switch (id) {
          case 0: // com.welvovia.claire.analytics.FirebaseAnalytics 
          return (T) new FirebaseAnalytics(singletonCImpl.appContext);

          case 1: // com.welvovia.claire.data.device.DevicePreferences 
          // Two different Preferences bindings are passed here: providePreferencesProvider and the
          // device-qualified store from case 2. Swapping them would compile but wire the wrong
          // store.
          return (T) new DevicePreferences(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideDevicePreferencesProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 2: // @com.welvovia.claire.data.device.DevicePreferences com.welvovia.claire.core.preferences.Preferences 
          // Cases 2, 4, 9, 11, 13 and 16 all call providePreferences with identical arguments.
          // Only the qualifier tells them apart, and so does the separate DoubleCheck field each
          // result is cached in. Any difference between these stores comes from providePreferences
          // itself.
          return (T) singletonCImpl.providePreferences(singletonCImpl.preferenceModule, singletonCImpl.appContext);

          case 3: // com.welvovia.claire.data.user.UserPreferences 
          return (T) new UserPreferences(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());

          case 4: // @com.welvovia.claire.data.di.UserPreferences com.welvovia.claire.core.preferences.Preferences 
          return (T) singletonCImpl.providePreferences(singletonCImpl.preferenceModule, singletonCImpl.appContext);

          case 5: // com.welvovia.claire.core.auth.Authenticator 
          return (T) singletonCImpl.provideAuthenticator(singletonCImpl.appContext);

          case 6: // com.welvovia.claire.data.user.AuthRepositoryImpl 
          // Pulls in PushPreferences (case 15) and, through it, the push-qualified store.
          // Constructing the auth repository therefore also touches that preferences storage.
          return (T) new AuthRepositoryImpl(singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.providePushPreferencesProvider2.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 7: // com.welvovia.claire.core.network.NetworkConfig 
          // NetworkConfig is derived from the cached Authenticator, so asking for the config first
          // creates the authenticator.
          return (T) singletonCImpl.provideHeaders(singletonCImpl.provideAuthenticatorProvider.get());

          case 8: // com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor.NetworkChecker 
          return (T) singletonCImpl.provideNetworkChecker(singletonCImpl.appContext);

          case 9: // @com.welvovia.claire.data.di.AppPreferences com.welvovia.claire.core.preferences.Preferences 
          return (T) singletonCImpl.providePreferences(singletonCImpl.preferenceModule, singletonCImpl.appContext);

          case 10: // com.welvovia.claire.data.permission.PermissionPreferences 
          return (T) new PermissionPreferences(singletonCImpl.providePermissionPreferencesProvider.get());

          case 11: // @com.welvovia.claire.data.di.PermissionPreferences com.welvovia.claire.core.preferences.Preferences 
          return (T) singletonCImpl.providePreferences(singletonCImpl.preferenceModule, singletonCImpl.appContext);

          case 12: // com.welvovia.claire.core.analytics.AnalyticsSessionPreferences 
          return (T) new AnalyticsSessionPreferences(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 13: // @com.welvovia.claire.core.di.AnalyticsPreferences com.welvovia.claire.core.preferences.Preferences 
          return (T) singletonCImpl.providePreferences(singletonCImpl.preferenceModule, singletonCImpl.appContext);

          case 14: // com.welvovia.claire.data.ovulation.OvulationPreferences 
          return (T) new OvulationPreferences(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideOvulationPreferencesProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 15: // com.welvovia.claire.data.push.PushPreferences 
          return (T) new PushPreferences(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.providePushPreferencesProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 16: // @com.welvovia.claire.data.di.PushPreferences com.welvovia.claire.core.preferences.Preferences 
          return (T) singletonCImpl.providePreferences(singletonCImpl.preferenceModule, singletonCImpl.appContext);

          case 17: // com.welvovia.claire.data.measurements.MeasurementPreferences 
          return (T) new MeasurementPreferences(singletonCImpl.providePreferencesProvider.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 18: // com.welvovia.claire.data.device.DeviceRepositoryImpl 
          return (T) new DeviceRepositoryImpl(singletonCImpl.provideDeviceApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 19: // com.welvovia.claire.data.productusage.ProductUsageRepositoryImpl 
          return (T) new ProductUsageRepositoryImpl(singletonCImpl.provideDeviceApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideProductUsageApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 20: // com.welvovia.claire.data.ovulation.OvulationRepositoryImpl 
          return (T) new OvulationRepositoryImpl(singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideOvulationApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 21: // com.welvovia.claire.data.nutrition.NutritionRepositoryImpl 
          return (T) new NutritionRepositoryImpl(singletonCImpl.provideNutritionApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 22: // com.welvovia.claire.data.sleep.SleepRepositoryImpl 
          return (T) new SleepRepositoryImpl(singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideSleepApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 23: // com.welvovia.claire.data.allergy.AllergyRepositoryImpl 
          return (T) new AllergyRepositoryImpl(singletonCImpl.provideAllergyApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 24: // com.welvovia.claire.data.mood.MoodRepositoryImpl 
          return (T) new MoodRepositoryImpl(singletonCImpl.provideMoodApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.providePermissionPreferencesProvider2.get(), singletonCImpl.providePushPreferencesProvider2.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 25: // com.welvovia.claire.data.user.UserRepositoryImpl 
          // Dependencies come through the cached bind... providers, so this instance shares the
          // same DeviceRepository, AuthRepository and CandidateRepository as the rest of the
          // graph. Building it also forces those three to be created if they do not exist yet.
          return (T) new UserRepositoryImpl(singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.bindAuthRepositoryProvider.get(), singletonCImpl.provideJsonAdapterProvider.get(), singletonCImpl.bindCandidateRepositoryProvider.get());

          case 26: // com.welvovia.claire.core.push.PushMessenger 
          return (T) DataModule_BindPushMessengerFactory.bindPushMessenger(singletonCImpl.providePushManagerProvider.get(), singletonCImpl.providePushApiProvider.get(), singletonCImpl.providePushPreferencesProvider2.get());

          case 27: // com.welvovia.claire.data.daysy.DaysyRepositoryImpl 
          return (T) new DaysyRepositoryImpl(singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideDaysyApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 28: // com.welvovia.claire.data.dermatitis.DermatitisRepositoryImpl 
          return (T) new DermatitisRepositoryImpl(singletonCImpl.provideDermatitisApiProvider.get());

          case 29: // com.welvovia.claire.data.steps.StepSettingsRepositoryImpl 
          return (T) new StepSettingsRepositoryImpl(singletonCImpl.provideStepSettingsApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 30: // com.welvovia.claire.data.shaving.ShavingRepositoryImpl 
          return (T) new ShavingRepositoryImpl(singletonCImpl.provideDeviceApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideShavingApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 31: // com.welvovia.claire.data.measurements.MeasurementRepositoryImpl 
          return (T) new MeasurementRepositoryImpl(singletonCImpl.provideMeasurementApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 32: // com.welvovia.claire.data.location.LocationRepositoryImpl 
          return (T) new LocationRepositoryImpl(singletonCImpl.provideLocationServiceProvider.get(), singletonCImpl.provideLocationPreferencesProvider.get());

          case 33: // com.welvovia.claire.data.location.LocationService 
          return (T) singletonCImpl.provideLocationService(singletonCImpl.appContext);

          case 34: // com.welvovia.claire.data.location.LocationPreferences 
          return (T) new LocationPreferences(singletonCImpl.provideContextProvider.get());

          case 35: // com.welvovia.claire.data.localizations.LocalizationRepositoryImpl 
          return (T) new LocalizationRepositoryImpl(singletonCImpl.appContext, singletonCImpl.provideLocalizationApiProvider.get());

          case 36: // com.welvovia.claire.data.achievements.AchievementRepositoryImpl 
          return (T) new AchievementRepositoryImpl(singletonCImpl.provideAchievementApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 37: // com.welvovia.claire.data.steps.StepsHistoryRepositoryImpl 
          return (T) new StepsHistoryRepositoryImpl(singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideStepsApiProvider.get(), singletonCImpl.appContext, singletonCImpl.provideJsonAdapterProvider.get());

          case 38: // com.welvovia.claire.data.interstitials.InterstitialRepositoryImpl 
          return (T) new InterstitialRepositoryImpl(singletonCImpl.provideInterstitialApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get(), singletonCImpl.appContext);

          case 39: // com.welvovia.claire.data.util.UtilRepositoryImpl 
          return (T) new UtilRepositoryImpl(singletonCImpl.provideUtilApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 40: // com.welvovia.claire.data.steps.StepCounterWork_AssistedFactory 
          // The factory is handed the unscoped stepsHistoryRepositoryImplProvider, not
          // bindStepHistoryRepositoryProvider. So each get() the factory makes builds a new
          // StepsHistoryRepositoryImpl rather than reusing the singleton injected into the
          // application. Passing a Provider instead of an instance also delays that construction
          // until the factory asks for it.
          return (T) new StepCounterWork_AssistedFactory(singletonCImpl.stepsHistoryRepositoryImplProvider);

          case 41: // com.welvovia.claire.data.fitbit.FitbitRepositoryImpl 
          return (T) new FitbitRepositoryImpl(singletonCImpl.appContext, singletonCImpl.provideFitbitApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get(), singletonCImpl.provideFitbitAuthModelProvider.get());

          case 42: // com.welvovia.claire.data.fitbit.FitbitAuthModel 
          return (T) singletonCImpl.provideFitbitAuthModel(singletonCImpl.appContext);

          case 43: // com.welvovia.claire.data.skinstatus.SkinStatusRepositoryImpl 
          return (T) new SkinStatusRepositoryImpl(singletonCImpl.provideSkinStatusApiProvider.get(), singletonCImpl.provideDeviceApiProvider.get(), singletonCImpl.provideUserApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 44: // com.welvovia.claire.data.study.StudyRepositoryImpl 
          // Building this also builds UserRepositoryImpl when needed, and through it the device,
          // auth and candidate repositories.
          return (T) new StudyRepositoryImpl(singletonCImpl.provideStudyApiProvider.get(), singletonCImpl.provideJsonAdapterProvider.get(), singletonCImpl.bindUserRepositoryProvider.get());

          case 45: // com.welvovia.claire.data.device.wificonnectivity.ClaireClientImpl 
          return (T) new ClaireClientImpl(singletonCImpl.appContext);

          case 46: // com.welvovia.claire.core.network.NetworkListener 
          return (T) new NetworkListener(singletonCImpl.appContext);

          case 47: // com.welvovia.claire.core.utils.FileLoader 
          return (T) new FileLoader(singletonCImpl.appContext);

          case 48: // com.welvovia.claire.core.android.eventbus.AppEventBusImpl 
          return (T) new AppEventBusImpl();

          case 49: // com.welvovia.claire.data.candidate.CandidateRepositoryImpl 
          return (T) new CandidateRepositoryImpl(singletonCImpl.provideCandidateApiProvider.get());

          case 50: // com.welvovia.claire.data.user.GuestUserRepositoryImpl 
          // Shares the same DeviceRepository and AuthRepository instances as UserRepositoryImpl in
          // case 25.
          return (T) new GuestUserRepositoryImpl(singletonCImpl.bindDeviceRepositoryProvider.get(), singletonCImpl.bindAuthRepositoryProvider.get(), singletonCImpl.provideJsonAdapterProvider.get());

          case 51: // com.welvovia.claire.core.utils.models.BuildInfo 
          return (T) new BuildInfo();

          // Reached only when a SwitchingProvider is built with an id that has no case above.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
