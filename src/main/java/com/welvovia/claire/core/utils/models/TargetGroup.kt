/*
 * Pairs a name with a sysName, both plain strings.
 */
package com.welvovia.claire.core.utils.models

data class TargetGroup(
    val name: String,
    val sysName: String
)
