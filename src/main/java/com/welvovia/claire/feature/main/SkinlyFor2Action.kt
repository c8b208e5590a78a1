/*
 * Returns a lambda that forwards each call to the given navigation callback.
 */
package com.welvovia.claire.feature.main

import androidx.compose.runtime.Composable

@Composable
fun SkinlyFor2Action(onNavigateToSkinlyFor2: () -> Unit): () -> Unit {
    return {
        onNavigateToSkinlyFor2()
    }
}
