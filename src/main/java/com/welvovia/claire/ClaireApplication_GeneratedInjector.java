package com.welvovia.claire;

/**
 * Entry point the singleton component implements to inject the ClaireApplication.
 */
public interface ClaireApplication_GeneratedInjector {
  void injectClaireApplication(ClaireApplication claireApplication);
}
