/*
 * Puts the two dependencies of an OvulationCalendarListFragment into its fields, following
 * Dagger's MembersInjector contract. A provider for the skin status repository and one for the
 * user preferences are kept from construction. injectMembers asks each provider for a value and
 * hands it to a static setter that writes straight into the fragment's field. Callers that already
 * hold the values can use those setters on their own.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OvulationCalendarListFragment_MembersInjector implements MembersInjector<OvulationCalendarListFragment> {
  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public OvulationCalendarListFragment_MembersInjector(
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<OvulationCalendarListFragment> create(
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new OvulationCalendarListFragment_MembersInjector(skinStatusRepositoryProvider, userPreferencesProvider);
  }

  /**
   * The repository is set before the preferences. Each call asks the providers again, so whether
   * two fragments share an instance depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(OvulationCalendarListFragment instance) {
    injectSkinStatusRepository(instance, skinStatusRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * The fragment's fields are assigned directly, so they must stay visible to this package.
   */
  public static void injectSkinStatusRepository(OvulationCalendarListFragment instance,
      SkinStatusRepository skinStatusRepository) {
    instance.skinStatusRepository = skinStatusRepository;
  }

  public static void injectUserPreferences(OvulationCalendarListFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
