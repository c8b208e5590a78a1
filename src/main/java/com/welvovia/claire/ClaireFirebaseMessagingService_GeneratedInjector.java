package com.welvovia.claire;

/**
 * Entry point the service component implements to inject a ClaireFirebaseMessagingService.
 */
public interface ClaireFirebaseMessagingService_GeneratedInjector {
  void injectClaireFirebaseMessagingService(ClaireFirebaseMessagingService claireFirebaseMessagingService);
}
