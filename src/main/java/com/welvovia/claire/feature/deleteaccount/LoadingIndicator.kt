/*
 * Exposes the same indeterminate circular spinner under the name DeleteAccountLoadingIndicator.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
internal fun DeleteAccountLoadingIndicator() {
    CircularProgressIndicator()
}
