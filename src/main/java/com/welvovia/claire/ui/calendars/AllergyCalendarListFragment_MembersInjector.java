/*
 * Keeps a provider for the skin-status repository and one for user preferences. Each injectMembers
 * call takes a value from both and stores them in the fragment, the repository first. The two
 * static setters do the same field writes with values supplied by the caller, with no provider
 * needed.
 */
package com.welvovia.claire.ui.calendars;

import com.welvovia.claire.core.auth.UserPreferences;
import com.welvovia.claire.data.skinstatus.SkinStatusRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of AllergyCalendarListFragment.
 */
public final class AllergyCalendarListFragment_MembersInjector implements MembersInjector<AllergyCalendarListFragment> {
  private final Provider<SkinStatusRepository> skinStatusRepositoryProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  public AllergyCalendarListFragment_MembersInjector(Provider<SkinStatusRepository> skinStatusRepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.skinStatusRepositoryProvider = skinStatusRepositoryProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Same as the constructor, but returns the MembersInjector interface type.
   */
  public static MembersInjector<AllergyCalendarListFragment> create(Provider<SkinStatusRepository> skinStatusRepositoryProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new AllergyCalendarListFragment_MembersInjector(skinStatusRepositoryProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(AllergyCalendarListFragment instance) {
    // The providers are asked again on every call, so injecting twice calls get() on each of them
    // twice.
    injectSkinStatusRepository(instance, skinStatusRepositoryProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Static and stateless, so it can set the field without an injector instance; the value is
   * stored as given, null included.
   */
  public static void injectSkinStatusRepository(AllergyCalendarListFragment instance, SkinStatusRepository skinStatusRepository) {
    instance.skinStatusRepository = skinStatusRepository;
  }

  /**
   * Writes the package-visible field directly; nothing checks the argument.
   */
  public static void injectUserPreferences(AllergyCalendarListFragment instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
