/*
 * Declares the contact section header by passing its title string resource up to
 * ProfileDataHeader.
 */
package com.welvovia.claire.feature.settings.profiledata

import com.welvovia.claire.feature.settings.R

data object ContactHeader : ProfileDataHeader(R.string.edit_profile_contact_title)
