/*
 * Four composable lambdas, each drawing an app bar titled "Settings" whose back and close
 * callbacks only print "back" or "close" to standard output.
 */
package com.welvovia.claire.core.views

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    TransparentAppBar("Settings", { print("back") }, { print("close") })
}
internal val lambda2: @Composable () -> Unit = {
    AppBar(title = "Settings", onBackClicked = { print("back") }, onCloseClicked = { print("close") })
}
internal val lambda3: @Composable () -> Unit = {
    ColoredAppBar(
        title = "Settings",
        onNavigateUp = { print("back") },
        onClose = { print("close") }
    )
}
/**
 * Makes the same ColoredAppBar call as lambda3, written on one line.
 */
internal val lambda4: @Composable () -> Unit = {
    ColoredAppBar(title = "Settings", onNavigateUp = { print("back") }, onClose = { print("close") })
}
