/*
 * Supplies the one navigation action from the barcode scanner to the add-product screen, as
 * directions that carry only the action id and no arguments.
 */
package com.welvovia.claire.ui.barcodescanner;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import com.welvovia.claire.R;

public class BarcodeScannerFragmentDirections {
  private BarcodeScannerFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionBarcodeScannerFragmentToAddProductFragment() {
    return new ActionOnlyNavDirections(R.id.action_barcodeScannerFragment_to_addProductFragment);
  }

}
