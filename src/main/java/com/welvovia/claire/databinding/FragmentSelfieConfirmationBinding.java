/*
 * Gives a fragment typed, non-null references to the views of the fragment_selfie_confirmation
 * layout, so it never searches the view tree itself. Both inflate overloads inflate that layout
 * and hand its root to bind, and bind can also be called directly on a view inflated elsewhere.
 * bind finds each required child by id in a fixed order and passes the two included layouts to
 * their own binding classes. It calls the private constructor only after all lookups succeed, so
 * an instance exists only when every child was found. The root must be a CoordinatorLayout, since
 * bind casts it and getRoot returns it with that type.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentSelfieConfirmationBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only accessor and returns it typed as CoordinatorLayout,
   * narrowing the View return type of ViewBinding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * A binding object rather than a view: bind finds the child with R.id.hintBox and passes it to
   * HintBoxDownRightBinding.bind.
   */
  @NonNull
  public final HintBoxDownRightBinding hintBox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout liveViewImageBg;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final AppCompatButton repeatButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarSelfieConfirmation;

  private FragmentSelfieConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull ConstraintLayout constraintContainer,
      @NonNull HintBoxDownRightBinding hintBox, @NonNull ImageView image,
      @NonNull FrameLayout liveViewImageBg, @NonNull ProgressBar progressView,
      @NonNull AppCompatButton repeatButton, @NonNull TextView titleTextView,
      @NonNull ViewToolbarFragmentBinding toolbarSelfieConfirmation) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.constraintContainer = constraintContainer;
    this.hintBox = hintBox;
    this.image = image;
    this.liveViewImageBg = liveViewImageBg;
    this.progressView = progressView;
    this.repeatButton = repeatButton;
    this.titleTextView = titleTextView;
    this.toolbarSelfieConfirmation = toolbarSelfieConfirmation;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelfieConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards only when asked, so parent
   * may be null only when attachToParent is false.
   */
  @NonNull
  public static FragmentSelfieConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even though attach is false lets the inflater build layout params for the
    // root that suit parent.
    View root = inflater.inflate(R.layout.fragment_selfie_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelfieConfirmationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first child that
    // was not found. The success path returns inside the block, so the code after it runs only
    // after a break.
    missingId: {
      id = R.id.acceptButton;
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.hintBox;
      View hintBox = ViewBindings.findChildViewById(rootView, id);
      if (hintBox == null) {
        break missingId;
      }
      HintBoxDownRightBinding binding_hintBox = HintBoxDownRightBinding.bind(hintBox);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.live_view_image_bg;
      FrameLayout liveViewImageBg = ViewBindings.findChildViewById(rootView, id);
      if (liveViewImageBg == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.repeatButton;
      AppCompatButton repeatButton = ViewBindings.findChildViewById(rootView, id);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarSelfieConfirmation;
      View toolbarSelfieConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSelfieConfirmation == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarSelfieConfirmation = ViewToolbarFragmentBinding.bind(toolbarSelfieConfirmation);

      // The root is cast here, after all lookups, so a root of another type throws
      // ClassCastException rather than the missing-view exception below.
      return new FragmentSelfieConfirmationBinding((CoordinatorLayout) rootView, acceptButton,
          constraintContainer, binding_hintBox, image, liveViewImageBg, progressView, repeatButton,
          titleTextView, binding_toolbarSelfieConfirmation);
    }
    // For example, if acceptButton and constraintContainer are found but no child has
    // R.id.hintBox, id still holds R.id.hintBox and the message ends with a resource name of the
    // form package:id/hintBox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
