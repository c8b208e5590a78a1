/*
 * Returns a callback that resets the shared connection-error state to null; repeated calls do no
 * harm, since each one writes the same value.
 */
package com.welvovia.claire.feature.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.welvovia.claire.feature.home.ConnectionErrorInformation

@Composable
fun ClearConnectionErrorAction(
    deviceConnectionErrorInformation: MutableState<ConnectionErrorInformation?>,
): () -> Unit {
    return {
        deviceConnectionErrorInformation.value = null
    }
}
