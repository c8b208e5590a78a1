/*
 * Wraps the list of day records returned by the history endpoint.
 */
package com.welvovia.claire.data.sleep

class SleepHistoryDays(val sleepHistory: List<SleepHistory>)
