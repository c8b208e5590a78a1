/*
 * Wraps a list of accepted consents in a single object.
 */
package com.welvovia.claire.data.study

data class AcceptedConsents(
        val acceptedConsents: List<AcceptedConsent>,
)
