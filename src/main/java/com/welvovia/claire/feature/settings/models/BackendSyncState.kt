package com.welvovia.claire.feature.settings.models

/**
 * Ui states for any component that needs to display the loading, error, and success states of the backend data.
 */
sealed class BackendSyncState<T> {
    /**
     * Non-data states compare by identity, so separate instances are never equal.
     */
    class InvalidResult<T> : BackendSyncState<T>()

    class ConnectionNeeded<T> : BackendSyncState<T>()

    class ToBeDetermined<T> : BackendSyncState<T>()

    /**
     * Only Value carries data and compares by content.
     */
    data class Value<T>(val value: T) : BackendSyncState<T>()
}
