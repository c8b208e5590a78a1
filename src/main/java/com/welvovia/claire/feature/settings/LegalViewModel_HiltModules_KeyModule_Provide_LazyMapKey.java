/*
 * Supplies LegalViewModel's qualified name for the provide entry's lazy key, with a typed field.
 */
package com.welvovia.claire.feature.settings;

public final class LegalViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.LegalViewModel";

  static LegalViewModel keepFieldType;
}
