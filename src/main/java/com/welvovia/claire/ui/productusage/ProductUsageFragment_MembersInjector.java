/*
 * Sets ProductUsageFragment's permissionPreferences field. injectMembers pulls one
 * PermissionPreferences from the provider per call and hands it to the static setter, which can
 * also be called on its own.
 */
package com.welvovia.claire.ui.productusage;

import com.welvovia.claire.core.android.PermissionPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the @Inject fields of ProductUsageFragment.
 */
public final class ProductUsageFragment_MembersInjector implements MembersInjector<ProductUsageFragment> {
  private final Provider<PermissionPreferences> permissionPreferencesProvider;

  public ProductUsageFragment_MembersInjector(Provider<PermissionPreferences> permissionPreferencesProvider) {
    this.permissionPreferencesProvider = permissionPreferencesProvider;
  }

  public static MembersInjector<ProductUsageFragment> create(Provider<PermissionPreferences> permissionPreferencesProvider) {
    return new ProductUsageFragment_MembersInjector(permissionPreferencesProvider);
  }

  @Override
  public void injectMembers(ProductUsageFragment instance) {
    // get() runs once per call, so each injected fragment receives whatever instance the provider
    // yields at that moment.
    injectPermissionPreferences(instance, permissionPreferencesProvider.get());
  }

  public static void injectPermissionPreferences(ProductUsageFragment instance, PermissionPreferences permissionPreferences) {
    // This is a direct field write, so the field must be visible from this package.
    instance.permissionPreferences = permissionPreferences;
  }
}
