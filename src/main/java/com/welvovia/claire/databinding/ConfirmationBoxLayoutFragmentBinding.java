/*
 * Binds the confirmation box layout, whose root is a ConstraintLayout, to typed fields for its
 * title text, body text and button. Both inflate overloads end in bind, which looks up each child
 * by id and builds the binding only when all three are present. Otherwise it throws, naming the
 * first id it could not find.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welvovia.claire.R;

public final class ConfirmationBoxLayoutFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardViewBody;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final Button confirmationButton;

  private ConfirmationBoxLayoutFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cardViewBody, @NonNull TextView cardViewTitle, @NonNull Button confirmationButton) {
    this.rootView = rootView;
    this.cardViewBody = cardViewBody;
    this.cardViewTitle = cardViewTitle;
    this.confirmationButton = confirmationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBoxLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationBoxLayoutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind always gets the layout root
    // rather than the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.confirmation_box_layout_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationBoxLayoutFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break out of the labeled block the message names
    // exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.cardViewBody;
      TextView cardViewBody = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBody == null) {
        break missingId;
      }

      id = R.id.cardViewTitle;
      TextView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.confirmationButton;
      Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ConfirmationBoxLayoutFragmentBinding((ConstraintLayout) rootView, cardViewBody, cardViewTitle, confirmationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
