/*
 * Keeps a provider for the skin-status repository and one for user preferences. Each injectMembers
 * call takes a value from both and stores them in the fragment, repository before preferences. The
 * two static setters let callers write either field directly with a value they supply.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of FertilityCalendarListFragment.
 */
public final class FertilityCalendarListFragment_MembersInjector implements MembersInjector<FertilityCalendarListFragment> {
  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public FertilityCalendarListFragment_MembersInjector(Provider<SkinStatusRepository> skinStatusRepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Works like the constructor, but gives the result as the MembersInjector interface.
   */
  public static MembersInjector<FertilityCalendarListFragment> create(Provider<SkinStatusRepository> skinStatusRepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new FertilityCalendarListFragment_MembersInjector(skinStatusRepositoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(FertilityCalendarListFragment instance) {
    // Each call pulls from both providers again, so repeated injection calls get() on each
    // provider each time.
    injectSkinStatusRepository(instance, skinStatusRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static and needs no injector instance; assigns the package-visible field with whatever value
   * is given, null included.
   */
  public static void injectSkinStatusRepository(FertilityCalendarListFragment instance, SkinStatusRepository skinStatusRepository) {
    instance.skinStatusRepository = skinStatusRepository;
  }

  /**
   * Same kind of direct field write as the repository setter, with no check on the argument.
   */
  public static void injectUserPreferences(FertilityCalendarListFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
