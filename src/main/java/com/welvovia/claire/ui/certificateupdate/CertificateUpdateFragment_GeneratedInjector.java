package com.welvovia.claire.ui.certificateupdate;

/**
 * The entry point a component uses to fill CertificateUpdateFragment's fields.
 */
public interface CertificateUpdateFragment_GeneratedInjector {
  void injectCertificateUpdateFragment(CertificateUpdateFragment CertificateUpdateFragment);
}
