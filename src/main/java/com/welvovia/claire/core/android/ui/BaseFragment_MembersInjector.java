/*
 * Dagger member injector for BaseFragment. injectMembers asks the provider for an Analytics each
 * time it runs and stores it through injectAnalytics, which callers can also use directly with an
 * instance they already hold.
 */
package com.welvovia.claire.core.android.ui;

import com.welvovia.claire.core.analytics.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the analytics field of a {@link BaseFragment}.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<Analytics> analyticsProvider;

  public BaseFragment_MembersInjector(Provider<Analytics> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<Analytics> analyticsProvider) {
    return new BaseFragment_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Whether get() returns a shared or a new Analytics depends on how the binding is scoped.
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(BaseFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
