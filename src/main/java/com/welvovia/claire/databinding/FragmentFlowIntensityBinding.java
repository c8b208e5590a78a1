/*
 * Holds references to the views of the flow intensity screen: a CoordinatorLayout root, six
 * FlowIntensityView entries, two FemaleHealthToggleButton controls, a menopause check box, two
 * progress bars, several texts and grids, and an included toolbar. inflate builds
 * R.layout.fragment_flow_intensity and passes the root to bind. bind finds each child by id, wraps
 * the included toolbar with ViewToolbarFragmentBinding.bind, and calls the private constructor.
 * Two fields are not plain child lookups: coordinatorLayout is the root itself, and
 * toolbarFlowIntensity is a nested binding rather than a view. Any missing id makes bind throw
 * before an instance exists.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.ui.ovulation.FemaleHealthToggleButton;
import com.welvovia.claire.ui.ovulation.FlowIntensityView;

public final class FragmentFlowIntensityBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public view fields are assigned once, by bind, from lookups that have already been checked for
   * null, so none is null on a constructed instance.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * The same object as rootView. bind takes it by casting the root, not by a child search, so it
   * is public under its own name while rootView stays private.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView crampsQuestion;

  @NonNull
  public final GridLayout crampsQuestionLayout;

  @NonNull
  public final TextView crampsSubline;

  /**
   * A ConstraintLayout Group only refers to other views by id and contains none, yet bind requires
   * it to be present like every other view.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView fhDateTextView;

  @NonNull
  public final GridLayout flowIntensitiesGrid;

  /**
   * The six intensity views are separate fields, each required, and bind checks them in numeric
   * order, so the lowest-numbered absent one is the one reported.
   */
  @NonNull
  public final FlowIntensityView flowIntensity1;

  @NonNull
  public final FlowIntensityView flowIntensity2;

  @NonNull
  public final FlowIntensityView flowIntensity3;

  @NonNull
  public final FlowIntensityView flowIntensity4;

  @NonNull
  public final FlowIntensityView flowIntensity5;

  @NonNull
  public final FlowIntensityView flowIntensity6;

  @NonNull
  public final ProgressBar loadingProgressView;

  @NonNull
  public final CheckBox menopauseCheckBox;

  /**
   * Distinct from loadingProgressView; both are required and each is looked up under its own id.
   */
  @NonNull
  public final ProgressBar savingProgressView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatButton skipOrCancelButton;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final FemaleHealthToggleButton toggleButtonCramps;

  @NonNull
  public final FemaleHealthToggleButton toggleButtonSkinChanges;

  /**
   * A binding object rather than a View, built from the view found under id toolbarFlowIntensity;
   * the toolbar's inner views are reached through it.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarFlowIntensity;

  /**
   * Private, so only bind creates instances; arguments are stored unchecked because bind has
   * already rejected absent views.
   */
  private FragmentFlowIntensityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull AppCompatButton continueButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView crampsQuestion,
      @NonNull GridLayout crampsQuestionLayout, @NonNull TextView crampsSubline,
      @NonNull Group detailsGroup, @NonNull TextView fhDateTextView,
      @NonNull GridLayout flowIntensitiesGrid, @NonNull FlowIntensityView flowIntensity1,
      @NonNull FlowIntensityView flowIntensity2, @NonNull FlowIntensityView flowIntensity3,
      @NonNull FlowIntensityView flowIntensity4, @NonNull FlowIntensityView flowIntensity5,
      @NonNull FlowIntensityView flowIntensity6, @NonNull ProgressBar loadingProgressView,
      @NonNull CheckBox menopauseCheckBox, @NonNull ProgressBar savingProgressView,
      @NonNull NestedScrollView scrollView, @NonNull AppCompatButton skipOrCancelButton,
      @NonNull TextView subTitle, @NonNull FemaleHealthToggleButton toggleButtonCramps,
      @NonNull FemaleHealthToggleButton toggleButtonSkinChanges,
      @NonNull ViewToolbarFragmentBinding toolbarFlowIntensity) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.crampsQuestion = crampsQuestion;
    this.crampsQuestionLayout = crampsQuestionLayout;
    this.crampsSubline = crampsSubline;
    this.detailsGroup = detailsGroup;
    this.fhDateTextView = fhDateTextView;
    this.flowIntensitiesGrid = flowIntensitiesGrid;
    this.flowIntensity1 = flowIntensity1;
    this.flowIntensity2 = flowIntensity2;
    this.flowIntensity3 = flowIntensity3;
    this.flowIntensity4 = flowIntensity4;
    this.flowIntensity5 = flowIntensity5;
    this.flowIntensity6 = flowIntensity6;
    this.loadingProgressView = loadingProgressView;
    this.menopauseCheckBox = menopauseCheckBox;
    this.savingProgressView = savingProgressView;
    this.scrollView = scrollView;
    this.skipOrCancelButton = skipOrCancelButton;
    this.subTitle = subTitle;
    this.toggleButtonCramps = toggleButtonCramps;
    this.toggleButtonSkinChanges = toggleButtonSkinChanges;
    this.toolbarFlowIntensity = toolbarFlowIntensity;
  }

  /**
   * Returns the root narrowed to CoordinatorLayout, the same object also held in
   * coordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is inflated detached and its layout_ attributes have no container to
   * resolve against; the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static FragmentFlowIntensityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlowIntensityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate with true would return parent rather than the new
    // root, which bind needs; supplying parent still builds layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_flow_intensity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout, cast both for coordinatorLayout and for the
   * constructor's first argument; any other root type throws ClassCastException part way through
   * the lookups.
   */
  @NonNull
  public static FragmentFlowIntensityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each search, so on a break it holds the id of the first absent view
    // in the order below, and later views go unchecked.
    missingId: {
      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Taken by cast because findChildViewById searches only below the view passed in and never
      // returns rootView itself. It sits between the continueButton and crampsQuestion lookups, so
      // a wrong root type fails only after those first two views are found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.crampsQuestion;
      TextView crampsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (crampsQuestion == null) {
        break missingId;
      }

      id = R.id.crampsQuestionLayout;
      GridLayout crampsQuestionLayout = ViewBindings.findChildViewById(rootView, id);
      if (crampsQuestionLayout == null) {
        break missingId;
      }

      id = R.id.crampsSubline;
      TextView crampsSubline = ViewBindings.findChildViewById(rootView, id);
      if (crampsSubline == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.fhDateTextView;
      TextView fhDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fhDateTextView == null) {
        break missingId;
      }

      id = R.id.flowIntensitiesGrid;
      GridLayout flowIntensitiesGrid = ViewBindings.findChildViewById(rootView, id);
      if (flowIntensitiesGrid == null) {
        break missingId;
      }

      // Each intensity view gets its own lookup; if flowIntensity3 is absent, the loop of breaks
      // reports flowIntensity3 even when 4 to 6 are missing too.
      id = R.id.flowIntensity1;
      FlowIntensityView flowIntensity1 = ViewBindings.findChildViewById(rootView, id);
      if (flowIntensity1 == null) {
        break missingId;
      }

      id = R.id.flowIntensity2;
      FlowIntensityView flowIntensity2 = ViewBindings.findChildViewById(rootView, id);
      if (flowIntensity2 == null) {
        break missingId;
      }

      id = R.id.flowIntensity3;
      FlowIntensityView flowIntensity3 = ViewBindings.findChildViewById(rootView, id);
      if (flowIntensity3 == null) {
        break missingId;
      }

      id = R.id.flowIntensity4;
      FlowIntensityView flowIntensity4 = ViewBindings.findChildViewById(rootView, id);
      if (flowIntensity4 == null) {
        break missingId;
      }

      id = R.id.flowIntensity5;
      FlowIntensityView flowIntensity5 = ViewBindings.findChildViewById(rootView, id);
      if (flowIntensity5 == null) {
        break missingId;
      }

      id = R.id.flowIntensity6;
      FlowIntensityView flowIntensity6 = ViewBindings.findChildViewById(rootView, id);
      if (flowIntensity6 == null) {
        break missingId;
      }

      id = R.id.loadingProgressView;
      ProgressBar loadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressView == null) {
        break missingId;
      }

      id = R.id.menopauseCheckBox;
      CheckBox menopauseCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (menopauseCheckBox == null) {
        break missingId;
      }

      id = R.id.savingProgressView;
      ProgressBar savingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (savingProgressView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.skipOrCancelButton;
      AppCompatButton skipOrCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (skipOrCancelButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.toggleButtonCramps;
      FemaleHealthToggleButton toggleButtonCramps = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonCramps == null) {
        break missingId;
      }

      id = R.id.toggleButtonSkinChanges;
      FemaleHealthToggleButton toggleButtonSkinChanges = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonSkinChanges == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View, so its absence reports toolbarFlowIntensity's
      // id through the same path as every other view.
      id = R.id.toolbarFlowIntensity;
      View toolbarFlowIntensity = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFlowIntensity == null) {
        break missingId;
      }
      // Checks on the toolbar's own children are left to ViewToolbarFragmentBinding.bind; this
      // method only guarantees that the toolbar view exists.
      ViewToolbarFragmentBinding binding_toolbarFlowIntensity = ViewToolbarFragmentBinding.bind(toolbarFlowIntensity);

      // The first and fourth arguments are the same CoordinatorLayout, so rootView and
      // coordinatorLayout point at one object.
      return new FragmentFlowIntensityBinding((CoordinatorLayout) rootView, constraintContainer,
          continueButton, coordinatorLayout, crampsQuestion, crampsQuestionLayout, crampsSubline,
          detailsGroup, fhDateTextView, flowIntensitiesGrid, flowIntensity1, flowIntensity2,
          flowIntensity3, flowIntensity4, flowIntensity5, flowIntensity6, loadingProgressView,
          menopauseCheckBox, savingProgressView, scrollView, skipOrCancelButton, subTitle,
          toggleButtonCramps, toggleButtonSkinChanges, binding_toolbarFlowIntensity);
    }
    // Converts the failing numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so a layout missing a required view fails here, at bind time, instead of leaving a
    // null in a field declared NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
