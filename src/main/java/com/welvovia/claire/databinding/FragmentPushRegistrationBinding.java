/*
 * Gives typed access to the push registration layout: a title, a body and two buttons, one to
 * register and one to decline. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up each view in turn and constructs the object only when all four are present.
 * Otherwise it throws, naming the id that failed.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentPushRegistrationBinding implements ViewBinding {
  /**
   * The view getRoot returns to the caller; bind requires it to be a ConstraintLayout and casts it
   * without checking.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton doNotRegisterForPushButton;

  @NonNull
  public final TextView pushBody;

  @NonNull
  public final TextView pushTitle;

  @NonNull
  public final AppCompatButton registerForPushButton;

  private FragmentPushRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton doNotRegisterForPushButton, @NonNull TextView pushBody,
      @NonNull TextView pushTitle, @NonNull AppCompatButton registerForPushButton) {
    this.rootView = rootView;
    this.doNotRegisterForPushButton = doNotRegisterForPushButton;
    this.pushBody = pushBody;
    this.pushTitle = pushTitle;
    this.registerForPushButton = registerForPushButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the flag alone decides whether addView runs; a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_push_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushRegistrationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is set just before each lookup, so whichever check breaks out leaves its id for the error
    // message.
    missingId: {
      id = R.id.doNotRegisterForPushButton;
      AppCompatButton doNotRegisterForPushButton = ViewBindings.findChildViewById(rootView, id);
      if (doNotRegisterForPushButton == null) {
        break missingId;
      }

      id = R.id.pushBody;
      TextView pushBody = ViewBindings.findChildViewById(rootView, id);
      if (pushBody == null) {
        break missingId;
      }

      id = R.id.pushTitle;
      TextView pushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushTitle == null) {
        break missingId;
      }

      id = R.id.registerForPushButton;
      AppCompatButton registerForPushButton = ViewBindings.findChildViewById(rootView, id);
      if (registerForPushButton == null) {
        break missingId;
      }

      // Reached only after the four null checks pass, so every public field is non-null as
      // annotated.
      return new FragmentPushRegistrationBinding((ConstraintLayout) rootView,
          doNotRegisterForPushButton, pushBody, pushTitle, registerForPushButton);
    }
    // getResourceName turns the int id into a readable package:type/entry name; for example, a
    // missing pushBody produces a name ending in id/pushBody.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
