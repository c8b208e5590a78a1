/*
 * Holds typed references to the views of the fragment_add_product layout, whose root is a
 * CoordinatorLayout. The two inflate overloads create the tree and pass its root to bind. bind
 * casts the root, then finds every required child by ID in a fixed order. It throws for the first
 * one missing, and otherwise passes all views to the private constructor. The toolbar is stored as
 * a ViewToolbarFragmentBinding built from its found view, not as a plain View.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddProductBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as the root view. bind sets it by casting, so this field and getRoot()
   * always return one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final Button customizeProductNameButton;

  @NonNull
  public final ImageButton deletePhotoButton;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ImageButton imageButtonProductGroup;

  @NonNull
  public final CardView imageButtonProductGroupCardView;

  @NonNull
  public final TextInputEditText productNameEditText;

  @NonNull
  public final TextInputLayout productNameTextLayout;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView textViewBarcode;

  /**
   * This is a nested binding made by ViewToolbarFragmentBinding.bind from the view found under
   * toolbarAddProduct.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarAddProduct;

  private FragmentAddProductBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView counterTextView,
      @NonNull Button customizeProductNameButton, @NonNull ImageButton deletePhotoButton,
      @NonNull TextView hintTextView, @NonNull ImageButton imageButtonProductGroup,
      @NonNull CardView imageButtonProductGroupCardView,
      @NonNull TextInputEditText productNameEditText,
      @NonNull TextInputLayout productNameTextLayout, @NonNull ProgressBar progressView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatButton submitButton,
      @NonNull TextView textViewBarcode, @NonNull ViewToolbarFragmentBinding toolbarAddProduct) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.counterTextView = counterTextView;
    this.customizeProductNameButton = customizeProductNameButton;
    this.deletePhotoButton = deletePhotoButton;
    this.hintTextView = hintTextView;
    this.imageButtonProductGroup = imageButtonProductGroup;
    this.imageButtonProductGroupCardView = imageButtonProductGroupCardView;
    this.productNameEditText = productNameEditText;
    this.productNameTextLayout = productNameTextLayout;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.textViewBarcode = textViewBarcode;
    this.toolbarAddProduct = toolbarAddProduct;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no container layout params and stays unattached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only provides layout params, and addView below
    // attaches when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddProductBinding bind(@NonNull View rootView) {
    // Each lookup assigns id before searching, so after a break id identifies the missing view.
    int id;
    missingId: {
      // The root is cast before id is first assigned. Java accepts this because no break can be
      // reached before the first lookup sets id. A root that is not a CoordinatorLayout throws
      // ClassCastException here, before any child is searched.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.counterTextView;
      // findChildViewById searches only descendants of rootView and returns null when the ID is
      // absent. The assigned type is checked, so a view of the wrong class throws
      // ClassCastException instead.
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.customizeProductNameButton;
      Button customizeProductNameButton = ViewBindings.findChildViewById(rootView, id);
      if (customizeProductNameButton == null) {
        break missingId;
      }

      id = R.id.deletePhotoButton;
      ImageButton deletePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (deletePhotoButton == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = ViewBindings.findChildViewById(rootView, id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.imageButtonProductGroup;
      ImageButton imageButtonProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProductGroup == null) {
        break missingId;
      }

      id = R.id.imageButtonProductGroupCardView;
      CardView imageButtonProductGroupCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonProductGroupCardView == null) {
        break missingId;
      }

      id = R.id.productNameEditText;
      // The edit field and its layout are separate required views with separate IDs. Both must be
      // present, or bind stops at whichever is missing first in this order.
      TextInputEditText productNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (productNameEditText == null) {
        break missingId;
      }

      id = R.id.productNameTextLayout;
      TextInputLayout productNameTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNameTextLayout == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.textViewBarcode;
      TextView textViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (textViewBarcode == null) {
        break missingId;
      }

      id = R.id.toolbarAddProduct;
      // This view is kept as a plain View because only its presence matters here. Its contents are
      // resolved by the nested bind on the next line.
      View toolbarAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddProduct == null) {
        break missingId;
      }
      // The nested bind is the last step before construction. Anything it throws leaves this
      // method, even though every other view was already found.
      ViewToolbarFragmentBinding binding_toolbarAddProduct = ViewToolbarFragmentBinding.bind(toolbarAddProduct);

      // The arguments must follow the constructor's parameter order. The root appears twice, as
      // rootView and as coordinatorLayout, and the toolbar slot takes the nested binding.
      return new FragmentAddProductBinding((CoordinatorLayout) rootView, coordinatorLayout,
          counterTextView, customizeProductNameButton, deletePhotoButton, hintTextView,
          imageButtonProductGroup, imageButtonProductGroupCardView, productNameEditText,
          productNameTextLayout, progressView, scrollView, submitButton, textViewBarcode,
          binding_toolbarAddProduct);
    }
    // For example, with counterTextView present and customizeProductNameButton absent, id equals
    // R.id.customizeProductNameButton. The message ends with :id/customizeProductNameButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
