/*
 * Wraps the list of mood days returned by the history request.
 */
package com.welvovia.claire.data.mood

class MoodHistoryDays(val moodHistory: List<MoodHistory>)
