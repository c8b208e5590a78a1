/*
 * Shows the error screen for a failed measurement. The failure type is read from the arguments and
 * defaults to OTHER. Four exhaustive mappings turn it into a title, subtitle, body and image, and
 * allowsRetry decides whether the retry button shows. Retry finishes the activity with result code
 * 2. Cancel finishes without setting a result. Help opens the FAQ using the stored country and
 * study flag, and is hidden for study participants.
 */
package com.welvovia.claire.ui.measurement

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.utilities.WebIntent
import com.welvovia.claire.core.auth.UserPreferences
import com.welvovia.claire.databinding.ConnectionErrorBoxLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MeasurementFailedFragment : Hilt_MeasurementFailedFragment(R.layout.connection_error_box_layout) {

    private val binding by viewBinding(ConnectionErrorBoxLayoutBinding::bind)

    /**
     * Filled by Hilt field injection before onViewCreated runs, which is where it is first read.
     */
    @Inject
    lateinit var userPreferences: UserPreferences

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments at all, the fragment falls back to OTHER and shows the generic
        // failure texts.
        val failureType = arguments?.let { MeasurementFailedFragmentArgs.fromBundle(it).failureType }
            ?: MeasurementFailureType.OTHER

        with(binding) {
            errorTitle.text = getString(getTitleResourceId(failureType))
            errorSubtitle.text = getString(getSubtitleResourceId(failureType))
            errorBody.text = getString(getBodyResourceId(failureType))

            errorImageView.setImageResource(getImageResourceId(failureType))
            errorImageView.visibility = View.VISIBLE

            actionButton.text = getString(R.string.general_retry)
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift
            // for a low-battery shutdown.
            actionButton.visibility = if (allowsRetry(failureType)) View.VISIBLE else View.INVISIBLE
            actionButton.setOnClickListener { onRetryClicked() }

            cardViewCancelButton.text = getString(R.string.general_cancel)
            cardViewCancelButton.isVisible = true
            // No result is set, so the caller receives the activity's default result,
            // RESULT_CANCELED, unless one was set earlier.
            cardViewCancelButton.setOnClickListener { activity?.finish() }

            // The preferences are read again when help is clicked, so the FAQ link uses the values
            // current at that time.
            helpButton.isVisible = !userPreferences.isParticipatingInStudy
            helpButton.setOnClickListener {
                WebIntent.openFaq(
                    requireContext(),
                    userPreferences.countryOrDefault,
                    userPreferences.isParticipatingInStudy,
                )
            }
        }
    }

    @StringRes
    private fun getTitleResourceId(failureType: MeasurementFailureType): Int = when (failureType) {
        MeasurementFailureType.TIMEOUT -> R.string.measurement_timeout_title
        MeasurementFailureType.CONNECTION_TIMEOUT -> R.string.measurement_connection_timeout_title
        MeasurementFailureType.PROTOCOL_ERROR -> R.string.measurement_protocol_error_title
        MeasurementFailureType.DEVICE_SWITCHED_OFF_USER_ACTION -> R.string.device_switched_off_title
        MeasurementFailureType.DEVICE_SWITCHED_OFF_LOW_BATTERY -> R.string.device_shut_down_low_battery_title
        MeasurementFailureType.OTHER -> R.string.measurement_failed_title
    }

    @StringRes
    private fun getSubtitleResourceId(failureType: MeasurementFailureType): Int = when (failureType) {
        MeasurementFailureType.TIMEOUT -> R.string.measurement_timeout_subtitle
        MeasurementFailureType.CONNECTION_TIMEOUT -> R.string.measurement_connection_timeout_subtitle
        MeasurementFailureType.PROTOCOL_ERROR -> R.string.measurement_protocol_error_subtitle
        MeasurementFailureType.DEVICE_SWITCHED_OFF_USER_ACTION -> R.string.device_switched_off_subtitle
        MeasurementFailureType.DEVICE_SWITCHED_OFF_LOW_BATTERY -> R.string.device_shut_down_low_battery_subtitle
        MeasurementFailureType.OTHER -> R.string.measurement_failed_subtitle
    }

    @StringRes
    private fun getBodyResourceId(failureType: MeasurementFailureType): Int = when (failureType) {
        MeasurementFailureType.TIMEOUT -> R.string.measurement_timeout_body
        MeasurementFailureType.CONNECTION_TIMEOUT -> R.string.measurement_connection_timeout_body
        MeasurementFailureType.PROTOCOL_ERROR -> R.string.measurement_protocol_error_body
        MeasurementFailureType.DEVICE_SWITCHED_OFF_USER_ACTION -> R.string.device_switched_off_body
        MeasurementFailureType.DEVICE_SWITCHED_OFF_LOW_BATTERY -> R.string.device_shut_down_low_battery_body
        MeasurementFailureType.OTHER -> R.string.measurement_failed_body
    }

    @DrawableRes
    private fun getImageResourceId(failureType: MeasurementFailureType): Int = when (failureType) {
        // Images are shared: both timeouts use one image, and protocol error and OTHER use
        // another.
        MeasurementFailureType.TIMEOUT, MeasurementFailureType.CONNECTION_TIMEOUT ->
            R.drawable.ic_measurement_timeout
        MeasurementFailureType.PROTOCOL_ERROR, MeasurementFailureType.OTHER ->
            R.drawable.ic_measurement_error_image
        MeasurementFailureType.DEVICE_SWITCHED_OFF_USER_ACTION ->
            R.drawable.claire_unavailable_image
        MeasurementFailureType.DEVICE_SWITCHED_OFF_LOW_BATTERY ->
            R.drawable.ic_low_battery_image
    }

    /**
     * Only a low-battery shutdown blocks retry. Because of the else branch, any new failure type
     * allows retry by default.
     */
    private fun allowsRetry(failureType: MeasurementFailureType): Boolean = when (failureType) {
        MeasurementFailureType.DEVICE_SWITCHED_OFF_LOW_BATTERY -> false
        else -> true
    }

    /**
     * If the fragment is detached, activity is null and the click does nothing.
     */
    private fun onRetryClicked() {
        activity?.let {
            // Result code 2 asks the caller to retry the measurement
            it.setResult(2)
            it.finish()
        }
    }
}
