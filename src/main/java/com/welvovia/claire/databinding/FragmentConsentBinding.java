/*
 * Binds one inflated layout rooted in a CoordinatorLayout, exposing six required views and one
 * nested binding built from an included view. inflate passes the new root to bind. bind checks the
 * ids in order, records each before its lookup, and reports the first missing one by name in a
 * NullPointerException. The toolbar part is found as a plain view and then handed to
 * ViewToolbarFragmentBinding.bind, whose result is stored as a field.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentConsentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button buttonConsent;

  @NonNull
  public final CheckBox checkBoxConsent;

  @NonNull
  public final LinearLayout consentContent;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loadingProgressView;

  @NonNull
  public final TextView textViewConsentBody;

  /**
   * Holds a nested binding rather than a view; it is built from whatever view bind found under the
   * toolbarConsent id.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarConsent;

  private FragmentConsentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button buttonConsent, @NonNull CheckBox checkBoxConsent,
      @NonNull LinearLayout consentContent, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ProgressBar loadingProgressView, @NonNull TextView textViewConsentBody,
      @NonNull ViewToolbarFragmentBinding toolbarConsent) {
    this.rootView = rootView;
    this.buttonConsent = buttonConsent;
    this.checkBoxConsent = checkBoxConsent;
    this.consentContent = consentContent;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingProgressView = loadingProgressView;
    this.textViewConsentBody = textViewConsentBody;
    this.toolbarConsent = toolbarConsent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to bind; the coordinatorLayout field is that same object.
    return rootView;
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only provides layout parameters here, and attaching
    // happens below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The first id that cannot be found leaves the block, and the code after it turns that id into
    // the error message.
    missingId: {
      id = R.id.buttonConsent;
      Button buttonConsent = ViewBindings.findChildViewById(rootView, id);
      if (buttonConsent == null) {
        break missingId;
      }

      id = R.id.checkBoxConsent;
      CheckBox checkBoxConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxConsent == null) {
        break missingId;
      }

      id = R.id.consentContent;
      LinearLayout consentContent = ViewBindings.findChildViewById(rootView, id);
      if (consentContent == null) {
        break missingId;
      }

      // The root fills this field with no lookup; a non-CoordinatorLayout root throws a
      // ClassCastException here, after the first three lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loadingProgressView;
      ProgressBar loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.textViewConsentBody;
      TextView textViewConsentBody = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsentBody == null) {
        break missingId;
      }

      id = R.id.toolbarConsent;
      // Found as a plain View, because only the nested bind needs it. This null check covers only
      // the include's own id, not the views inside it.
      View toolbarConsent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConsent == null) {
        break missingId;
      }
      // Any exception from this nested bind is not caught here, so it leaves this method directly
      // instead of through the missing-id message below.
      ViewToolbarFragmentBinding binding_toolbarConsent = ViewToolbarFragmentBinding.bind(toolbarConsent);

      return new FragmentConsentBinding((CoordinatorLayout) rootView, buttonConsent, checkBoxConsent,
          consentContent, coordinatorLayout, loadingProgressView, textViewConsentBody,
          binding_toolbarConsent);
    }
    // Reached only through a break, so id is the last value set before a lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
