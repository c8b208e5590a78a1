/*
 * Builds a NutritionViewModel from four providers: analytics, the localization repository, the
 * location repository and the nutrition repository. create only stores the providers. get resolves
 * all four and passes them to newInstance, which runs the constructor.
 */
package com.welvovia.claire.feature.tracking.nutrition;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.localizations.LocalizationRepository;
import com.welvovia.claire.data.location.LocationRepository;
import com.welvovia.claire.data.nutrition.NutritionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutritionViewModel_Factory implements Factory<NutritionViewModel> {
  /**
   * These are providers rather than instances, so each dependency is requested when get runs and
   * again on every later call.
   */
  private final Provider<Analytics> analyticsProvider;

  private final Provider<LocalizationRepository> localizationRepositoryProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  public NutritionViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.localizationRepositoryProvider = localizationRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
  }

  @Override
  public NutritionViewModel get() {
    // The arguments resolve left to right: analytics, localization, location, then nutrition. Each
    // call constructs a fresh view model.
    return newInstance(analyticsProvider.get(), localizationRepositoryProvider.get(), locationRepositoryProvider.get(), nutritionRepositoryProvider.get());
  }

  /**
   * This static entry point resolves nothing, so a failing provider only throws once get is
   * called.
   */
  public static NutritionViewModel_Factory create(Provider<Analytics> analyticsProvider,
      Provider<LocalizationRepository> localizationRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider) {
    return new NutritionViewModel_Factory(analyticsProvider, localizationRepositoryProvider, locationRepositoryProvider, nutritionRepositoryProvider);
  }

  /**
   * Builds the view model directly from objects the caller already has, bypassing the providers.
   */
  public static NutritionViewModel newInstance(Analytics analytics,
      LocalizationRepository localizationRepository, LocationRepository locationRepository,
      NutritionRepository nutritionRepository) {
    return new NutritionViewModel(analytics, localizationRepository, locationRepository, nutritionRepository);
  }
}
