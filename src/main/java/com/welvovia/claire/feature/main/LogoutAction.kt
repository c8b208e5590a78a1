/*
 * Returns a lambda that forwards each call to the logout callback.
 */
package com.welvovia.claire.feature.main

import androidx.compose.runtime.Composable

@Composable
fun LogoutAction(onLogoutClicked: () -> Unit): () -> Unit {
    return {
        onLogoutClicked()
    }
}
