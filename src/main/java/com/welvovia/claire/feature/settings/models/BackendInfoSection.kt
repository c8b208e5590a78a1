/*
 * Backend version and environment for the settings screen; both start in the ToBeDetermined state.
 */
package com.welvovia.claire.feature.settings.models

data class BackendInfoSection(
    val backendVersion: BackendSyncState<String> = BackendSyncState.ToBeDetermined(),
    val backendEnvironment: BackendSyncState<String> = BackendSyncState.ToBeDetermined(),
)
