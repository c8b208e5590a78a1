package com.welvovia.claire.feature.skinstatus

import com.welvovia.claire.data.skinstatus.models.Kind

/**
 * Screen state pairing a loading flag with the report section kind.
 */
data class SkinStatusViewState(
    val isLoading: Boolean,
    val sectionKind: Kind,
)
