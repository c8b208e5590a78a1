/*
 * Shows the measurement-completed screen. The title and body come from arguments, falling back to
 * default strings. The confirm button finishes the activity with RESULT_OK. An optional battery
 * card is built from a status-code byte argument. batteryLevel turns that byte into a BatteryLevel
 * through BatteryLevel.fromStatusCode. onViewCreated then picks the card's image, colour, title
 * and message for that level, and hides the card when there is no level.
 */
package com.welvovia.claire.ui.measurement

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.getByteOrNull
import com.welvovia.claire.data.device.models.BatteryLevel
import com.welvovia.claire.databinding.FragmentMeasurementCompletedBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MeasurementCompletedFragment : Hilt_MeasurementCompletedFragment(R.layout.fragment_measurement_completed) {

    private val binding by viewBinding(FragmentMeasurementCompletedBinding::bind)

    private fun Byte.toBatteryLevel() = BatteryLevel.fromStatusCode(this)

    /**
     * Computed again on each access. It is null when there are no arguments, when getByteOrNull
     * yields null, or when the conversion yields null. The null branch below hides the card in
     * each of these cases.
     */
    private val batteryLevel
        get() = arguments?.getByteOrNull(BATTERY_STATUS_CODE_ARG)?.toBatteryLevel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The default passed to getString covers a missing or null key. The elvis covers arguments
        // being null, so the title is never null.
        val title = arguments?.getString(
            CUSTOM_TITLE_ARG,
            getString(R.string.measuring_completed_title)
        ) ?: getString(R.string.measuring_completed_title)
        binding.cardViewTitle.text = title

        val body =
            arguments?.getString(
                CUSTOM_BODY_TEXT_ARG,
                getString(R.string.measuring_completed_text)
            ) ?: getString(R.string.measuring_completed_text)
        binding.cardViewBody.text = body

        // The caller sees RESULT_OK here, while the failed screen's retry path returns result code
        // 2.
        binding.confirmationButton.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
        // Each shown case sets visibility on both the card and the message, so the layout's
        // defaults do not decide what appears. CRITICAL and LOW share the low image, red title and
        // low-battery message. MEDIUM, HIGH and FULL hide the message and use blue.
        when (batteryLevel) {
            BatteryLevel.CRITICAL -> {
                binding.batteryStateCardView.visibility = View.VISIBLE
                binding.batteryStateImageView.setImageResource(R.drawable.battery_low)
                // battery_state_title is a format string, and the localized status word is
                // inserted as its argument.
                binding.batteryStateTitle.text = getString(
                    R.string.battery_state_title, getString(R.string.app_info_battery_status_critical)
                )
                binding.batteryStateTitle.setTextColor(
                    ContextCompat.getColor(view.context, R.color.battery_state_red)
                )
                binding.batteryStateMessage.setText(R.string.battery_state_low_message)
                binding.batteryStateMessage.visibility = View.VISIBLE
            }
            BatteryLevel.LOW -> {
                binding.batteryStateCardView.visibility = View.VISIBLE
                binding.batteryStateMessage.visibility = View.VISIBLE
                binding.batteryStateImageView.setImageResource(R.drawable.battery_low)
                binding.batteryStateTitle.text = getString(
                    R.string.battery_state_title, getString(R.string.app_info_battery_status_low)
                )
                binding.batteryStateTitle.setTextColor(
                    ContextCompat.getColor(view.context, R.color.battery_state_red)
                )
                binding.batteryStateMessage.setText(R.string.battery_state_low_message)
            }
            BatteryLevel.MEDIUM -> {
                binding.batteryStateCardView.visibility = View.VISIBLE
                binding.batteryStateMessage.visibility = View.GONE
                binding.batteryStateImageView.setImageResource(R.drawable.battery_mid)
                binding.batteryStateTitle.text = getString(
                    R.string.battery_state_title,
                    getString(R.string.app_info_battery_status_medium)
                )
                binding.batteryStateTitle.setTextColor(
                    ContextCompat.getColor(view.context, R.color.darkish_blue)
                )
            }
            BatteryLevel.HIGH -> {
                binding.batteryStateCardView.visibility = View.VISIBLE
                binding.batteryStateMessage.visibility = View.GONE
                binding.batteryStateImageView.setImageResource(R.drawable.battery_hi)
                binding.batteryStateTitle.text = getString(
                    R.string.battery_state_title, getString(R.string.app_info_battery_status_high)
                )
                binding.batteryStateTitle.setTextColor(
                    ContextCompat.getColor(view.context, R.color.darkish_blue)
                )
            }
            BatteryLevel.FULL -> {
                binding.batteryStateCardView.visibility = View.VISIBLE
                binding.batteryStateMessage.visibility = View.GONE
                // FULL reuses the HIGH image, so only the title's status word tells the two apart.
                binding.batteryStateImageView.setImageResource(R.drawable.battery_hi)
                binding.batteryStateTitle.text = getString(
                    R.string.battery_state_title, getString(R.string.app_info_battery_status_full)
                )
                binding.batteryStateTitle.setTextColor(
                    ContextCompat.getColor(view.context, R.color.darkish_blue)
                )
            }
            // No battery argument, so the whole card is removed from the layout.
            null -> {
                binding.batteryStateCardView.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Argument keys that callers use when building this fragment's bundle.
     */
    companion object {

        const val CUSTOM_TITLE_ARG = "customTitleArg"

        const val CUSTOM_BODY_TEXT_ARG = "customBodyTextArg"

        /**
         * Read as a byte through getByteOrNull, so callers must store the status code as a Byte
         * under this key.
         */
        const val BATTERY_STATUS_CODE_ARG = "batteryStateArg"
    }
}
