/*
 * Stateless section header item that holds only the more-information title resource.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.feature.settings.R

internal data object MoreInformationHeader : ProfileDataHeader(R.string.edit_profile_more_title)
