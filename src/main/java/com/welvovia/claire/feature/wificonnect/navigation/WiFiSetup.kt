/*
 * Route strings for the Wi-Fi setup graph: Root names the nested graph, and the others name its
 * destinations.
 */
package com.welvovia.claire.feature.wificonnect.navigation

sealed class WiFiSetup(val route : String){
    data object Root : WiFiSetup("wifi_setup")
    data object Step1 : WiFiSetup("wifi_setup/step1")
    data object Step2 : WiFiSetup("wifi_setup/step2")
    data object ConnectionResult : WiFiSetup("wifi_setup/connection_result")
}
