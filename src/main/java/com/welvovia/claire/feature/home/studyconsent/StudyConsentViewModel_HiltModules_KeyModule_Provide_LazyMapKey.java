/*
 * Holds the fully qualified class-name string that keys StudyConsentViewModel in the lazily keyed
 * flag map.
 */
package com.welvovia.claire.feature.home.studyconsent;

public final class StudyConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StudyConsentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.home.studyconsent.StudyConsentViewModel";
}
