/*
 * Offers the one navigation action out of the add-product step, toward the photo step; it carries
 * no arguments, so a plain action-id direction suffices.
 */
package com.welvovia.claire.ui.productusage;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class AddProductFragmentDirections {
  private AddProductFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionAddProductFragmentToAddProductPhotoFragment() {
    return new ActionOnlyNavDirections(R.id.action_addProductFragment_to_addProductPhotoFragment);
  }

}
