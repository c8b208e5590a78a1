/*
 * Lets the user edit a name and postal address held by UpdateAddressViewModel and save it.
 * onViewCreated sets up the toolbar, the LiveData observers and the text listeners, then asks the
 * view model for the stored personal info, which the userInfo observer copies into the seven
 * fields. Each edit is pushed back to the view model one field at a time, and its
 * isAddressComplete flag enables or disables submit. Submitting calls updateAddress. A true
 * didUpdateAddress closes the screen, and so does any errorState emission, after a failure
 * snackbar.
 */
package com.welvovia.claire.ui.home

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.welvovia.claire.R
import com.welvovia.claire.core.android.viewBinding
import com.welvovia.claire.core.android.extensions.afterTextChanged
import com.welvovia.claire.core.android.extensions.getContentView
import com.welvovia.claire.core.android.extensions.hideKeyboard
import com.welvovia.claire.core.android.ui.OnBackPressed
import com.welvovia.claire.data.user.UserInfo
import com.welvovia.claire.databinding.FragmentUpdateAddressBinding
import com.welvovia.claire.feature.home.UpdateAddressViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UpdateAddressFragment : Hilt_UpdateAddressFragment(R.layout.fragment_update_address),
  OnBackPressed {

  private val binding by viewBinding(FragmentUpdateAddressBinding::bind)

  private val viewModel: UpdateAddressViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    setupToolbar()
    setupObservables()
    setupTextFields()

    // The method reference fits View.OnClickListener, so onSubmitAddress receives the clicked
    // button and can hide the keyboard from it.
    binding.submitButton.setOnClickListener(::onSubmitAddress)

    // The load is requested only after the observers exist, so its result and loading state reach
    // the UI.
    viewModel.getPersonalInfo()
  }

  private fun setupToolbar() {
    binding.toolbarInclude.fragmentToolbarTitle.setText(getString(R.string.address_settings_title))
    binding.toolbarInclude.fragmentToolbarBackButton.isVisible = false
    binding.toolbarInclude.fragmentToolbarDismissButton.isVisible = false
  }

  private fun setupObservables() {
    // The emitted value is ignored, so every error emission shows the snackbar and leaves the
    // screen.
    viewModel.errorState.observe(viewLifecycleOwner) {
      Snackbar
        .make(
          requireActivity().getContentView(),
          getString(R.string.address_settings_save_failed),
          Snackbar.LENGTH_LONG
        )
        .show()

      findNavController().navigateUp()
    }

    viewModel.loading.observe(viewLifecycleOwner) {
      // The indicator and the form are never visible together: true shows only the indicator, and
      // false shows only the form.
      binding.loadingIndicator.isVisible = it
      binding.addressForm.isVisible = !it
    }

    viewModel.userInfo
      .observe(viewLifecycleOwner, userInfoObserver)

    viewModel.isAddressComplete
      .observe(viewLifecycleOwner) {
        binding.submitButton.isEnabled = it
      }

    viewModel.didUpdateAddress.observe(viewLifecycleOwner) {
      // A false value leaves the user on the form.
      if (it) {
        findNavController().navigateUp()
      }
    }
  }

  /**
   * This is a property, so it is built with the fragment and is ready before setupObservables
   * registers it. It reads binding only when a value arrives.
   */
  private val userInfoObserver = Observer { userInfo: UserInfo ->
    binding.firstNameText.setText(userInfo.firstName)
    binding.lastNameText.setText(userInfo.lastName)
    binding.streetText.setText(userInfo.street)
    binding.houseNumberText.setText(userInfo.houseNumber)
    binding.streetAdditionText.setText(userInfo.additionalAddressInformation)
    binding.postalCodeText.setText(userInfo.postalCode)
    binding.cityText.setText(userInfo.city)
  }

  private fun setupTextFields() {
    binding.firstNameText.afterTextChanged {
      viewModel.setFirstName(it)
    }

    binding.lastNameText.afterTextChanged {
      viewModel.setLastName(it)
    }

    binding.streetText.afterTextChanged {
      viewModel.setStreet(it)
    }

    binding.houseNumberText.afterTextChanged {
      viewModel.setHouseNumber(it)
    }

    binding.streetAdditionText.afterTextChanged {
      viewModel.setStreetAddition(it)
    }

    binding.postalCodeText.afterTextChanged {
      viewModel.setPostalCode(it)
    }

    binding.cityText.afterTextChanged {
      viewModel.setCity(it)
    }
  }

  private fun onSubmitAddress(view: View) {
    binding.firstNameText.clearFocus()
    binding.lastNameText.clearFocus()
    binding.streetText.clearFocus()
    binding.houseNumberText.clearFocus()
    binding.streetAdditionText.clearFocus()
    binding.postalCodeText.clearFocus()
    binding.cityText.clearFocus()

    view.hideKeyboard()
    // The outcome comes back through didUpdateAddress or errorState, not through a return value.
    viewModel.updateAddress()
  }

  override fun onBackPressed(): Boolean = true
}
