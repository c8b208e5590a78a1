/*
 * Fills MoodCalendarListFragment's UserPreferences and SkinStatusRepository fields. The two
 * providers are stored by the constructor or by create, and injectMembers pulls one value from
 * each, setting UserPreferences before SkinStatusRepository. Each field also has a static setter
 * that takes a ready value, so it can be used without any providers.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of MoodCalendarListFragment.
 */
public final class MoodCalendarListFragment_MembersInjector implements MembersInjector<MoodCalendarListFragment> {
  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * Consulted on every injectMembers call; whether it hands back a shared repository or a new one
   * depends on the provider passed in.
   */
  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  public MoodCalendarListFragment_MembersInjector(Provider<UserPreferences> userPreferencesProvider, Provider<SkinStatusRepository> skinStatusRepositoryProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
  }

  public static MembersInjector<MoodCalendarListFragment> create(Provider<UserPreferences> userPreferencesProvider, Provider<SkinStatusRepository> skinStatusRepositoryProvider) {
    return new MoodCalendarListFragment_MembersInjector(userPreferencesProvider, skinStatusRepositoryProvider);
  }

  @Override
  public void injectMembers(MoodCalendarListFragment instance) {
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectSkinStatusRepository(instance, skinStatusRepositoryProvider.get());
  }

  public static void injectUserPreferences(MoodCalendarListFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectSkinStatusRepository(MoodCalendarListFragment instance, SkinStatusRepository skinStatusRepository) {
    // Plain field assignment, so a null value is stored as is.
    instance.skinStatusRepository = skinStatusRepository;
  }
}
