package com.welvovia.claire.feature.home

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Composable lambda rendering the UpdateAddressScreen with a default state and no-op callbacks.
 */
private val updateAddressLambda1: @Composable () -> Unit = {  UpdateAddressScreen({}, UpdateAddressViewState(), SnackbarHostState(),
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    {},
    ) }
