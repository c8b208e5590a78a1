/*
 * Acts as a LazyListScope builder that adds three items to a lazy list, in order: app information
 * with the current SSID, then device information, then backend information.
 */
package com.welvovia.claire.feature.settings

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.welvovia.claire.feature.settings.models.AppInfoSection
import com.welvovia.claire.feature.settings.models.BackendInfoSection
import com.welvovia.claire.feature.settings.models.DeviceInfoSection

internal class InfoSections(
    private val appInformation: AppInfoSection,
    private val ssid: MutableState<String?>,
    private val deviceInformation: DeviceInfoSection,
    private val backendInformation: BackendInfoSection,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) = with(lazyColumn) {
        item {
            // ssid.value is read inside this item's composable, so a change to that state
            // recomposes this item.
            SectionForAppInfo(appInformation, ssid.value)
        }
        item {
            SectionForDeviceInfo(deviceInformation)
        }
        item {
            SectionForBackendInfo(backendInformation)
        }
    }
}
