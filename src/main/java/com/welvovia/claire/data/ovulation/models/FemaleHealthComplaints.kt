/*
 * One flag per complaint, matching the two FemaleHealthComplaint values.
 */
package com.welvovia.claire.data.ovulation.models

data class FemaleHealthComplaints(
    val isCramps: Boolean,
    val isSkinChanges: Boolean
)
