/*
 * Wraps the survey text-input layout, whose root is a TextInputLayout, and keeps typed references
 * to its views. Both inflate overloads build the view tree and then pass it to bind, which can
 * also be called on a tree that already exists. bind looks up the edit text by ID and, if it is
 * missing, throws at once with that ID's resource name.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.BaseTextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ViewSurveyTextinputBinding implements ViewBinding {
  private final TextInputLayout rootView;

  public final BaseTextInputEditText inputEditText;

  public final TextInputLayout textLayout;

  private ViewSurveyTextinputBinding(TextInputLayout rootView,
      BaseTextInputEditText inputEditText, TextInputLayout textLayout) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.textLayout = textLayout;
  }

  @Override
  public TextInputLayout getRoot() {
    return rootView;
  }

  public static ViewSurveyTextinputBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewSurveyTextinputBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToParent false so that it still supplies layout params while
    // this method decides on attaching. When attachToParent is true, parent must not be null, or
    // addView throws.
    View root = inflater.inflate(R.layout.view_survey_textinput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewSurveyTextinputBinding bind(View rootView) {
    BaseTextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, R.id.inputEditText);
    if (inputEditText == null) {
      // getResourceName turns the numeric ID into its readable package:type/entry name for the
      // error message.
      String missingId = rootView.getResources().getResourceName(R.id.inputEditText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root is reused as textLayout, so getRoot() and textLayout return the same object. If the
    // root is not a TextInputLayout, this cast throws ClassCastException.
    TextInputLayout textLayout = (TextInputLayout) rootView;

    return new ViewSurveyTextinputBinding((TextInputLayout) rootView, inputEditText, textLayout);
  }
}
