/*
 * Shows the error card after a failed Fitbit authorization, with a retry that reopens the
 * authorization page and a cancel that closes the host activity. onCreateView inflates the error
 * layout. onViewCreated then binds it to set the texts, hide the image and show the cancel button,
 * so the binding is only read once the view exists.
 */
package com.welvovia.claire.ui.fitbit

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.databinding.ConnectionErrorBoxLayoutBinding
import com.welvovia.claire.di.AuthModule
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FitbitConnectionFailedFragment : Hilt_FitbitConnectionFailedFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.connection_error_box_layout, container, false)

    private val binding by viewBinding(ConnectionErrorBoxLayoutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.errorTitle.text = getString(R.string.fitbit_authorization_failure_title)
        binding.errorSubtitle.text = getString(R.string.fitbit_authorization_failure_message)
        binding.errorImageView.visibility = View.GONE
        binding.actionButton.text = getString(R.string.general_retry)
        binding.cardViewCancelButton.text = getString(R.string.general_cancel)
        binding.cardViewCancelButton.visibility = View.VISIBLE
        binding.actionButton.setOnClickListener {
            CustomTabsIntent.Builder().build().apply {
                // Each retry builds a fresh Custom Tab and opens the URL from
                // AuthModule.fitbitAuthModel; while the fragment has no activity, the click does
                // nothing.
                activity?.let { launchUrl(it, Uri.parse(AuthModule.fitbitAuthModel.authenticationUrl())) }
            }
        }
        binding.cardViewCancelButton.setOnClickListener {
            activity?.finish()
        }
    }
}
