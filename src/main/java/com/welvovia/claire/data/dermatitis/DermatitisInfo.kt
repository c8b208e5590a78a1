/*
 * Groups a day's three dermatitis ratings (state, itch and forecast), each read by Gson from its
 * own JSON field.
 */
package com.welvovia.claire.data.dermatitis

import com.google.gson.annotations.SerializedName

class DermatitisInfo
    (
    // State
    @SerializedName("dermatitStatus")
    var state: DermatitisState,

    // Itchiness
    @SerializedName("itchyFeelStatus")
    var itchiness: DermatitisItch,

    // Forecast
    @SerializedName("forecastDevelopingAD")
    var forecast: DermatitisForecast
)
