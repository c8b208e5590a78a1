/*
 * Adapts the navigation controller's destination-change callback to handleDestinationChanged,
 * passing along the values captured when the listener is constructed.
 */
package com.welvovia.claire.ui.main.navigation

import android.os.Bundle

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import androidx.navigation.NavDestination

import com.welvovia.claire.core.analytics.Analytics

class NavigationKtExternalSyntheticLambda1(
    val analytics: Analytics,
    val function: Function1<*, *>,
    val list: List<*>,
    val function1: Function1<*, *>,
    val list1: List<*>,
    val state: MutableState<*>) : NavController.OnDestinationChangedListener {

    /**
     * Each change, with its controller, destination and possibly null arguments, is forwarded
     * together with the same analytics, functions, lists and state every time.
     */
    override fun onDestinationChanged(controller : NavController, destination : NavDestination, arguments:Bundle?) {
        handleDestinationChanged(analytics, function, list, function1, list1, state, controller, destination, arguments)
    }
}
