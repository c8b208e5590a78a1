/*
 * Holds typed references to the fragment_cycle_tracking_settings layout: yes, no and continue
 * buttons, a cycle length spinner, a header image and texts, an input container, and an included
 * toolbar wrapped in its own ViewToolbarFragmentBinding. Both inflate methods route through bind.
 * bind resolves every view by id in a fixed sequence and throws for the first one it cannot find.
 * Callers then read the public final fields, which are never reassigned.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentCycleTrackingSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final Spinner cycleLengthSpinner;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView inputInfoLabel;

  @NonNull
  public final LinearLayout layoutHeaderText;

  @NonNull
  public final AppCompatButton noButton;

  @NonNull
  public final ConstraintLayout settingInputContainer;

  /**
   * This field holds a nested binding for the included toolbar layout rather than a plain view.
   * Its children are reached through that object, not through fields here.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarCycleSettings;

  @NonNull
  public final AppCompatButton yesButton;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has returned
   * a view. Its parameter order must match the argument order in bind, because the three
   * AppCompatButton parameters can be swapped without a compile error.
   */
  private FragmentCycleTrackingSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull Spinner cycleLengthSpinner,
      @NonNull ImageView headerImage, @NonNull TextView headerTextView,
      @NonNull TextView inputInfoLabel, @NonNull LinearLayout layoutHeaderText,
      @NonNull AppCompatButton noButton, @NonNull ConstraintLayout settingInputContainer,
      @NonNull ViewToolbarFragmentBinding toolbarCycleSettings,
      @NonNull AppCompatButton yesButton) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.cycleLengthSpinner = cycleLengthSpinner;
    this.headerImage = headerImage;
    this.headerTextView = headerTextView;
    this.inputInfoLabel = inputInfoLabel;
    this.layoutHeaderText = layoutHeaderText;
    this.noButton = noButton;
    this.settingInputContainer = settingInputContainer;
    this.toolbarCycleSettings = toolbarCycleSettings;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCycleTrackingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCycleTrackingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and addView below does
    // the attaching. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.fragment_cycle_tracking_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCycleTrackingSettingsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error below.
    int id;
    // Lookups run in the order written, so this order decides which id is reported when several
    // are absent. For example, with both headerImage and noButton missing, the error names
    // headerImage.
    missingId: {
      id = R.id.continueButton;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this id therefore fails with ClassCastException, not the missing-view error.
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.cycleLengthSpinner;
      Spinner cycleLengthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cycleLengthSpinner == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.inputInfoLabel;
      TextView inputInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoLabel == null) {
        break missingId;
      }

      id = R.id.layoutHeaderText;
      LinearLayout layoutHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderText == null) {
        break missingId;
      }

      id = R.id.noButton;
      AppCompatButton noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.settingInputContainer;
      ConstraintLayout settingInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingInputContainer == null) {
        break missingId;
      }

      id = R.id.toolbarCycleSettings;
      // The toolbar is fetched as a plain View because it is the root of an included layout, then
      // wrapped by ViewToolbarFragmentBinding.bind. That nested bind runs before yesButton is
      // checked, so it still runs when yesButton turns out to be missing.
      View toolbarCycleSettings = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCycleSettings == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarCycleSettings = ViewToolbarFragmentBinding.bind(toolbarCycleSettings);

      id = R.id.yesButton;
      AppCompatButton yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      // The root is cast here, after all lookups have succeeded. A root that is not a
      // ConstraintLayout fails only at this point.
      return new FragmentCycleTrackingSettingsBinding((ConstraintLayout) rootView, continueButton,
          cycleLengthSpinner, headerImage, headerTextView, inputInfoLabel, layoutHeaderText,
          noButton, settingInputContainer, binding_toolbarCycleSettings, yesButton);
    }
    // getResourceName returns a package:type/entry name, so the message ends in a form like
    // package:id/yesButton. A NullPointerException is thrown even though nothing was dereferenced,
    // so catch sites must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
