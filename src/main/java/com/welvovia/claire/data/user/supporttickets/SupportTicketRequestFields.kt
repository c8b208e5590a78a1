/*
 * Field values nested in SupportTicket: a description string and the Int customfield_10041.
 */
package com.welvovia.claire.data.user.supporttickets

data class SupportTicketRequestFields(
    val description: String,
    val customfield_10041: Int
)
