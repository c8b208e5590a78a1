/*
 * Exposes an indeterminate circular Material progress spinner under the name LoadingIndicator.
 */
package com.welvovia.claire.feature.deleteaccount

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
internal fun LoadingIndicator() {
    CircularProgressIndicator()
}
