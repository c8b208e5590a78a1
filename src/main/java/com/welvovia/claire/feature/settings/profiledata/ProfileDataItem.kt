/*
 * Common root of profile list entries, both headers and fields, each keyed by a label resource id.
 */
package com.welvovia.claire.feature.settings.profiledata

sealed class ProfileDataItem(
    open val labelRes: Int,
)
