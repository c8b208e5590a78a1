/*
 * Fills a GpsRegistrationFragment's four injected fields. injectMembers calls each provider once,
 * passes the Analytics value to the base-fragment injector, then sets permission, push and user
 * preferences in that order. The providers are held, not called, until injectMembers runs, so
 * whether each call gets a new or a shared object depends on how each provider was bound.
 */
package com.welvovia.claire.ui.onboarding.registration;

import com.welvovia.claire.core.analytics.Analytics;
import com.welvovia.claire.core.android.PermissionPreferences;
import com.welvovia.claire.core.android.ui.BaseFragment_MembersInjector;
import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.core.push.PushPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of GpsRegistrationFragment, after those of its base classes.
 */
public final class GpsRegistrationFragment_MembersInjector implements MembersInjector<GpsRegistrationFragment> {
  private final Provider<Analytics> analyticsProvider;

  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  private final Provider<PushPreferences> pushPreferencesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public GpsRegistrationFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<PermissionPreferences> permissionPreferencesProvider, Provider<PushPreferences> pushPreferencesProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.permissionPreferencesProvider = permissionPreferencesProvider;
    this.pushPreferencesProvider = pushPreferencesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Static factory matching the constructor, taking the four providers in the same order as the
   * fields.
   */
  public static MembersInjector<GpsRegistrationFragment> create(Provider<Analytics> analyticsProvider, Provider<PermissionPreferences> permissionPreferencesProvider, Provider<PushPreferences> pushPreferencesProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new GpsRegistrationFragment_MembersInjector(analyticsProvider, permissionPreferencesProvider, pushPreferencesProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(GpsRegistrationFragment instance) {
    BaseFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
    injectPushPreferences(instance, pushPreferencesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Each static setter writes one field directly, so the target field must be visible from this
   * package; the setters can also set a single dependency without the others.
   */
  public static void injectPermissionPreferences(GpsRegistrationFragment instance, PermissionPreferences permissionPreferences) {
    instance.permissionPreferences = permissionPreferences;
  }

  public static void injectPushPreferences(GpsRegistrationFragment instance, PushPreferences pushPreferences) {
    instance.pushPreferences = pushPreferences;
  }

  /**
   * No null check is made, so a null value here leaves the fragment's userPreferences null.
   */
  public static void injectUserPreferences(GpsRegistrationFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
