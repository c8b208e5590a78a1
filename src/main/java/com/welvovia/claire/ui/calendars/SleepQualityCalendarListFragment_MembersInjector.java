/*
 * Fills the skin status repository and user preferences fields of a
 * SleepQualityCalendarListFragment, following Dagger's MembersInjector contract. Both providers
 * are kept from construction. injectMembers takes one value from each and routes it through a
 * static setter that assigns the matching field. Because the setters are static and public,
 * callers holding ready values can use them without building an injector.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SleepQualityCalendarListFragment_MembersInjector implements MembersInjector<SleepQualityCalendarListFragment> {
  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public SleepQualityCalendarListFragment_MembersInjector(
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  public static MembersInjector<SleepQualityCalendarListFragment> create(
      Provider<SkinStatusRepository> skinStatusRepositoryProvider,
      Provider<UserPreferences> userPreferencesProvider) {
    return new SleepQualityCalendarListFragment_MembersInjector(skinStatusRepositoryProvider, userPreferencesProvider);
  }

  /**
   * Order is repository first, then preferences. The providers are asked anew on each call, so
   * shared instances depend on how each provider is scoped.
   */
  @Override
  public void injectMembers(SleepQualityCalendarListFragment instance) {
    injectSkinStatusRepository(instance, skinStatusRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Direct field assignment means the fragment's fields must stay visible to this package. A null
   * argument is stored unchanged.
   */
  public static void injectSkinStatusRepository(SleepQualityCalendarListFragment instance,
      SkinStatusRepository skinStatusRepository) {
    instance.skinStatusRepository = skinStatusRepository;
  }

  public static void injectUserPreferences(SleepQualityCalendarListFragment instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
