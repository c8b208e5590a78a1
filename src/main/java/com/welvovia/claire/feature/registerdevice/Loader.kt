/*
 * The busy indicator the device-registration screens show in place of a button while a request runs.
 */
package com.welvovia.claire.feature.registerdevice

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable

@Composable
fun Loader() {
    CircularProgressIndicator()
}
