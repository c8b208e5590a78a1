/*
 * Wraps an inflated volunteer-code layout and exposes its views as typed final fields: the
 * volunteer id and checksum inputs with their layouts, a continue button, two guidelines,
 * absorbFocusView and a nested toolbar binding. Either inflate overload loads
 * R.layout.fragment_volunteer_code and hands the root to bind, or a caller passes an existing root
 * to bind directly. bind looks up each child by id in a fixed order and throws on the first one it
 * cannot find, so any instance it returns has every field set.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentVolunteerCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View absorbFocusView;

  @NonNull
  public final TextInputEditText checksumEditText;

  @NonNull
  public final TextInputLayout checksumLayout;

  @NonNull
  public final Button continueButton;

  /**
   * Not a child lookup: bind fills this by casting the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  /**
   * A binding of its own, built by ViewToolbarFragmentBinding.bind from the view that carries the
   * toolbarVolunteerCode id; the toolbar's child views are reached through it.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarVolunteerCode;

  @NonNull
  public final TextInputEditText volunteerIdEditText;

  @NonNull
  public final TextInputLayout volunteerIdLayout;

  private FragmentVolunteerCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View absorbFocusView, @NonNull TextInputEditText checksumEditText,
      @NonNull TextInputLayout checksumLayout, @NonNull Button continueButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull ViewToolbarFragmentBinding toolbarVolunteerCode,
      @NonNull TextInputEditText volunteerIdEditText, @NonNull TextInputLayout volunteerIdLayout) {
    this.rootView = rootView;
    this.absorbFocusView = absorbFocusView;
    this.checksumEditText = checksumEditText;
    this.checksumLayout = checksumLayout;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.toolbarVolunteerCode = toolbarVolunteerCode;
    this.volunteerIdEditText = volunteerIdEditText;
    this.volunteerIdLayout = volunteerIdLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVolunteerCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVolunteerCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; when a parent is given it only supplies layout parameters, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_volunteer_code, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVolunteerCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing required view.
    int id;
    // A break jumps past the whole block to the throw below with id still set to the failing
    // lookup; for example, if the continue button is absent, id holds R.id.continueButton and the
    // message names that resource.
    missingId: {
      id = R.id.absorb_focus_view;
      View absorbFocusView = ViewBindings.findChildViewById(rootView, id);
      if (absorbFocusView == null) {
        break missingId;
      }

      id = R.id.checksumEditText;
      TextInputEditText checksumEditText = ViewBindings.findChildViewById(rootView, id);
      if (checksumEditText == null) {
        break missingId;
      }

      id = R.id.checksumLayout;
      TextInputLayout checksumLayout = ViewBindings.findChildViewById(rootView, id);
      if (checksumLayout == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.guideline_begin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.toolbarVolunteerCode;
      View toolbarVolunteerCode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVolunteerCode == null) {
        break missingId;
      }
      // Binding the nested toolbar can throw its own missing-view exception for ids inside that
      // view, even though this lookup has passed.
      ViewToolbarFragmentBinding binding_toolbarVolunteerCode = ViewToolbarFragmentBinding.bind(toolbarVolunteerCode);

      id = R.id.volunteerIdEditText;
      TextInputEditText volunteerIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (volunteerIdEditText == null) {
        break missingId;
      }

      id = R.id.volunteerIdLayout;
      TextInputLayout volunteerIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (volunteerIdLayout == null) {
        break missingId;
      }

      return new FragmentVolunteerCodeBinding((CoordinatorLayout) rootView, absorbFocusView,
          checksumEditText, checksumLayout, continueButton, coordinatorLayout, guidelineBegin,
          guidelineEnd, binding_toolbarVolunteerCode, volunteerIdEditText, volunteerIdLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
