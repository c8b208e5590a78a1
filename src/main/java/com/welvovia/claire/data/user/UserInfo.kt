/*
 * Editable name and postal address record.
 */
package com.welvovia.claire.data.user

data class UserInfo(
    var additionalAddressInformation: String?,
    var city: String,
    var countryIso: String,
    var firstName: String,
    var houseNumber: String,
    var lastName: String,
    var postalCode: String,
    var street: String,
) {
    /**
     * countryIso and additionalAddressInformation are not checked. Blank also covers whitespace,
     * so a city of "  " fails.
     */
    fun isAddressComplete() =   !firstName.isBlank() &&
                                !lastName.isBlank() &&
                                !street.isBlank() &&
                                !houseNumber.isBlank() &&
                                !postalCode.isBlank() &&
                                !city.isBlank()
}
