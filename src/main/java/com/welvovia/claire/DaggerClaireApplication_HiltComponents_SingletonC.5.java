package com.welvovia.claire;
import android.view.View;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.ListenableWorker;
import com.welvovia.claire.analytics.FirebaseAnalytics;
import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.analytics.AnalyticsSessionPreferences;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.eventbus.AppEventBus;
import com.welvovia.claire.core.android.eventbus.AppEventBusImpl;
import com.welvovia.claire.core.android.stepcounter.StepCounterWork_AssistedFactory;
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
import com.welvovia.claire.ui.home.FeatureButton;
import com.welvovia.claire.ui.home.FeatureButton_MembersInjector;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

public final class DaggerClaireApplication_HiltComponents_SingletonC {
  /**
   * Collects the per-view-model inputs. The parent scopes are fixed when the builder is made, and
   * only the saved state handle and lifecycle vary for each view model.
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
      // Null is rejected here rather than in build, so the failure points at the caller that
      // passed it.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ViewModelC build() {
      // Both values are required. Each setter already rejects null, so these checks only fail when
      // a setter was never called. In that case build throws rather than creating a view model
      // scope with missing state.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Scope for a single view. It keeps the enclosing singleton, retained and activity scopes so
   * that anything injected into the view comes from them.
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
      this.activityCImpl = activityCImpl;


    }

    /**
     * Public entry point for injecting a FeatureButton. The work is done by the private helper
     * below, which returns the instance.
     */
    @Override
    public void injectFeatureButton(FeatureButton featureButton) {
      injectFeatureButton2(featureButton);
    }

    /**
     * Sets every injectable member of the button and returns the same instance. It asks the
     * provider again on each call, so whether buttons share one OvulationPreferences depends on
     * how that provider was set up.
     */
    private FeatureButton injectFeatureButton2(FeatureButton instance) {
      FeatureButton_MembersInjector.injectOvulationPreferences(instance, singletonCImpl.provideOvulationPreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Builder for a view scope. The parent scopes are fixed when the builder is made, and the view
   * itself must be supplied before build.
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
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ClaireApplication_HiltComponents.ViewC build() {
      // Throws if view(...) was never called. A null view is already refused by the setter.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Root scope of the object graph. Every provider held here is shared by all activity, view model
   * and view scopes created under it.
   */
  private static final class SingletonCImpl extends ClaireApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * A self-reference is passed to every builder and child scope, so all of them resolve
     * singletons from this one instance.
     */
    private final SingletonCImpl singletonCImpl = this;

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

    private Provider<Preferences> providePushPreferencesProvider;

    /**
     * A name ending in 2 marks a second provider that shares the base name of the one above but
     * has a different type. Here the first provides the general Preferences and this one provides
     * PushPreferences. The same pattern applies to the analytics, device, permission and user
     * preference pairs.
     */
    private Provider<PushPreferences> providePushPreferencesProvider2;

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

    private Provider<StepCounterWork_AssistedFactory> stepCounterWork_AssistedFactoryProvider;

    private Provider<PushMessenger> bindPushMessengerProvider;

    private Provider<StepsHistoryRepository> bindStepHistoryRepositoryProvider;

    private Provider<InterstitialRepository> bindInterstitialRepositoryProvider;

    private Provider<StudyRepository> bindStudyRepositoryProvider;

    /**
     * The module is stored before initialize runs, so the field is already set while the providers
     * are being assigned. The provider fields are not final because initialize assigns them, and
     * they stay null until it does.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Maps each worker class name to the provider of its assisted factory. The singleton map holds
     * exactly one entry and cannot be changed, so StepCounterWork is the only worker with an entry
     * here.
     */
    @SuppressWarnings("unchecked")
    private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
        ) {
      // The key must be the fully qualified name of the worker class, because the worker factory
      // finds a worker's assisted factory by the class name WorkManager records. If
      // StepCounterWork is renamed or moved to another package without changing this string, that
      // worker can no longer be created through this map.
      return Collections.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap("com.welvovia.claire.core.android.stepcounter.StepCounterWork", (Provider) stepCounterWork_AssistedFactoryProvider);
    }

    /**
     * Builds a new worker factory from the map on every call; nothing here caches the result.
     */
    private HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }
  }
}
