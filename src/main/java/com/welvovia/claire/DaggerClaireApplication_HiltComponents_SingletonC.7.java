package com.welvovia.claire;
import android.content.Context;
import androidx.work.WorkerParameters;
import com.welvovia.claire.analytics.FirebaseAnalytics;
import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences;
import com.welvovia.claire.core.android.eventbus.AppEventBusImpl;
import com.welvovia.claire.core.android.stepcounter.StepCounterWork;
import com.welvovia.claire.core.android.stepcounter.StepCounterWork_AssistedFactory;
import com.welvovia.claire.core.auth.Authenticator;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.network.NetworkConfig;
import com.welvovia.claire.core.network.NetworkListener;
import com.welvovia.claire.core.network.interceptors.ConnectivityInterceptor;
import com.welvovia.claire.core.preferences.Preferences;
import com.welvovia.claire.core.push.PushMessenger;
import com.welvovia.claire.core.push.PushPreferences;
import com.welvovia.claire.data.achievements.AchievementRepositoryImpl;
import com.welvovia.claire.data.allergy.AllergyRepository;
import com.welvovia.claire.data.allergy.AllergyRepositoryImpl;
import com.welvovia.claire.data.candidate.CandidateRepositoryImpl;
import com.welvovia.claire.data.daysy.DaysyRepository;
import com.welvovia.claire.data.daysy.DaysyRepositoryImpl;
import com.welvovia.claire.data.dermatitis.DermatitisRepository;
import com.welvovia.claire.data.dermatitis.DermatitisRepositoryImpl;
import com.welvovia.claire.data.device.DevicePreferences;
import com.welvovia.claire.data.device.DeviceRepository;
import com.welvovia.claire.data.device.DeviceRepositoryImpl;
import com.welvovia.claire.data.device.wificonnectivity.ClaireClientImpl;
import com.welvovia.claire.data.fitbit.FitbitAuthModel;
import com.welvovia.claire.data.fitbit.FitbitRepositoryImpl;
import com.welvovia.claire.data.interstitials.InterstitialRepositoryImpl;
import com.welvovia.claire.data.localizations.LocalizationRepositoryImpl;
import com.welvovia.claire.data.location.LocationPreferences;
import com.welvovia.claire.data.location.LocationRepositoryImpl;
import com.welvovia.claire.data.location.LocationService;
import com.welvovia.claire.data.measurements.MeasurementPreferences;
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
import com.welvovia.claire.data.skinstatus.SkinStatusRepositoryImpl;
import com.welvovia.claire.data.sleep.SleepRepository;
import com.welvovia.claire.data.sleep.SleepRepositoryImpl;
import com.welvovia.claire.data.steps.StepSettingsRepository;
import com.welvovia.claire.data.steps.StepSettingsRepositoryImpl;
import com.welvovia.claire.data.steps.StepsHistoryRepository;
import com.welvovia.claire.data.steps.StepsHistoryRepositoryImpl;
import com.welvovia.claire.data.study.StudyRepositoryImpl;
import com.welvovia.claire.data.user.AuthRepository;
import com.welvovia.claire.data.user.AuthRepositoryImpl;
import com.welvovia.claire.data.user.GuestUserRepositoryImpl;
import com.welvovia.claire.data.user.UserRepositoryImpl;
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
import com.welvovia.claire.di.PreferencesModule_ProvideUserPreferencesFactory;
import com.welvovia.claire.di.PushModule_BindPushMessengerFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideAnalyticsPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideAppPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideDevicePreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvidePermissionPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvidePushPreferencesFactory;
import com.welvovia.claire.di.SharedPreferencesModule_ProvideUserPreferencesFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import javax.inject.Provider;

/**
 * Generated dependency-injection component. Holds the singleton component implementation and
 * its switching provider, which builds each dependency by its numeric id.
 */
public final class DaggerClaireApplication_HiltComponents_SingletonC {

  /**
   * Singleton-scope component. Its Provider fields are not final, so they are set after
   * construction. SwitchingProvider.get() reads them only when called, so every field a case uses
   * must be set before that case first runs. A field that is still unset fails with a
   * NullPointerException inside get().
   */
  private static final class SingletonCImpl extends ClaireApplication_HiltComponents.SingletonC {
    private Provider<AllergyRepository> bindAllergyRepositoryProvider;

    private Provider<Analytics> bindAnalyticsProvider;

    private Provider<AuthRepository> bindAuthRepositoryProvider;

    private Provider<DaysyRepository> bindDaysyRepositoryProvider;

    private Provider<DermatitisRepository> bindDermatitisRepositoryProvider;

    private Provider<DeviceRepository> bindDeviceRepositoryProvider;

    private Provider<MoodRepository> bindMoodRepositoryProvider;

    private Provider<NutritionRepository> bindNutritionRepositoryProvider;

    private Provider<OvulationRepository> bindOvulationRepositoryProvider;

    private Provider<ProductUsageRepository> bindProductUsageRepositoryProvider;

    private Provider<PushMessenger> bindPushMessengerProvider;

    private Provider<ShavingRepository> bindShavingRepositoryProvider;

    private Provider<SleepRepository> bindSleepRepositoryProvider;

    private Provider<StepsHistoryRepository> bindStepHistoryRepositoryProvider;

    private Provider<StepSettingsRepository> bindStepSettingsRepositoryProvider;

    /**
     * A name with no suffix holds a raw Preferences store, and the same name ending in 2 holds the
     * typed wrapper type. For example, the DevicePreferences built in case 1 is made from
     * provideDevicePreferencesProvider rather than opening a store of its own.
     */
    private Provider<Preferences> provideAnalyticsPreferencesProvider;

    private Provider<AnalyticsSessionPreferences> provideAnalyticsPreferencesProvider2;

    private Provider<Preferences> provideAppPreferencesProvider;

    private Provider<Authenticator> provideAuthenticatorProvider;

    private Provider<Preferences> provideDevicePreferencesProvider;

    private Provider<DevicePreferences> provideDevicePreferencesProvider2;

    private Provider<FitbitAuthModel> provideFitbitAuthModelProvider;

    private Provider<LocationPreferences> provideLocationPreferencesProvider;

    private Provider<LocationService> provideLocationServiceProvider;

    private Provider<MeasurementPreferences> provideMeasurementPreferencesProvider;

    private Provider<ConnectivityInterceptor.NetworkChecker> provideNetworkCheckerProvider;

    private Provider<NetworkConfig> provideNetworkConfigProvider;

    private Provider<NetworkListener> provideNetworkListenerProvider;

    private Provider<OvulationPreferences> provideOvulationPreferencesProvider;

    private Provider<Preferences> providePermissionPreferencesProvider;

    private Provider<Preferences> providePushPreferencesProvider;

    private Provider<PushPreferences> providePushPreferencesProvider2;

    private Provider<Preferences> provideUserPreferencesProvider;

    private Provider<UserPreferences> provideUserPreferencesProvider2;

    /**
     * Source of both the application Context and the Application. Cases that need a Context call
     * into this module on each get() instead of keeping a copy.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Alias of this, handed to every SwitchingProvider so each case can reach the sibling provider
     * fields.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * One class serves every binding, and the id chooses which case builds the object. Cases
     * written with new create a fresh instance on every get(), so any single-instance behaviour
     * has to come from how this provider is wrapped.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Must be one of 0 to 51; any other value reaches the default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The cast is unchecked and erased, so an id that does not match a field's declared type
       * does not fail here. It surfaces as a ClassCastException where the caller uses the result,
       * for example if id 7 (NetworkConfig) were stored in a Provider<AuthRepository> field.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Needs both typed wrappers, device and user, to be resolvable before analytics is
          // built.
          case 0:
          return (T) new FirebaseAnalytics(singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideUserPreferencesProvider2.get());

          case 1:
          // Wraps the raw device store read from provideDevicePreferencesProvider; it does not
          // open a new store.
          return (T) PreferencesModule_ProvideDevicePreferencesFactory.provideDevicePreferences(singletonCImpl.provideDevicePreferencesProvider.get());

          case 2:
          // Raw device store, opened from the application Context.
          return (T) SharedPreferencesModule_ProvideDevicePreferencesFactory.provideDevicePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3:
          return (T) PreferencesModule_ProvideUserPreferencesFactory.provideUserPreferences(singletonCImpl.provideUserPreferencesProvider.get());

          case 4:
          return (T) SharedPreferencesModule_ProvideUserPreferencesFactory.provideUserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5:
          // Takes the Application rather than a plain Context. AuthRepositoryImpl (case 6) takes
          // only network config and checker, with no Authenticator. If bindAuthRepositoryProvider
          // leads there, giving that class an Authenticator parameter would make the two get()
          // calls recurse into each other.
          return (T) AuthModule_ProvideAuthenticatorFactory.provideAuthenticator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.bindAuthRepositoryProvider.get());

          case 6:
          return (T) new AuthRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get());

          case 7:
          return (T) NetworkModule_ProvideNetworkConfigFactory.provideNetworkConfig();

          case 8:
          return (T) NetworkModule_ProvideNetworkCheckerFactory.provideNetworkChecker(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9:
          return (T) SharedPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10:
          return (T) PreferencesModule_ProvidePermissionPreferencesFactory.providePermissionPreferences(singletonCImpl.providePermissionPreferencesProvider.get());

          case 11:
          return (T) SharedPreferencesModule_ProvidePermissionPreferencesFactory.providePermissionPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12:
          return (T) PreferencesModule_ProvideAnalyticsPreferencesFactory.provideAnalyticsPreferences(singletonCImpl.provideAnalyticsPreferencesProvider.get());

          case 13:
          return (T) SharedPreferencesModule_ProvideAnalyticsPreferencesFactory.provideAnalyticsPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14:
          // Built on the user Preferences store, the same field case 3 wraps for UserPreferences.
          // Cases 17 and 34 do the same for measurement and location, so all four typed wrappers
          // share whatever that store holds.
          return (T) PreferencesModule_ProvideOvulationPreferencesFactory.provideOvulationPreferences(singletonCImpl.provideUserPreferencesProvider.get());

          case 15:
          return (T) PreferencesModule_ProvidePushPreferencesFactory.providePushPreferences(singletonCImpl.providePushPreferencesProvider.get());

          case 16:
          return (T) SharedPreferencesModule_ProvidePushPreferencesFactory.providePushPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 17:
          return (T) PreferencesModule_ProvideMeasurementPreferencesFactory.provideMeasurementPreferences(singletonCImpl.provideUserPreferencesProvider.get());

          case 18:
          // Unlike most repositories here, takes no app Preferences and no UserPreferences, but
          // does take the device wrapper.
          return (T) new DeviceRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.provideDevicePreferencesProvider2.get());

          case 19:
          // Usual repository shape: network config, network checker, app Preferences,
          // UserPreferences and Authenticator, in that order. Cases 21 to 24, 27 to 30, 36 to 38,
          // 43 and 44 repeat it exactly.
          return (T) new ProductUsageRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 20:
          // Same shape as the usual repository, with ovulation preferences inserted before the
          // Authenticator.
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
          // Takes seventeen arguments, ten of them repositories, so one get() here also resolves
          // every one of those providers. All of those fields must be set first. A new repository
          // that UserRepositoryImpl needs also needs its own case and field.
          return (T) new UserRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.providePushPreferencesProvider2.get(), singletonCImpl.bindPushMessengerProvider.get(), singletonCImpl.bindOvulationRepositoryProvider.get(), singletonCImpl.bindDaysyRepositoryProvider.get(), singletonCImpl.bindNutritionRepositoryProvider.get(), singletonCImpl.bindProductUsageRepositoryProvider.get(), singletonCImpl.bindSleepRepositoryProvider.get(), singletonCImpl.bindAllergyRepositoryProvider.get(), singletonCImpl.bindMoodRepositoryProvider.get(), singletonCImpl.bindDermatitisRepositoryProvider.get(), singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.bindShavingRepositoryProvider.get());

          case 26:
          // No-argument module method; depends on nothing else in this component.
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
          // Uses the measurement preferences where the usual shape has app Preferences.
          return (T) new MeasurementRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideMeasurementPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 32:
          // Also takes the LocationService from case 33 and the location preferences from case 34,
          // which sit on the user store.
          return (T) new LocationRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideLocationServiceProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideLocationPreferencesProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 33:
          return (T) LocationModule_ProvideLocationServiceFactory.provideLocationService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 34:
          return (T) PreferencesModule_ProvideLocationPreferencesFactory.provideLocationPreferences(singletonCImpl.provideUserPreferencesProvider.get());

          case 35:
          // Takes no Authenticator and no UserPreferences, so building it does not pull in the
          // auth chain.
          return (T) new LocalizationRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get());

          case 36:
          return (T) new AchievementRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 37:
          return (T) new StepsHistoryRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 38:
          return (T) new InterstitialRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 39:
          // Only config, checker and Authenticator; no preferences of any kind.
          return (T) new UtilRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 40:
          // The returned object is a factory, not a worker. WorkManager supplies the context and
          // worker parameters through create().
          return (T) new StepCounterWork_AssistedFactory() {
            @Override
            public StepCounterWork create(Context appContext, WorkerParameters workerParams) {
              // Both repositories are fetched on every create() call, not when the factory is
              // made, so each worker receives whatever those providers return at that moment.
              return new StepCounterWork(appContext, workerParams, singletonCImpl.bindStepSettingsRepositoryProvider.get(), singletonCImpl.bindStepHistoryRepositoryProvider.get());
            }
          };

          case 41:
          // Needs the Fitbit auth model from case 42 in addition to the shared Authenticator.
          return (T) new FitbitRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get(), singletonCImpl.provideFitbitAuthModelProvider.get());

          case 42:
          return (T) AuthModule_ProvideFitbitAuthModelFactory.provideFitbitAuthModel();

          case 43:
          return (T) new SkinStatusRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 44:
          return (T) new StudyRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAppPreferencesProvider.get(), singletonCImpl.provideUserPreferencesProvider2.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 45:
          // Pulls in analytics, the analytics session wrapper, the device wrapper, the network
          // listener and the device repository. The device repository in turn requires the
          // Authenticator, so the whole auth chain is built here too.
          return (T) new ClaireClientImpl(singletonCImpl.bindAnalyticsProvider.get(), singletonCImpl.provideAnalyticsPreferencesProvider2.get(), singletonCImpl.provideDevicePreferencesProvider2.get(), singletonCImpl.provideNetworkListenerProvider.get(), singletonCImpl.bindDeviceRepositoryProvider.get());

          case 46:
          // Built from the application Context, like the network checker in case 8.
          return (T) NetworkModule_ProvideNetworkListenerFactory.provideNetworkListener(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47:
          return (T) FileModule_ProvideFileLoaderFactory.provideFileLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48:
          // No dependencies.
          return (T) new AppEventBusImpl();

          case 49:
          return (T) new CandidateRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get(), singletonCImpl.provideAuthenticatorProvider.get());

          case 50:
          // Only config and checker; no Authenticator or preferences.
          return (T) new GuestUserRepositoryImpl(singletonCImpl.provideNetworkConfigProvider.get(), singletonCImpl.provideNetworkCheckerProvider.get());

          case 51:
          return (T) AppModule_ProvideBuildInfoFactory.provideBuildInfo();

          // Reached only for an id with no case; the id becomes the error's message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
