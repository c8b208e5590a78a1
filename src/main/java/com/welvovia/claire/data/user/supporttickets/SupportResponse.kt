/*
 * Four issue identifiers, where serviceDeskId and requestTypeId are strings rather than
 * SupportTicket's Ints.
 */
package com.welvovia.claire.data.user.supporttickets

data class SupportResponse(
    val issueId : String,
    val requestTypeId : String,
    val issueKey: String,
    val serviceDeskId: String
)
