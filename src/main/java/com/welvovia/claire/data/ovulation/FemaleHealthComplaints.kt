/*
 * Holds one yes-or-no flag for each complaint kind on a day.
 */
package com.welvovia.claire.data.ovulation

data class FemaleHealthComplaints(val isCramps: Boolean, val isSkinChanges: Boolean)
