/*
 * A FrameLayout holding an inflated toggle button for one DermatitisForecast. initializeForecast
 * stores the forecast, sets the label and click callback, and unchecks the button. isActive later
 * sets the checked state.
 */
package com.welvovia.claire.ui.dermatitistracking

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welvovia.claire.data.dermatitis.DermatitisForecast
import com.welvovia.claire.databinding.ViewAdForecastBinding

class ForecastView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private var forecast: DermatitisForecast? = null

    var isActive: Boolean = false
        set(value) {
            field = value
            binding.toggleButton.isChecked = field
        }

    private val binding: ViewAdForecastBinding = ViewAdForecastBinding.inflate(LayoutInflater.from(context), this)

    fun initializeForecast(value: DermatitisForecast, onForecastClicked: ((DermatitisForecast?) -> Unit)?): Unit {
        this.forecast = value
        this.binding.toggleButton.setOnClickListener {
            onForecastClicked?.invoke(forecast)
        }

        // The same text goes into text, textOn and textOff, so the label stays the same whichever
        // checked state the ToggleButton shows.
        val text = resources.getString(value.textResource)
        binding.toggleButton.text = text
        binding.toggleButton.textOn = text
        binding.toggleButton.textOff = text
        binding.toggleButton.isChecked = false
    }
}
