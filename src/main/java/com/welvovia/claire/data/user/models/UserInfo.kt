/*
 * Carries user profile fields that all default to null, so any subset can be passed, and decides
 * whether the postal address is complete, with extra rules for US addresses.
 */
package com.welvovia.claire.data.user.models

import com.welvovia.claire.core.utils.models.Country
import com.welvovia.claire.core.utils.models.State

data class UserInfo(
    val additionalAddressInformation: String? = null,
    val personMailingState: State? = null,
    val city: String? = null,
    val countryIso: String? = null,
    val firstName: String? = null,
    val houseNumber: String? = null,
    val lastName: String? = null,
    val mobilePhone: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val birthDate: String? = null,
    val heightCm: Int? = null,
    val heightIn: Int? = null,
    val weightKg: Int? = null,
    val weightLb: Int? = null
) {
    /**
     * Ignores letter case when matching the ISO code, and a null countryIso yields false.
     */
    fun hasStateField(): Boolean =
        countryIso.equals(Country.UNITED_STATES.isoCode, ignoreCase = true)


    // House number and state are only required for US addresses
    val isAddressComplete: Boolean
        get() = when {
            // The checks stop at the first failure, and blank means null, empty or whitespace
            // only. mobilePhone, birthDate and the body measures never affect the result.
            hasStateField() && personMailingState == null -> false

            firstName.isNullOrBlank() -> false

            lastName.isNullOrBlank() -> false

            street.isNullOrBlank() -> false

            hasStateField() && houseNumber.isNullOrBlank() -> false

            postalCode.isNullOrBlank() -> false

            city.isNullOrBlank() -> false

            else -> true
        }
}
