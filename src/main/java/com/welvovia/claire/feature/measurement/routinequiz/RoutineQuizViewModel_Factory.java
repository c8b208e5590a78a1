/*
 * Builds RoutineQuizViewModel instances from a single Analytics provider. get resolves the
 * provider on every call and hands the result to newInstance, so each call yields a fresh view
 * model.
 */
package com.welvovia.claire.feature.measurement.routinequiz;

import com.welvovia.claire.core.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutineQuizViewModel_Factory implements Factory<RoutineQuizViewModel> {
  private final Provider<Analytics> analyticsProvider;

  public RoutineQuizViewModel_Factory(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public RoutineQuizViewModel get() {
    return newInstance(analyticsProvider.get());
  }

  public static RoutineQuizViewModel_Factory create(Provider<Analytics> analyticsProvider) {
    return new RoutineQuizViewModel_Factory(analyticsProvider);
  }

  /**
   * Static path for callers that already hold an Analytics instance, bypassing the provider.
   */
  public static RoutineQuizViewModel newInstance(Analytics analytics) {
    return new RoutineQuizViewModel(analytics);
  }
}
