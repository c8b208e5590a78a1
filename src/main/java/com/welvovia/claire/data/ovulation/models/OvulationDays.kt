/*
 * Holds the list of cycle status days returned for ovulation.
 */
package com.welvovia.claire.data.ovulation.models

class OvulationDays(val ovulationDayList: List<CycleStatusDay>)
