/*
 * Groups the consents a user accepted and declined, each tagged with a language.
 */
package com.welvovia.claire.data.study

data class UserConsent(
    val acceptedConsents: List<UserInteractedConsent>,
    val declinedConsents: List<UserInteractedConsent>
)
