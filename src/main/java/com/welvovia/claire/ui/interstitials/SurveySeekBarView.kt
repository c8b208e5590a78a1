/*
 * Shows a survey answer as a 0–100 seek bar with three localized labels and reports the chosen
 * value scaled into the answer's own range. Assigning rangedAnswer resets the thumb to its
 * unselected drawable, fills the labels and moves the bar to its starting position without firing
 * callbacks. After that, each progress change is mapped onto the answer's bounds and passed to
 * onProgressChanged, and the first change switches the thumb to the selected drawable.
 */
package com.welvovia.claire.ui.interstitials

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.welvovia.claire.R
import com.welvovia.claire.data.interstitials.Interstitial
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.data.localizations.text
import com.welvovia.claire.databinding.ViewSurveySeekbarBinding

class SurveySeekBarView(context: Context, attrs: AttributeSet? = null, private val localizationRepository: LocalizationRepository) : FrameLayout(context, attrs), SeekBar.OnSeekBarChangeListener {

    private val binding = ViewSurveySeekbarBinding.inflate(LayoutInflater.from(context), this)
    private var rangeMin: Int = 0
    private  val rangeMax: Int = 100
    private var hasValue = false

    /**
     * Starts true so progress changes made before any rangedAnswer is assigned, and the position
     * set inside updateUI, never reach onProgressChanged.
     */
    private var ignoreProgressChanges = true

    var rangedAnswer: Interstitial.RangedAnswer? = null
        set(value) {
            field = value
            updateUI()
        }
    var onProgressChanged: ((progress: Int) -> Unit)? = null

    init {
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    private fun setHasValue(value: Boolean) {
        hasValue = value
        updateThumb()
    }

    private fun updateUI() {
        this.setHasValue(false)

        binding.leftLabel.text = this.rangedAnswer?.labelMin?.text(localizationRepository)
        binding.centerLabel.text = this.rangedAnswer?.labelCenter?.text(localizationRepository)
        binding.rightLabel.text = this.rangedAnswer?.labelMax?.text(localizationRepository)

        binding.seekBar.max = this.rangeMax
        ignoreProgressChanges = true
        when (this.rangedAnswer?.startingPosition) {
            Interstitial.RangeStartingPosition.LEFT -> binding.seekBar.progress = this.rangeMin
            // With rangeMin 0 and rangeMax 100 this puts the thumb at 50, the same middle used
            // when no starting position is given.
            Interstitial.RangeStartingPosition.CENTER -> binding.seekBar.progress = (this.rangeMax - this.rangeMin) / 2
            Interstitial.RangeStartingPosition.RIGHT -> binding.seekBar.progress = this.rangeMax
            null -> binding.seekBar.progress = (this.rangeMax - this.rangeMin) / 2
        }
        ignoreProgressChanges = false
    }

    private fun updateThumb() {
        val thumbId = if (hasValue) R.drawable.radiobutton_on else R.drawable.radiobutton_off
        binding.seekBar.thumb = ContextCompat.getDrawable(binding.seekBar.context, thumbId)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (ignoreProgressChanges)
            return

        // Falls back to the bar's own 0..100 when the answer gives no bounds.
        val minValue = this.rangedAnswer?.minValue ?: this.rangeMin
        val maxValue = this.rangedAnswer?.maxValue ?: this.rangeMax
        // Linear scaling from 0..rangeMax onto minValue..maxValue, truncated by toInt: progress 50
        // with bounds 1..10 gives 50/100*9+1 = 5.5, reported as 5.
        val fakedProgress = (progress.toDouble() / this.rangeMax.toDouble() * (maxValue - minValue).toDouble() + minValue.toDouble()).toInt()

        onProgressChanged?.invoke(fakedProgress)

        // The thumb drawable is reloaded only on the first change after a reset.
        if (!this.hasValue)
            this.setHasValue(true)
    }

    /**
     * Required by the listener interface; touch start and stop need no handling here.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
