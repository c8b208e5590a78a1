/*
 * Immutable state for updating an address, with submit enablement derived from userInfo.
 */
package com.welvovia.claire.feature.home

import com.welvovia.claire.data.user.models.UserInfo

data class UpdateAddressViewState(
    val isLoading: Boolean = false,

    val userInfo: UserInfo? = null,

    val firstName: String = "",

    val isSaving: Boolean = false
){
    /**
     * Computed once per instance and false while userInfo is null.
     */
    val isSubmitButtonEnabled = userInfo?.isAddressComplete ?: false
}
