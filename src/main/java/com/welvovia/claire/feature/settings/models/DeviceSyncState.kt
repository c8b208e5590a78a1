package com.welvovia.claire.feature.settings.models

/**
 * Ui states for any component that needs to display the loading, error, and success states of the device data.
 */
sealed class DeviceSyncState<T> {
    /**
     * Unlike BackendSyncState, there is no InvalidResult state. Only Value holds data.
     */
    class Connecting<T> : DeviceSyncState<T>()

    class ConnectionNeeded<T> : DeviceSyncState<T>()

    data class Value<T>(val value: T) : DeviceSyncState<T>()
}
