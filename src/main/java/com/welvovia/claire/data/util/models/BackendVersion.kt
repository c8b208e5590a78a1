/*
 * The backend's version string and the name of its environment.
 */
package com.welvovia.claire.data.util.models

data class BackendVersion(
    val version: String,
    val environment: String,
)
