/*
 * Response body holding the per-day step entries for a date range.
 */
package com.welvovia.claire.data.steps

data class StepsHistoryResponse(
  val stepsHistory: List<StepsHistory>,
)
