/*
 * Holds LegalViewModel's qualified name as a lazy map key, plus a field referencing that type.
 */
package com.welvovia.claire.feature.settings;

public final class LegalViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.LegalViewModel";

  static LegalViewModel keepFieldType;
}
