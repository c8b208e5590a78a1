/*
 * Holds ProfileDataViewModel's fully qualified name as the binds entry's lazy key, with a typed
 * field.
 */
package com.welvovia.claire.feature.settings.profiledata;

public final class ProfileDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.profiledata.ProfileDataViewModel";

  static ProfileDataViewModel keepFieldType;
}
