/*
 * Lists the flow's route strings as a closed set, all under the "certificate_update" prefix.
 */
package com.welvovia.claire.feature.firmwareupdate.navigation

sealed class CertificateUpdateNavigation(val route: String) {
    data object Root : CertificateUpdateNavigation("certificate_update")
    data object Inform : CertificateUpdateNavigation("certificate_update/inform")
    data object Process : CertificateUpdateNavigation("certificate_update/process")
    /**
     * Navigation fills {updateStep} by text replacement.
     */
    data object Failure : CertificateUpdateNavigation("certificate_update/failure/{updateStep}")
}
