/*
 * Builds NutritionCalendarListViewModel objects from an analytics provider and a nutrition
 * repository provider. get() resolves both at call time and hands them to newInstance, which calls
 * the view model constructor. create is the static route from the two providers to a factory, and
 * newInstance works directly with resolved objects.
 */
package com.welvovia.claire.feature.calendars;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.data.nutrition.NutritionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutritionCalendarListViewModel_Factory implements Factory<NutritionCalendarListViewModel> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<NutritionRepository> nutritionRepositoryProvider;

  public NutritionCalendarListViewModel_Factory(Provider<Analytics> analyticsProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider) {
    this.analyticsProvider = analyticsProvider;
    this.nutritionRepositoryProvider = nutritionRepositoryProvider;
  }

  @Override
  public NutritionCalendarListViewModel get() {
    // Analytics is resolved before the nutrition repository. If analytics fails, the repository
    // provider is never called and no view model is returned.
    return newInstance(analyticsProvider.get(), nutritionRepositoryProvider.get());
  }

  public static NutritionCalendarListViewModel_Factory create(
      Provider<Analytics> analyticsProvider,
      Provider<NutritionRepository> nutritionRepositoryProvider) {
    return new NutritionCalendarListViewModel_Factory(analyticsProvider, nutritionRepositoryProvider);
  }

  public static NutritionCalendarListViewModel newInstance(Analytics analytics,
      NutritionRepository nutritionRepository) {
    return new NutritionCalendarListViewModel(analytics, nutritionRepository);
  }
}
