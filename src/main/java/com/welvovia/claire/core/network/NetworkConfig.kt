/*
 * Holds the base URLs, tokens and user agent the network clients use.
 */
package com.welvovia.claire.core.network

data class NetworkConfig(
    val routingServicesUrl: String,

    val jiraServicesUrl: String,
    val jiraAuthToken: String?,

    val localizationApiToken: String,

    val userAgent: String
)
