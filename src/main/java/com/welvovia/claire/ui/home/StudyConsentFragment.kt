/*
 * Shows study consents one at a time from an activity-scoped view model and lets the user accept
 * each one with a button that is enabled only while the checkbox is ticked. onViewCreated first
 * requests the consents. Each non-null consent emission then fills the body, toolbar, button and
 * checkbox text. A loading view hides the content until that emission arrives, and again after the
 * button is tapped. The acceptance result either navigates home or re-enters this same
 * destination, so each later consent sits on its own back-stack entry, which the toolbar back
 * button pops.
 */
package com.welvovia.claire.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.activities.MainActivity
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.navigateSafely
import com.welvovia.claire.core.android.extensions.snackBar
import com.welvovia.claire.core.android.ui.ModalToolbar
import com.welvovia.claire.core.android.ui.setModalToolbar
import com.welvovia.claire.data.localizations.LocalizationRepository
import com.welvovia.claire.databinding.FragmentConsentBinding
import com.welvovia.claire.feature.home.StudyConsentViewModel
import com.welvovia.claire.utilities.extensions.localizedConsentButtonText
import com.welvovia.claire.utilities.extensions.localizedConsentCheckboxText
import com.welvovia.claire.utilities.extensions.localizedConsentText
import com.welvovia.claire.utilities.extensions.localizedConsentTitle
import com.welvovia.claire.utilities.extensions.markdown
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class StudyConsentFragment : Hilt_StudyConsentFragment() {
    @Inject
    lateinit var localizationRepository: LocalizationRepository

    /**
     * Activity scope lets every instance of this fragment on the back stack share one consent list
     * and one currentConsentIndex.
     */
    private val viewModel by activityViewModels<StudyConsentViewModel>()

    private val binding by viewBinding(FragmentConsentBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_consent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLoading(true)

        // Passes whether the host is MainActivity, and acceptConsent receives the same flag.
        viewModel.fetchConsents(requireActivity() is MainActivity)
        viewModel.consent.observe(viewLifecycleOwner) {
            // A null emission is skipped, so the loading view stays visible.
            if (it == null) return@observe

            binding.textViewConsentBody.markdown = it.localizedConsentText(localizationRepository)

            // The last flag is true only after the first consent: false at index 0, true at index
            // 1.
            setModalToolbar(
                ModalToolbar(
                    true,
                    it.localizedConsentTitle(localizationRepository),
                    false,
                    true,
                    viewModel.currentConsentIndex > 0,
                )
            )
            binding.toolbarConsent.fragmentToolbarBackButton.setOnClickListener { showPreviousConsent() }

            binding.buttonConsent.text = it.localizedConsentButtonText(localizationRepository)
            binding.checkBoxConsent.markdown = it.localizedConsentCheckboxText(localizationRepository)

            setLoading(false)
        }

        viewModel.errorState.observe(viewLifecycleOwner, errorStateObserver)

        // The button's enabled state follows the checkbox, and its starting state comes from the
        // layout.
        binding.checkBoxConsent.setOnCheckedChangeListener { _, isChecked ->
            binding.buttonConsent.isEnabled = isChecked
        }

        binding.buttonConsent.setOnClickListener {
            // The content stays hidden until consentAccepted leads to navigation.
            setLoading(true)
            viewModel.acceptConsent(requireActivity() is MainActivity)
        }

        // True goes home, while false opens a fresh copy of this fragment on top of the back
        // stack.
        viewModel.consentAccepted.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigateSafely(
                    StudyConsentFragmentDirections.actionStudyConsentFragmentToHomeFragment()
                )
            } else {
                findNavController().navigateSafely(
                    StudyConsentFragmentDirections.actionStudyConsentFragmentSelf()
                )
            }
        }
    }

    private fun setLoading(isLoading: Boolean) {
        binding.loadingProgressView.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.consentContent.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    private fun showPreviousConsent() {
        viewModel.showPreviousConsent()
        // Popping returns to the earlier copy of this fragment, whose observer then shows the
        // consent selected by the view model.
        findNavController().popBackStack()
    }

    /**
     * Null values are ignored, and any other Throwable is shown as a snackbar on the activity's
     * content view.
     */
    private val errorStateObserver = Observer<Throwable?> {
        it ?: return@Observer
        requireActivity().getContentView().snackBar(it).show()
    }
}
