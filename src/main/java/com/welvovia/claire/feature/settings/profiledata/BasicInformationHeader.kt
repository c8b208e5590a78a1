/*
 * Single shared header instance that carries only the basic information title string.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.feature.settings.R

data object BasicInformationHeader : ProfileDataHeader(
    labelRes = R.string.edit_profile_basic_information_title
)
