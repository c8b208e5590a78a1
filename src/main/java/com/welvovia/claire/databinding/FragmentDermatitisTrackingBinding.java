/*
 * Holds typed references to the fragment_dermatitis_tracking layout, whose root is a
 * CoordinatorLayout. It covers four ForecastView slots with their container and header, and two
 * sets of six SmileyRatingView controls, each set with its own container and header. It also
 * covers continue and skip-or-cancel buttons, loading and saving progress bars, a loading Group,
 * date and subtitle texts, and an included toolbar wrapped as a nested ViewToolbarFragmentBinding.
 * Both inflate methods funnel into bind, which resolves each child by id in one fixed sequence and
 * throws for the first one absent. Callers read the public final fields, which are set once in the
 * constructor.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.SmileyRatingView;
import com.welvovia.claire.ui.dermatitistracking.ForecastView;
import com.google.android.material.button.MaterialButton;

public final class FragmentDermatitisTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each forecast slot is a separate field, not an array. Adding a fifth needs a field, a
   * constructor parameter, an assignment, a lookup in bind and an argument in the constructor
   * call, all in matching positions.
   */
  @NonNull
  public final ForecastView adForecast1;

  @NonNull
  public final ForecastView adForecast2;

  @NonNull
  public final ForecastView adForecast3;

  @NonNull
  public final ForecastView adForecast4;

  @NonNull
  public final LinearLayout adForecastContainer;

  @NonNull
  public final TextView adForecastHeader;

  /**
   * adItchiness1 to adItchiness6 and adState1 to adState6 share the SmileyRatingView type.
   * Swapping any two of them in the constructor call still compiles, and only the positional order
   * ties each field to its own id.
   */
  @NonNull
  public final SmileyRatingView adItchiness1;

  @NonNull
  public final SmileyRatingView adItchiness2;

  @NonNull
  public final SmileyRatingView adItchiness3;

  @NonNull
  public final SmileyRatingView adItchiness4;

  @NonNull
  public final SmileyRatingView adItchiness5;

  @NonNull
  public final SmileyRatingView adItchiness6;

  @NonNull
  public final LinearLayout adItchyContainer;

  @NonNull
  public final TextView adItchyHeader;

  @NonNull
  public final SmileyRatingView adState1;

  @NonNull
  public final SmileyRatingView adState2;

  @NonNull
  public final SmileyRatingView adState3;

  @NonNull
  public final SmileyRatingView adState4;

  @NonNull
  public final SmileyRatingView adState5;

  @NonNull
  public final SmileyRatingView adState6;

  @NonNull
  public final LinearLayout adStateContainer;

  @NonNull
  public final TextView adStateHeader;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * This field is not found by id: bind casts the root itself, so coordinatorLayout and getRoot()
   * return the same object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ProgressBar loadingProgressView;

  /**
   * The Group is found by id like any other child here, and the assignment casts it to androidx
   * Group.
   */
  @NonNull
  public final Group loadingUpdateGroup;

  @NonNull
  public final ProgressBar savingProgressView;

  @NonNull
  public final MaterialButton skipOrCancelButton;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarDermatitisTracking;

  /**
   * The constructor is private with positional parameters, so only bind creates instances, after
   * every lookup has succeeded. Parameters of the same type (ForecastView, SmileyRatingView,
   * TextView, ProgressBar, LinearLayout) can be reordered without a compile error, so the order
   * here and the argument order in bind must change together.
   */
  private FragmentDermatitisTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ForecastView adForecast1, @NonNull ForecastView adForecast2,
      @NonNull ForecastView adForecast3, @NonNull ForecastView adForecast4,
      @NonNull LinearLayout adForecastContainer, @NonNull TextView adForecastHeader,
      @NonNull SmileyRatingView adItchiness1, @NonNull SmileyRatingView adItchiness2,
      @NonNull SmileyRatingView adItchiness3, @NonNull SmileyRatingView adItchiness4,
      @NonNull SmileyRatingView adItchiness5, @NonNull SmileyRatingView adItchiness6,
      @NonNull LinearLayout adItchyContainer, @NonNull TextView adItchyHeader,
      @NonNull SmileyRatingView adState1, @NonNull SmileyRatingView adState2,
      @NonNull SmileyRatingView adState3, @NonNull SmileyRatingView adState4,
      @NonNull SmileyRatingView adState5, @NonNull SmileyRatingView adState6,
      @NonNull LinearLayout adStateContainer, @NonNull TextView adStateHeader,
      @NonNull AppCompatButton continueButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ProgressBar loadingProgressView, @NonNull Group loadingUpdateGroup,
      @NonNull ProgressBar savingProgressView, @NonNull MaterialButton skipOrCancelButton,
      @NonNull TextView textViewDate, @NonNull TextView textViewSubtitle,
      @NonNull ViewToolbarFragmentBinding toolbarDermatitisTracking) {
    this.rootView = rootView;
    this.adForecast1 = adForecast1;
    this.adForecast2 = adForecast2;
    this.adForecast3 = adForecast3;
    this.adForecast4 = adForecast4;
    this.adForecastContainer = adForecastContainer;
    this.adForecastHeader = adForecastHeader;
    this.adItchiness1 = adItchiness1;
    this.adItchiness2 = adItchiness2;
    this.adItchiness3 = adItchiness3;
    this.adItchiness4 = adItchiness4;
    this.adItchiness5 = adItchiness5;
    this.adItchiness6 = adItchiness6;
    this.adItchyContainer = adItchyContainer;
    this.adItchyHeader = adItchyHeader;
    this.adState1 = adState1;
    this.adState2 = adState2;
    this.adState3 = adState3;
    this.adState4 = adState4;
    this.adState5 = adState5;
    this.adState6 = adState6;
    this.adStateContainer = adStateContainer;
    this.adStateHeader = adStateHeader;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.loadingProgressView = loadingProgressView;
    this.loadingUpdateGroup = loadingUpdateGroup;
    this.savingProgressView = savingProgressView;
    this.skipOrCancelButton = skipOrCancelButton;
    this.textViewDate = textViewDate;
    this.textViewSubtitle = textViewSubtitle;
    this.toolbarDermatitisTracking = toolbarDermatitisTracking;
  }

  /**
   * The return type is narrowed to CoordinatorLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDermatitisTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes take effect only once it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDermatitisTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent only supplies layout params, and addView below
    // does the attaching, which throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_dermatitis_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDermatitisTrackingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the error below.
    int id;
    // Lookups run in the order written, so when several ids are missing, only the earliest is
    // reported. For example, with adForecast2 and adState1 both absent, the message names
    // adForecast2.
    missingId: {
      id = R.id.adForecast1;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this id therefore fails with ClassCastException, not the missing-view error.
      ForecastView adForecast1 = ViewBindings.findChildViewById(rootView, id);
      if (adForecast1 == null) {
        break missingId;
      }

      id = R.id.adForecast2;
      ForecastView adForecast2 = ViewBindings.findChildViewById(rootView, id);
      if (adForecast2 == null) {
        break missingId;
      }

      id = R.id.adForecast3;
      ForecastView adForecast3 = ViewBindings.findChildViewById(rootView, id);
      if (adForecast3 == null) {
        break missingId;
      }

      id = R.id.adForecast4;
      ForecastView adForecast4 = ViewBindings.findChildViewById(rootView, id);
      if (adForecast4 == null) {
        break missingId;
      }

      id = R.id.adForecastContainer;
      LinearLayout adForecastContainer = ViewBindings.findChildViewById(rootView, id);
      if (adForecastContainer == null) {
        break missingId;
      }

      id = R.id.adForecastHeader;
      TextView adForecastHeader = ViewBindings.findChildViewById(rootView, id);
      if (adForecastHeader == null) {
        break missingId;
      }

      id = R.id.adItchiness1;
      SmileyRatingView adItchiness1 = ViewBindings.findChildViewById(rootView, id);
      if (adItchiness1 == null) {
        break missingId;
      }

      id = R.id.adItchiness2;
      SmileyRatingView adItchiness2 = ViewBindings.findChildViewById(rootView, id);
      if (adItchiness2 == null) {
        break missingId;
      }

      id = R.id.adItchiness3;
      SmileyRatingView adItchiness3 = ViewBindings.findChildViewById(rootView, id);
      if (adItchiness3 == null) {
        break missingId;
      }

      id = R.id.adItchiness4;
      SmileyRatingView adItchiness4 = ViewBindings.findChildViewById(rootView, id);
      if (adItchiness4 == null) {
        break missingId;
      }

      id = R.id.adItchiness5;
      SmileyRatingView adItchiness5 = ViewBindings.findChildViewById(rootView, id);
      if (adItchiness5 == null) {
        break missingId;
      }

      id = R.id.adItchiness6;
      SmileyRatingView adItchiness6 = ViewBindings.findChildViewById(rootView, id);
      if (adItchiness6 == null) {
        break missingId;
      }

      id = R.id.adItchyContainer;
      LinearLayout adItchyContainer = ViewBindings.findChildViewById(rootView, id);
      if (adItchyContainer == null) {
        break missingId;
      }

      id = R.id.adItchyHeader;
      TextView adItchyHeader = ViewBindings.findChildViewById(rootView, id);
      if (adItchyHeader == null) {
        break missingId;
      }

      id = R.id.adState1;
      SmileyRatingView adState1 = ViewBindings.findChildViewById(rootView, id);
      if (adState1 == null) {
        break missingId;
      }

      id = R.id.adState2;
      SmileyRatingView adState2 = ViewBindings.findChildViewById(rootView, id);
      if (adState2 == null) {
        break missingId;
      }

      id = R.id.adState3;
      SmileyRatingView adState3 = ViewBindings.findChildViewById(rootView, id);
      if (adState3 == null) {
        break missingId;
      }

      id = R.id.adState4;
      SmileyRatingView adState4 = ViewBindings.findChildViewById(rootView, id);
      if (adState4 == null) {
        break missingId;
      }

      id = R.id.adState5;
      SmileyRatingView adState5 = ViewBindings.findChildViewById(rootView, id);
      if (adState5 == null) {
        break missingId;
      }

      id = R.id.adState6;
      SmileyRatingView adState6 = ViewBindings.findChildViewById(rootView, id);
      if (adState6 == null) {
        break missingId;
      }

      id = R.id.adStateContainer;
      LinearLayout adStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (adStateContainer == null) {
        break missingId;
      }

      id = R.id.adStateHeader;
      TextView adStateHeader = ViewBindings.findChildViewById(rootView, id);
      if (adStateHeader == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root cast sits between the lookups. If the root is not a CoordinatorLayout,
      // ClassCastException is thrown here, after the views above were found and before the
      // progress views, group, buttons, texts and toolbar are checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.loadingProgressView;
      // loadingProgressView and savingProgressView are both ProgressBar. Only their ids keep them
      // apart, so mixing up these two lookups would compile and bind the wrong bar.
      ProgressBar loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.loadingUpdateGroup;
      Group loadingUpdateGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingUpdateGroup == null) {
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

      // The layout ids use underscores while the fields use camel case. Renaming the field
      // textViewDate does not change the id it reads, and renaming the id requires changing this
      // line.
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

      id = R.id.toolbarDermatitisTracking;
      // The toolbar is fetched as a plain View because it is the root of an included layout, then
      // wrapped by ViewToolbarFragmentBinding.bind. It is the last lookup, so the nested bind runs
      // only after every other view here has been found.
      View toolbarDermatitisTracking = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDermatitisTracking == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarDermatitisTracking = ViewToolbarFragmentBinding.bind(toolbarDermatitisTracking);

      // rootView is cast again for the first argument, which is the same object already passed as
      // coordinatorLayout, so both fields refer to one view.
      return new FragmentDermatitisTrackingBinding((CoordinatorLayout) rootView, adForecast1,
          adForecast2, adForecast3, adForecast4, adForecastContainer, adForecastHeader,
          adItchiness1, adItchiness2, adItchiness3, adItchiness4, adItchiness5, adItchiness6,
          adItchyContainer, adItchyHeader, adState1, adState2, adState3, adState4, adState5,
          adState6, adStateContainer, adStateHeader, continueButton, coordinatorLayout,
          loadingProgressView, loadingUpdateGroup, savingProgressView, skipOrCancelButton,
          textViewDate, textViewSubtitle, binding_toolbarDermatitisTracking);
    }
    // getResourceName returns a package:type/entry name, so the message ends in a form like
    // package:id/savingProgressView. The exception is a NullPointerException even though nothing
    // was dereferenced, so callers that want to recover must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
