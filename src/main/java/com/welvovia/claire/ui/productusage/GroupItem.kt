/*
 * Holds a sysName and a string-to-string name map, compared by value as a data class.
 */
package com.welvovia.claire.ui.productusage

data class GroupItem(
    val sysName: String,
    val name: Map<String, String>
) {
}
