/*
 * Base for list items that are not fields and carry only a title resource.
 */
package com.welvovia.claire.feature.settings.profiledata

sealed class ProfileDataHeader(
    labelRes: Int
) : ProfileDataItem(labelRes)
