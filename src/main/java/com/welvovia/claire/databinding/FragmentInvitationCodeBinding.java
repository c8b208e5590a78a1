/*
 * Binds the invitation-code screen layout, rooted at a CoordinatorLayout, to typed fields for a
 * text input and its container, a continue button, a progress bar, two guidelines, a plain view
 * and an included toolbar with its own binding. Callers obtain it through inflate or bind. bind
 * resolves each child by ID, wraps the toolbar view in ViewToolbarFragmentBinding, and throws a
 * NullPointerException naming the first absent view.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Typed only as View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View absorbFocusView;

  @NonNull
  public final Button continueButton;

  /**
   * Holds the same CoordinatorLayout as rootView, because bind fills it by casting the root rather
   * than by a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextInputEditText invitationCodeEditText;

  @NonNull
  public final TextInputLayout invitationCodeInputLayout;

  @NonNull
  public final ProgressBar progressBarButton;

  /**
   * Holds a nested binding, not a view; bind builds it from the view found under the
   * toolbarInvitationCode ID.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarInvitationCode;

  private FragmentInvitationCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View absorbFocusView, @NonNull Button continueButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull TextInputEditText invitationCodeEditText,
      @NonNull TextInputLayout invitationCodeInputLayout, @NonNull ProgressBar progressBarButton,
      @NonNull ViewToolbarFragmentBinding toolbarInvitationCode) {
    this.rootView = rootView;
    this.absorbFocusView = absorbFocusView;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.invitationCodeEditText = invitationCodeEditText;
    this.invitationCodeInputLayout = invitationCodeInputLayout;
    this.progressBarButton = progressBarButton;
    this.toolbarInvitationCode = toolbarInvitationCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout parameters from a parent and is not
    // attached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This view and the two guidelines use snake_case resource IDs, so their Java names differ
      // from the resource entries; a failure message reports the entry, e.g. absorb_focus_view.
      id = R.id.absorb_focus_view;
      View absorbFocusView = ViewBindings.findChildViewById(rootView, id);
      if (absorbFocusView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Taken from rootView directly, in its field-order position between lookups; no null check
      // is made because rootView is annotated non-null, and the cast throws ClassCastException for
      // any other root type.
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

      id = R.id.invitationCodeEditText;
      TextInputEditText invitationCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeEditText == null) {
        break missingId;
      }

      id = R.id.invitationCodeInputLayout;
      TextInputLayout invitationCodeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeInputLayout == null) {
        break missingId;
      }

      id = R.id.progressBarButton;
      ProgressBar progressBarButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButton == null) {
        break missingId;
      }

      id = R.id.toolbarInvitationCode;
      View toolbarInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvitationCode == null) {
        break missingId;
      }
      // Reached only after the null check, so the nested bind is handed a real view.
      ViewToolbarFragmentBinding binding_toolbarInvitationCode = ViewToolbarFragmentBinding.bind(toolbarInvitationCode);

      return new FragmentInvitationCodeBinding((CoordinatorLayout) rootView, absorbFocusView,
          continueButton, coordinatorLayout, guidelineBegin, guidelineEnd, invitationCodeEditText,
          invitationCodeInputLayout, progressBarButton, binding_toolbarInvitationCode);
    }
    // At this point id is the ID whose lookup returned null, and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
