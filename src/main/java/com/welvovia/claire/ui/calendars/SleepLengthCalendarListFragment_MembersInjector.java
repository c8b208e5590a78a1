/*
 * Puts the two dependencies of a SleepLengthCalendarListFragment into its fields, following
 * Dagger's MembersInjector contract. Providers for the skin status repository and the user
 * preferences are held from construction. injectMembers draws one value from each and passes it to
 * a matching static setter that assigns the fragment's field. The static setters can also be used
 * on their own when the values are already available.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepLengthCalendarListFragment_MembersInjector implements MembersInjector<SleepLengthCalendarListFragment> {
  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SleepLengthCalendarListFragment_MembersInjector(
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SleepLengthCalendarListFragment> create(
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SleepLengthCalendarListFragment_MembersInjector(skinStatusRepositoryProvider, userPreferencesProvider);
  }

  /**
   * The repository is assigned first, then the preferences. Fresh get calls on every injection
   * mean sharing depends on the scope of each provider.
   */
  @Override
  public void injectMembers(SleepLengthCalendarListFragment instance) {
    injectSkinStatusRepository(instance, skinStatusRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * The fragment's fields are written directly, so they need package visibility. No null check is
   * made.
   */
  public static void injectSkinStatusRepository(SleepLengthCalendarListFragment instance,
      SkinStatusRepository skinStatusRepository) {
    instance.skinStatusRepository = skinStatusRepository;
  }

  public static void injectUserPreferences(SleepLengthCalendarListFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
