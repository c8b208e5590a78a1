/*
 * Binds one inflated layout rooted in a CoordinatorLayout, exposing ten required views and two
 * nested bindings as final fields. inflate hands the new root to bind. bind walks the ids in a
 * fixed order, stores each one before its lookup, and on the first miss throws a
 * NullPointerException naming that resource. The hint box and toolbar parts are first found as
 * plain views, then passed to their own binding classes' bind methods, and the results are stored
 * in place of the views.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

/**
 * Fields are assigned once in the private constructor, so a binding always refers to the tree it
 * was built from.
 */
public final class FragmentCreateSelfieBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final PreviewView cameraxView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Declared as plain View, so a view of any class under this id satisfies the lookup.
   */
  @NonNull
  public final View flashLayer;

  /**
   * A nested binding built by HintBoxBinding.bind from the view found under the hintBox id.
   */
  @NonNull
  public final HintBoxBinding hintBox;

  @NonNull
  public final TextView liveViewCopyTextTextView;

  @NonNull
  public final FrameLayout liveViewImageBg;

  @NonNull
  public final ProgressBar photoProgress;

  @NonNull
  public final AppCompatButton recordButton;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarCreateSelfie;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   */
  private FragmentCreateSelfieBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull PreviewView cameraxView,
      @NonNull ConstraintLayout constraintContainer, @NonNull View flashLayer,
      @NonNull HintBoxBinding hintBox, @NonNull TextView liveViewCopyTextTextView,
      @NonNull FrameLayout liveViewImageBg, @NonNull ProgressBar photoProgress,
      @NonNull AppCompatButton recordButton, @NonNull AppCompatButton skipButton,
      @NonNull TextView titleTextView, @NonNull ViewToolbarFragmentBinding toolbarCreateSelfie) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cameraxView = cameraxView;
    this.constraintContainer = constraintContainer;
    this.flashLayer = flashLayer;
    this.hintBox = hintBox;
    this.liveViewCopyTextTextView = liveViewCopyTextTextView;
    this.liveViewImageBg = liveViewImageBg;
    this.photoProgress = photoProgress;
    this.recordButton = recordButton;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
    this.toolbarCreateSelfie = toolbarCreateSelfie;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is used only for layout parameters, and attaching
    // is done by addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a failed bind leaves the root attached to the parent.
    return bind(root);
  }

  /**
   * Unlike lookups by id, the root is not checked here; it is cast to CoordinatorLayout only at
   * construction, so any missing id is reported before a wrong root type throws a
   * ClassCastException.
   */
  @NonNull
  public static FragmentCreateSelfieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cameraxView;
      PreviewView cameraxView = ViewBindings.findChildViewById(rootView, id);
      if (cameraxView == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.flashLayer;
      View flashLayer = ViewBindings.findChildViewById(rootView, id);
      if (flashLayer == null) {
        break missingId;
      }

      id = R.id.hintBox;
      View hintBox = ViewBindings.findChildViewById(rootView, id);
      if (hintBox == null) {
        break missingId;
      }
      // The hint box is bound in the middle of the sequence, so any exception from this nested
      // bind is raised before liveViewCopyTextTextView and the later ids are checked, and it is
      // not converted into the missing-id message.
      HintBoxBinding binding_hintBox = HintBoxBinding.bind(hintBox);

      id = R.id.liveViewCopyTextTextView;
      TextView liveViewCopyTextTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveViewCopyTextTextView == null) {
        break missingId;
      }

      id = R.id.live_view_image_bg;
      FrameLayout liveViewImageBg = ViewBindings.findChildViewById(rootView, id);
      if (liveViewImageBg == null) {
        break missingId;
      }

      id = R.id.photoProgress;
      ProgressBar photoProgress = ViewBindings.findChildViewById(rootView, id);
      if (photoProgress == null) {
        break missingId;
      }

      id = R.id.recordButton;
      AppCompatButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarCreateSelfie;
      View toolbarCreateSelfie = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCreateSelfie == null) {
        break missingId;
      }
      // Bound last, so it runs only after every other required view has been found.
      ViewToolbarFragmentBinding binding_toolbarCreateSelfie = ViewToolbarFragmentBinding.bind(toolbarCreateSelfie);

      // Receives the nested bindings, not the raw views, for hintBox and toolbarCreateSelfie.
      return new FragmentCreateSelfieBinding((CoordinatorLayout) rootView, buttonContainer,
          cameraxView, constraintContainer, flashLayer, binding_hintBox, liveViewCopyTextTextView,
          liveViewImageBg, photoProgress, recordButton, skipButton, titleTextView,
          binding_toolbarCreateSelfie);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into the name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
