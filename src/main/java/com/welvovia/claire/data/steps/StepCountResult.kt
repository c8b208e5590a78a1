/*
 * Summarizes a step sync: unsynced counts, optional sent counts, and last success or error times.
 */
package com.welvovia.claire.data.steps

import java.time.LocalDateTime

data class StepCountResult(val unsyncedSteps: Int, val unsyncedDays: Int,
                        val sendSteps: Int? = null, val sendDays: Int? = null,
                        val lastSync: LocalDateTime? = null, val lastSyncError: LocalDateTime? = null)
