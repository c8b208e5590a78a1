/*
 * Assigns the button's ovulation preferences field from a provider. create is a static factory
 * equivalent to the constructor, and injectMembers calls the provider once per injection.
 */
package com.welvovia.claire.ui.home;

import com.welvovia.claire.data.ovulation.OvulationPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of FeatureButton.
 */
public final class FeatureButton_MembersInjector implements MembersInjector<FeatureButton> {
  private final Provider<OvulationPreferences> ovulationPreferencesProvider;

  public FeatureButton_MembersInjector(Provider<OvulationPreferences> ovulationPreferencesProvider) {
    this.ovulationPreferencesProvider = ovulationPreferencesProvider;
  }

  public static MembersInjector<FeatureButton> create(Provider<OvulationPreferences> ovulationPreferencesProvider) {
    return new FeatureButton_MembersInjector(ovulationPreferencesProvider);
  }

  @Override
  public void injectMembers(FeatureButton instance) {
    // The value is fetched when injection runs, not when the injector is built.
    injectOvulationPreferences(instance, ovulationPreferencesProvider.get());
  }

  public static void injectOvulationPreferences(FeatureButton instance, OvulationPreferences ovulationPreferences) {
    instance.ovulationPreferences = ovulationPreferences;
  }
}
