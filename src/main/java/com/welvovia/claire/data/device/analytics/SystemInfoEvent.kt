/*
 * Turns a SystemInfo snapshot into a "system_info" event whose parameters are all strings: the
 * battery level's constant name, such as "LOW", and the two flags as "true" or "false".
 */
package com.welvovia.claire.data.device.analytics

import com.welvovia.claire.core.analytics.AnalyticsEvent
import com.welvovia.claire.data.device.models.SystemInfo

data class SystemInfoEvent(val systemInfo: SystemInfo) :  AnalyticsEvent("system_info") {

    override val parameters: Map<String, String>
        get() =  mapOf(
            "battery_level" to systemInfo.batteryStatus.level.name,
            "charger_connected" to systemInfo.batteryStatus.isChargerConnected.toString(),
            "did_perform_factory_reset" to systemInfo.didPerformFactoryReset.toString()
        )
}
