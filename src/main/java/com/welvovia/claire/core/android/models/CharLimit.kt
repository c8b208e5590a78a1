/*
 * Maximum character counts for user-entered form fields, one constant per field and read through
 * maxChars; for example, InvitationCode allows 8 characters and Checksum allows 2.
 */
package com.welvovia.claire.core.android.models

enum class CharLimit(val maxChars: Int) {
    FirstName(maxChars = 22),
    LastName(maxChars = 70),
    Phone(maxChars = 22),
    Street(maxChars = 255),
    HouseNumber(maxChars = 10),
    StreetAddition(maxChars = 80),
    ZipCode(maxChars = 20),
    City(maxChars = 22),
    Email(maxChars = 70),
    Password(maxChars = 100),
    InvitationCode(maxChars = 8),
    VolunteerCode(maxChars = 6),
    Checksum(maxChars = 2)
}
