/*
 * A card-style home screen button that shows one feature's title, subtitle, icon, progress ring or
 * completed mark. The constructor inflates the layout and then applies XML attributes through the
 * property setters, each of which stores its value and pushes it into the bound views.
 * applyFeatureButtonInfo turns a FeatureButtonInfo into a title, a subtitle and one of three looks
 * (completed, locked with progress, or enabled). It takes its text from getTitle and
 * getUnlockedSubtitle.
 */
package com.welvovia.claire.ui.home

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.welvovia.claire.R
import com.welvovia.claire.core.auth.FeatureType
import com.welvovia.claire.core.utils.DateHelper
import com.welvovia.claire.data.ovulation.OvulationPreferences
import com.welvovia.claire.databinding.ViewFeatureButtonBinding
import com.welvovia.claire.feature.home.FeatureButtonInfo
import com.welvovia.claire.utilities.extensions.hoursToSeconds
import com.welvovia.claire.utilities.extensions.secondsToDigitalClock
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject

@AndroidEntryPoint
class FeatureButton : Hilt_FeatureButton {

    /**
     * Read only by getUnlockedSubtitle for the ovulation case; as a lateinit property, reading it
     * before it is set throws.
     */
    @Inject
    lateinit var ovulationPreferences: OvulationPreferences

    private val binding: ViewFeatureButtonBinding
    /**
     * Used as the fallback icon tint when the XML gives none, so it is assigned before the
     * attributes are read.
     */
    private val defaultIconTint: Int

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
        R.attr.featureButtonCardStyle
    ) {
        defaultIconTint = ContextCompat.getColor(context, R.color.darkish_blue)

        // Inflated before the attributes are read, because every assignment below goes through a
        // setter that writes into binding.
        binding = ViewFeatureButtonBinding.inflate(LayoutInflater.from(context), this)

        // Indices into R.styleable.FeatureButton
        context
            .obtainStyledAttributes(attrs, R.styleable.FeatureButton)
            .apply {
                // Fallbacks for missing attributes: title and subtitle become null, tint falls
                // back to defaultIconTint, text colour to greyish_brown, and the two resource ids
                // to their current field values (0 and ic_feature_button_add).
                title = getString(6)
                subtitle = getString(4)
                tint = getColor(3, defaultIconTint)
                backgroundResourceId =
                    getResourceId(
                        0,
                        backgroundResourceId
                    )
                textColor =
                    getColor(
                        5,
                        ContextCompat.getColor(context, R.color.greyish_brown)
                    )
                // Last read; apply hands the same TypedArray on to recycle, so nothing may read it
                // afterwards.
                iconSrc = getResourceId(2, iconSrc)
            }
            .recycle()
    }

    var progress: Int? = null
        set(value) {
            field = value
            // A null progress is drawn as 0, while the field itself stays null.
            binding.circularProgressView.setProgress(field ?: 0)
        }

    @get:IdRes
    @setparam:IdRes
    var backgroundResourceId: Int = 0
        set(value) {
            field = value
            binding.backgroundImageView.setImageResource(value)
        }

    @get:IdRes
    @setparam:IdRes
    var iconSrc: Int = R.drawable.ic_feature_button_add
        set(value) {
            field = value
            binding.iconImageView.setImageResource(value)
        }

    @ColorInt
    var tint: Int = 0
        set(value) {
            field = value
            // One ColorStateList tints both the icon and the indeterminate loading bar, so the two
            // always share a colour.
            val colorStateList = ColorStateList.valueOf(value)
            ImageViewCompat.setImageTintList(binding.iconImageView, colorStateList)
            binding.progressBar.indeterminateTintList = colorStateList
        }

    @ColorInt
    var progressColor: Int = 0
        set(@ColorInt value) {
            field = value
            binding.circularProgressView.setProgressColor(value)
        }

    var title: String? = null
        set(value) {
            field = value
            binding.titleTextView.text = value
        }

    var subtitle: String? = null
        set(value) {
            field = value
            binding.subtitleTextView.text = value
        }

    @ColorInt
    var textColor: Int = 0
        set(@ColorInt v) {
            // applyFeatureButtonInfo sets text colours on the views directly, so after it runs
            // this field can differ from what is shown.
            field = v
            binding.titleTextView.setTextColor(v)
            binding.subtitleTextView.setTextColor(v)
        }

    var isIconVisible: Boolean
        get() = binding.iconImageView.isVisible
        set(value) {
            // Hiding uses INVISIBLE rather than GONE, so the icon keeps its layout space; the
            // getter is true only while the view is VISIBLE.
            binding.iconImageView.isInvisible = !value
        }

    var isLoadingIndicatorVisible: Boolean
        get() = binding.progressBar.isVisible
        set(value) {
            binding.progressBar.isVisible = value
        }

    var isCircularProgressVisible: Boolean
        get() = binding.circularProgressView.isVisible
        set(value) {
            binding.circularProgressView.isVisible = value
        }

    var isCompletedIconVisible: Boolean
        get() = binding.completedImageView.isVisible
        set(value) {
            binding.completedImageView.isVisible = value
        }

    fun applyFeatureButtonInfo(featureButtonInfo: FeatureButtonInfo) {
        title = getTitle(featureButtonInfo)
        // Only Unlocked gets a per-feature subtitle; every other kind shows the unlock text filled
        // with feature.unlockCountdown.
        subtitle = if (featureButtonInfo is FeatureButtonInfo.Unlocked) {
            getUnlockedSubtitle(featureButtonInfo)
        } else {
            String.format(
                context.getString(R.string.home_feature_button_unlock_subtitle),
                featureButtonInfo.feature.unlockCountdown
            )
        }
        // The loading indicator is hidden on every call, whatever the state.
        isLoadingIndicatorVisible = false

        // A completed feature shows only the completed mark; its enabled state and colours stay as
        // a previous call or the XML left them.
        if (featureButtonInfo.isCompleted) {
            isIconVisible = false
            isCircularProgressVisible = false
            isCompletedIconVisible = true
        } else {
            when (featureButtonInfo) {
                is FeatureButtonInfo.Locked -> {
                    isEnabled = false
                    // Computed in doubles so the division is not truncated: required 5 and
                    // remaining 2 give (5 − 2) / 5 × 100 = 60, where Int division would give 0.
                    // With required and remaining both 0, the ratio is NaN and toInt yields 0.
                    progress =
                        ((featureButtonInfo.measurementsRequired.toDouble() - featureButtonInfo.measurementsRemaining) / featureButtonInfo.measurementsRequired * 100).toInt()
                    isCircularProgressVisible = true
                    isIconVisible = false
                    isCompletedIconVisible = false

                    // The grey is set on the views directly, not through textColor, so that
                    // property keeps its old value.
                    ContextCompat.getColor(context, R.color.warm_grey).let { textColor ->
                        binding.titleTextView.setTextColor(textColor)
                        binding.subtitleTextView.setTextColor(textColor)
                    }

                    setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.card_disabled_background)
                    )
                }
                else -> {
                    // Covers Unlocked and any other non-Locked info: re-enables the button and
                    // resets its colours, undoing an earlier locked look.
                    isEnabled = true
                    isIconVisible = true
                    isCircularProgressVisible = false
                    isCompletedIconVisible = false

                    ContextCompat.getColor(context, R.color.greyish_brown).let { textColor ->
                        binding.titleTextView.setTextColor(textColor)
                        binding.subtitleTextView.setTextColor(textColor)
                    }

                    setCardBackgroundColor(
                        ContextCompat.getColor(context, R.color.white)
                    )
                }
            }
        }
    }

    /**
     * Gives null for unlisted feature types, which leaves the title empty. The ovulation title
     * switches to the configure text when no ovulation settings exist, and the exploration title
     * is uppercased.
     */
    private fun getTitle(featureButtonInfo: FeatureButtonInfo) =
        when (featureButtonInfo.feature.featureType) {
            FeatureType.PRODUCT_USAGE -> context.getString(R.string.home_product_usage_tracking_button)
            FeatureType.NUTRITION -> context.getString(R.string.home_nutrition_tracking_button)
            FeatureType.OVULATION -> if (featureButtonInfo.hasOvulationSettings) {
                context.getString(R.string.home_cycle_tracking_button)
            } else {
                context.getString(R.string.home_cycle_tracking_configure_button)
            }
            FeatureType.DAYSY_TRACKING -> context.getString(R.string.home_daysy_tracking_button)
            FeatureType.SLEEP_TRACKING -> context.getString(R.string.home_sleep_tracking_button)
            FeatureType.ALLERGY_TRACKING -> context.getString(R.string.home_allergy_tracking_button)
            FeatureType.MOOD_TRACKING -> context.getString(R.string.home_mood_tracking_button)
            FeatureType.ATOPIC_DERMATIT -> context.getString(R.string.home_dermatitis_tracking_button)
            FeatureType.EXPLORATION_MODE -> context.getString(R.string.home_explorationmode_button)
                .uppercase()
            else -> null
        }

    /**
     * As in getTitle, unlisted feature types give a null subtitle.
     */
    private fun getUnlockedSubtitle(unlocked: FeatureButtonInfo.Unlocked) =
        when (unlocked.feature.featureType) {
            FeatureType.PRODUCT_USAGE -> context.getString(R.string.home_product_usage_tracking_subtitle)
            FeatureType.NUTRITION -> context.getString(R.string.home_nutrition_tracking_subtitle)
            FeatureType.OVULATION -> if (unlocked.hasOvulationSettings) {
                val cycleStartDate = ovulationPreferences.nextCycleStartDate
                // Even with ovulation settings, a missing next cycle start date falls back to the
                // configure text.
                if (cycleStartDate == null) {
                    context.getString(R.string.home_cycle_tracking_configure_subtitle)
                } else {
                    // The day count between today and the next cycle start date is shown only when
                    // above 0; a count of 0 or below makes the subtitle null.
                    DateHelper.numberOfDaysBetween(
                        LocalDate.now(),
                        cycleStartDate.toLocalDate()
                    ).takeIf { it > 0 }
                        ?.let { daysUntilNextPeriod ->
                            context.getString(
                                R.string.home_cycle_tracking_subtitle,
                                daysUntilNextPeriod
                            )
                        }
                }
            } else {
                context.getString(R.string.home_cycle_tracking_configure_subtitle)
            }
            FeatureType.DAYSY_TRACKING -> context.getString(R.string.home_daysy_tracking_subtitle)
            FeatureType.SLEEP_TRACKING -> {
                // A known sleepAverage passes through hoursToSeconds and secondsToDigitalClock
                // into the average text; without one, the generic sleep subtitle is used.
                unlocked.sleepAverage?.let { sleepAverage ->
                    context.getString(
                        R.string.home_sleep_tracking_subtitle_average,
                        sleepAverage.hoursToSeconds().secondsToDigitalClock()
                    )
                } ?: context.getString(R.string.home_sleep_tracking_subtitle)
            }
            FeatureType.ALLERGY_TRACKING -> context.getString(R.string.home_allergy_tracking_subtitle)
            FeatureType.MOOD_TRACKING -> context.getString(R.string.home_mood_tracking_subtitle)
            FeatureType.ATOPIC_DERMATIT -> context.getString(R.string.home_dermatitis_tracking_subtitle)
            FeatureType.EXPLORATION_MODE -> context.getString(R.string.home_explorationmode_subtitle)
            else -> null
        }
}
