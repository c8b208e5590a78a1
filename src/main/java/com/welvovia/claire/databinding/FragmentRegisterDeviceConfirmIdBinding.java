/*
 * Gives typed access to the device ID confirmation screen: a confirm button, the device number
 * text, a hint image, a progress bar and a nested toolbar binding. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child in a fixed order. It builds the
 * toolbar's own binding from the toolbar's view, then constructs this object. The first missing id
 * aborts the process with an exception.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentRegisterDeviceConfirmIdBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts it to CoordinatorLayout, so a different root type fails
   * with a cast error, not the missing-view message.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton confirmButton;

  /**
   * The same object as rootView, set from the cast in bind, not a separate child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView deviceNumberTextView;

  @NonNull
  public final ImageView idLocationHintImage;

  @NonNull
  public final ProgressBar progressBarButton;

  /**
   * Child binding exposing the toolbar's own views, built by ViewToolbarFragmentBinding.bind from
   * the toolbar's view.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarRegisterDeviceConfirmId;

  private FragmentRegisterDeviceConfirmIdBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton confirmButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView deviceNumberTextView, @NonNull ImageView idLocationHintImage,
      @NonNull ProgressBar progressBarButton,
      @NonNull ViewToolbarFragmentBinding toolbarRegisterDeviceConfirmId) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.coordinatorLayout = coordinatorLayout;
    this.deviceNumberTextView = deviceNumberTextView;
    this.idLocationHintImage = idLocationHintImage;
    this.progressBarButton = progressBarButton;
    this.toolbarRegisterDeviceConfirmId = toolbarRegisterDeviceConfirmId;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterDeviceConfirmIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterDeviceConfirmIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied afterwards by addView, so parent must be non-null whenever the
    // flag is true.
    View root = inflater.inflate(R.layout.fragment_register_device_confirm_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterDeviceConfirmIdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for every failed lookup; completing it means the
    // constructor has run and returned.
    missingId: {
      id = R.id.confirmButton;
      AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The cast has no id to report, so id keeps R.id.confirmButton until the next assignment.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.deviceNumberTextView;
      TextView deviceNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumberTextView == null) {
        break missingId;
      }

      id = R.id.idLocationHintImage;
      ImageView idLocationHintImage = ViewBindings.findChildViewById(rootView, id);
      if (idLocationHintImage == null) {
        break missingId;
      }

      id = R.id.progressBarButton;
      ProgressBar progressBarButton = ViewBindings.findChildViewById(rootView, id);
      if (progressBarButton == null) {
        break missingId;
      }

      id = R.id.toolbarRegisterDeviceConfirmId;
      // Fetched as a plain View because its inner views are resolved by the toolbar's binding
      // class.
      View toolbarRegisterDeviceConfirmId = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRegisterDeviceConfirmId == null) {
        break missingId;
      }
      // Failures inside the toolbar layout are thrown by that class's bind and pass through here
      // unchanged.
      ViewToolbarFragmentBinding binding_toolbarRegisterDeviceConfirmId = ViewToolbarFragmentBinding.bind(toolbarRegisterDeviceConfirmId);

      return new FragmentRegisterDeviceConfirmIdBinding((CoordinatorLayout) rootView, confirmButton,
          coordinatorLayout, deviceNumberTextView, idLocationHintImage, progressBarButton,
          binding_toolbarRegisterDeviceConfirmId);
    }
    // Example: if progressBarButton is absent, the earlier checks pass, id is
    // R.id.progressBarButton, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
