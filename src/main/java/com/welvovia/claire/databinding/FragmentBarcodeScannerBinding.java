/*
 * Binds the eight child views of the fragment_barcode_scanner layout, among them a journeyapps
 * BarcodeView, to typed final fields under a ConstraintLayout root. Each inflate overload inflates
 * the layout and passes its root to bind. bind looks up the eight ids in order and throws on the
 * first one not found; otherwise it builds the binding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.journeyapps.barcodescanner.BarcodeView;

public final class FragmentBarcodeScannerBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; unlike the other fields it is not looked up but cast from
   * bind's argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomFrame;

  @NonNull
  public final ImageButton dismissButton;

  /**
   * A RelativeLayout looked up under the fragmentToolbar id; its title is a separate field found
   * under fragmentToolbar_title.
   */
  @NonNull
  public final RelativeLayout fragmentToolbar;

  @NonNull
  public final TextView fragmentToolbarTitle;

  @NonNull
  public final AppCompatButton noBarcodeButton;

  @NonNull
  public final BarcodeView scannerView;

  @NonNull
  public final TextView textViewBarcode;

  @NonNull
  public final ImageView viewFinder;

  /**
   * Parameters are positional and fragmentToolbarTitle and textViewBarcode are both TextView, so
   * swapping their order here without changing bind would bind each to the other's view.
   */
  private FragmentBarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomFrame, @NonNull ImageButton dismissButton,
      @NonNull RelativeLayout fragmentToolbar, @NonNull TextView fragmentToolbarTitle,
      @NonNull AppCompatButton noBarcodeButton, @NonNull BarcodeView scannerView,
      @NonNull TextView textViewBarcode, @NonNull ImageView viewFinder) {
    this.rootView = rootView;
    this.bottomFrame = bottomFrame;
    this.dismissButton = dismissButton;
    this.fragmentToolbar = fragmentToolbar;
    this.fragmentToolbarTitle = fragmentToolbarTitle;
    this.noBarcodeButton = noBarcodeButton;
    this.scannerView = scannerView;
    this.textViewBarcode = textViewBarcode;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the result is the layout root; attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed; for example, a missing viewFinder gets past
    // the seven earlier lookups and reports R.id.viewFinder's resource name.
    missingId: {
      id = R.id.bottomFrame;
      LinearLayout bottomFrame = ViewBindings.findChildViewById(rootView, id);
      if (bottomFrame == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.fragmentToolbar;
      RelativeLayout fragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentToolbar_title;
      TextView fragmentToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbarTitle == null) {
        break missingId;
      }

      id = R.id.noBarcodeButton;
      AppCompatButton noBarcodeButton = ViewBindings.findChildViewById(rootView, id);
      if (noBarcodeButton == null) {
        break missingId;
      }

      id = R.id.scannerView;
      BarcodeView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      id = R.id.textView_barcode;
      TextView textViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewBarcode == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      ImageView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, only after
      // all eight lookups succeed.
      return new FragmentBarcodeScannerBinding((ConstraintLayout) rootView, bottomFrame,
          dismissButton, fragmentToolbar, fragmentToolbarTitle, noBarcodeButton, scannerView,
          textViewBarcode, viewFinder);
    }
    // getResourceName gives the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
