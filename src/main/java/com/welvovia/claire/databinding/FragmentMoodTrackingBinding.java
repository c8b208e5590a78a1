/*
 * Gives typed access to the views of the fragment_mood_tracking layout, among them five
 * SmileyRatingView rows, two progress bars and the included toolbar. inflate inflates the layout
 * and passes the root to bind, and bind can also be called on a root that already exists. bind
 * runs sixteen id lookups in a fixed order, reuses the root itself, cast to CoordinatorLayout, as
 * coordinatorLayout, and wraps the toolbar view in ViewToolbarFragmentBinding. The first lookup
 * that finds nothing aborts binding with a NullPointerException naming that id.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.SmileyRatingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentMoodTrackingBinding implements ViewBinding {
  /**
   * Held as the concrete CoordinatorLayout so getRoot can return that type without a cast at the
   * call site.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by lookup, so it has no
   * null check and can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline guidelineHorizontalCenter;

  @NonNull
  public final CheckBox isSickCheckBox;

  @NonNull
  public final ProgressBar loadingProgressView;

  /**
   * The Group and the Guideline above are required like any visible view; if the layout lacks
   * either, bind throws.
   */
  @NonNull
  public final Group loadingUpdateGroup;

  /**
   * mood1Layout through mood5Layout are five separate required lookups, each under its own id;
   * none of them is optional.
   */
  @NonNull
  public final SmileyRatingView mood1Layout;

  @NonNull
  public final SmileyRatingView mood2Layout;

  @NonNull
  public final SmileyRatingView mood3Layout;

  @NonNull
  public final SmileyRatingView mood4Layout;

  @NonNull
  public final SmileyRatingView mood5Layout;

  @NonNull
  public final LinearLayout moodContainer;

  @NonNull
  public final ProgressBar savingProgressView;

  @NonNull
  public final MaterialButton skipOrCancelButton;

  /**
   * Field name and id differ: the lookup uses R.id.sunset_valley, just as textViewDate and
   * textViewSubtitle use textView_date and textView_subtitle.
   */
  @NonNull
  public final ImageView sunsetValley;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarMoodTracking;

  /**
   * Private; only bind calls it, after every lookup succeeded, and it assigns the arguments
   * without checks.
   */
  private FragmentMoodTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Guideline guidelineHorizontalCenter, @NonNull CheckBox isSickCheckBox,
      @NonNull ProgressBar loadingProgressView, @NonNull Group loadingUpdateGroup,
      @NonNull SmileyRatingView mood1Layout, @NonNull SmileyRatingView mood2Layout,
      @NonNull SmileyRatingView mood3Layout, @NonNull SmileyRatingView mood4Layout,
      @NonNull SmileyRatingView mood5Layout, @NonNull LinearLayout moodContainer,
      @NonNull ProgressBar savingProgressView, @NonNull MaterialButton skipOrCancelButton,
      @NonNull ImageView sunsetValley, @NonNull TextView textViewDate,
      @NonNull TextView textViewSubtitle, @NonNull ViewToolbarFragmentBinding toolbarMoodTracking) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.guidelineHorizontalCenter = guidelineHorizontalCenter;
    this.isSickCheckBox = isSickCheckBox;
    this.loadingProgressView = loadingProgressView;
    this.loadingUpdateGroup = loadingUpdateGroup;
    this.mood1Layout = mood1Layout;
    this.mood2Layout = mood2Layout;
    this.mood3Layout = mood3Layout;
    this.mood4Layout = mood4Layout;
    this.mood5Layout = mood5Layout;
    this.moodContainer = moodContainer;
    this.savingProgressView = savingProgressView;
    this.skipOrCancelButton = skipOrCancelButton;
    this.sunsetValley = sunsetValley;
    this.textViewDate = textViewDate;
    this.textViewSubtitle = textViewSubtitle;
    this.toolbarMoodTracking = toolbarMoodTracking;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoodTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoodTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; parent only supplies layout params here,
    // and the add below does the attaching, which fails at addView if parent is null.
    View root = inflater.inflate(R.layout.fragment_mood_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so a missing view throws while the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoodTrackingBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it identifies the view that was not
    // found.
    int id;
    // A break from this block skips the return and reaches the throw; lookup order decides which
    // id is reported when several are missing, e.g. continueButton before mood1Layout.
    missingId: {
      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // This cast runs after only the continueButton lookup, so a root that is not a
      // CoordinatorLayout throws ClassCastException here before the later views are checked,
      // unless continueButton was already missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.guidelineHorizontalCenter;
      Guideline guidelineHorizontalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalCenter == null) {
        break missingId;
      }

      id = R.id.isSickCheckBox;
      CheckBox isSickCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (isSickCheckBox == null) {
        break missingId;
      }

      id = R.id.loadingProgressView;
      ProgressBar loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.loadingUpdateGroup;
      Group loadingUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingUpdateGroup == null) {
        break missingId;
      }

      id = R.id.mood1Layout;
      SmileyRatingView mood1Layout = ViewBindings.findChildViewById(rootView, id);
      if (mood1Layout == null) {
        break missingId;
      }

      id = R.id.mood2Layout;
      SmileyRatingView mood2Layout = ViewBindings.findChildViewById(rootView, id);
      if (mood2Layout == null) {
        break missingId;
      }

      id = R.id.mood3Layout;
      SmileyRatingView mood3Layout = ViewBindings.findChildViewById(rootView, id);
      if (mood3Layout == null) {
        break missingId;
      }

      id = R.id.mood4Layout;
      SmileyRatingView mood4Layout = ViewBindings.findChildViewById(rootView, id);
      if (mood4Layout == null) {
        break missingId;
      }

      id = R.id.mood5Layout;
      SmileyRatingView mood5Layout = ViewBindings.findChildViewById(rootView, id);
      if (mood5Layout == null) {
        break missingId;
      }

      id = R.id.moodContainer;
      LinearLayout moodContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodContainer == null) {
        break missingId;
      }

      id = R.id.savingProgressView;
      ProgressBar savingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (savingProgressView == null) {
        break missingId;
      }

      id = R.id.skipOrCancelButton;
      MaterialButton skipOrCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (skipOrCancelButton == null) {
        break missingId;
      }

      id = R.id.sunset_valley;
      ImageView sunsetValley = ViewBindings.findChildViewById(rootView, id);
      if (sunsetValley == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_subtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbarMoodTracking;
      // Found as a plain View and then wrapped by its own binding; exceptions from that bind are
      // not caught here.
      View toolbarMoodTracking = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMoodTracking == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarMoodTracking = ViewToolbarFragmentBinding.bind(toolbarMoodTracking);

      // Reached only when all sixteen lookups were non-null; the root is cast again here, giving
      // rootView and coordinatorLayout the same object.
      return new FragmentMoodTrackingBinding((CoordinatorLayout) rootView, continueButton,
          coordinatorLayout, guidelineHorizontalCenter, isSickCheckBox, loadingProgressView,
          loadingUpdateGroup, mood1Layout, mood2Layout, mood3Layout, mood4Layout, mood5Layout,
          moodContainer, savingProgressView, skipOrCancelButton, sunsetValley, textViewDate,
          textViewSubtitle, binding_toolbarMoodTracking);
    }
    // For example, if textView_date is absent, id equals R.id.textView_date and getResourceName
    // yields a name of the form package:id/textView_date, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
