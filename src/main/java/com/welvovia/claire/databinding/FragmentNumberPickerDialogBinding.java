/*
 * Gives typed access to the views of the fragment_number_picker_dialog layout, including two
 * buttons, a header, a NumberPicker and a title. inflate inflates the layout and passes the root
 * to bind. bind runs five id lookups in order, reuses the root as list, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentNumberPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by id cancel_button; doneButton likewise uses done_button.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Same object as rootView: bind casts the root for it instead of looking up an id, so it is
   * never reported missing.
   */
  @NonNull
  public final ConstraintLayout list;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final AppCompatTextView title;

  private FragmentNumberPickerDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button doneButton,
      @NonNull LinearLayout headerLayout, @NonNull ConstraintLayout list,
      @NonNull NumberPicker numberPicker, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.headerLayout = headerLayout;
    this.list = list;
    this.numberPicker = numberPicker;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumberPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_number_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumberPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block for the throw with id still holding the failed lookup; with
    // several views absent, the earliest in this order, cancel_button first, is reported.
    missingId: {
      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast follows three lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here once cancel_button, done_button and headerLayout were all found.
      ConstraintLayout list = (ConstraintLayout) rootView;

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentNumberPickerDialogBinding((ConstraintLayout) rootView, cancelButton,
          doneButton, headerLayout, list, numberPicker, title);
    }
    // e.g. a missing title gives a message ending in a name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
