/*
 * Holds the fully qualified class-name string that keys StudyConsentViewModel in a lazily keyed
 * map binding.
 */
package com.welvovia.claire.feature.home.studyconsent;

public final class StudyConsentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StudyConsentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.welvovia.claire.feature.home.studyconsent.StudyConsentViewModel";
}
