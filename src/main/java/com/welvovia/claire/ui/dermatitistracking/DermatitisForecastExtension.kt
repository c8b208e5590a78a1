package com.welvovia.claire.ui.dermatitistracking

import androidx.annotation.StringRes
import com.welvovia.claire.R
import com.welvovia.claire.data.dermatitis.DermatitisForecast

/**
 * Obtains the string resource ID of the text used to represent the given forecast
 */
@get:StringRes
val DermatitisForecast.textResource: Int
    get() = when (this) {
        // Exhaustive `when` over the enum: a new DermatitisForecast constant won't compile until
        // it gets a string here.
        DermatitisForecast.UNKNOWN -> R.string.dermatitis_forecast_unknown
        DermatitisForecast.STAYING_SAME -> R.string.dermatitis_forecast_same
        DermatitisForecast.GETTING_WORSE -> R.string.dermatitis_forecast_worse
        DermatitisForecast.GETTING_BETTER -> R.string.dermatitis_forecast_better
    }
