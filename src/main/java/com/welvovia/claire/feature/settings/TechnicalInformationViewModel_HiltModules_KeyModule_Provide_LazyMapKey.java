/*
 * Gives the provide entry TechnicalInformationViewModel's name as its lazy key, and references
 * that type through a field.
 */
package com.welvovia.claire.feature.settings;

public final class TechnicalInformationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.welvovia.claire.feature.settings.TechnicalInformationViewModel";

  static TechnicalInformationViewModel keepFieldType;
}
