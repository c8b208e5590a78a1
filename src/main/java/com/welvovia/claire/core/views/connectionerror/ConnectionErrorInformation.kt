package com.welvovia.claire.core.views.connectionerror

/**
 * The resource ids the connection error view shows; one type with the one the home screens build.
 */
typealias ConnectionErrorInformation = com.welvovia.claire.feature.home.ConnectionErrorInformation
