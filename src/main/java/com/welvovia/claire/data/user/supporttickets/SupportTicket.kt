/*
 * Groups Int desk and request type IDs, raiseOnBehalfOf, and the nested
 * SupportTicketRequestFields.
 */
package com.welvovia.claire.data.user.supporttickets

data class SupportTicket(
    val serviceDeskId: Int,
    val requestTypeId: Int,
    val raiseOnBehalfOf: String,
    val requestFieldValues: SupportTicketRequestFields
)
