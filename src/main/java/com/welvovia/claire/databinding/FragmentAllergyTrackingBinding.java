/*
 * Binds the views of the fragment_allergy_tracking layout to typed final fields, among them two
 * sets of five rating rows, their containers, progress views and an included toolbar. Callers get
 * an instance from an inflate overload, which inflates the layout and passes its root to bind, or
 * they call bind directly on a root they already hold. bind looks up every required id in a fixed
 * order and jumps to the error path on the first view not found. Otherwise it builds the object
 * through the private constructor, so a returned binding never lacks any looked-up view.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.welvovia.claire.core.android.ui.SmileyRatingView;
import com.google.android.material.button.MaterialButton;

public final class FragmentAllergyTrackingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Five rows under the allergy ids, each a SmileyRatingView; they are separate fields, not a
   * list, so code that walks them must name each one.
   */
  @NonNull
  public final SmileyRatingView allergy1Layout;

  @NonNull
  public final SmileyRatingView allergy2Layout;

  @NonNull
  public final SmileyRatingView allergy3Layout;

  @NonNull
  public final SmileyRatingView allergy4Layout;

  @NonNull
  public final SmileyRatingView allergy5Layout;

  /**
   * allergyContainer and itchinessContainer are LinearLayouts looked up by their own ids; bind
   * searches only from the root and does not check that the rating rows sit inside them.
   */
  @NonNull
  public final LinearLayout allergyContainer;

  @NonNull
  public final AppCompatButton cardViewButton;

  @NonNull
  public final TextView cardViewText;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final AppCompatButton continueButton;

  /**
   * Set to the root itself in bind rather than found by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final MaterialButton editSettingsButton;

  @NonNull
  public final CardView infoCardView;

  /**
   * Five rating rows under the itchLevel ids, resolved the same way as the allergy rows.
   */
  @NonNull
  public final SmileyRatingView itchLevel1Layout;

  @NonNull
  public final SmileyRatingView itchLevel2Layout;

  @NonNull
  public final SmileyRatingView itchLevel3Layout;

  @NonNull
  public final SmileyRatingView itchLevel4Layout;

  @NonNull
  public final SmileyRatingView itchLevel5Layout;

  @NonNull
  public final LinearLayout itchinessContainer;

  @NonNull
  public final ProgressBar loadingProgressView;

  /**
   * A ConstraintLayout Group, which holds references to other views by id; changing its visibility
   * changes theirs together.
   */
  @NonNull
  public final Group loadingUpdateGroup;

  @NonNull
  public final CheckBox medicationUsedCheckBox;

  @NonNull
  public final ProgressBar savingProgressView;

  @NonNull
  public final MaterialButton skipOrCancelButton;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewSubtitle;

  /**
   * Stores the binding built from the included toolbar view, not the view found under
   * toolbarAllergyTracking.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarAllergyTracking;

  /**
   * There are 28 positional parameters and many share a type (ten SmileyRatingView, four TextView,
   * and two each of AppCompatButton, MaterialButton, ProgressBar and LinearLayout). Reordering
   * them without updating the single call in bind would assign views to the wrong fields with no
   * error.
   */
  private FragmentAllergyTrackingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SmileyRatingView allergy1Layout, @NonNull SmileyRatingView allergy2Layout,
      @NonNull SmileyRatingView allergy3Layout, @NonNull SmileyRatingView allergy4Layout,
      @NonNull SmileyRatingView allergy5Layout, @NonNull LinearLayout allergyContainer,
      @NonNull AppCompatButton cardViewButton, @NonNull TextView cardViewText,
      @NonNull TextView cardViewTitle, @NonNull AppCompatButton continueButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull MaterialButton editSettingsButton,
      @NonNull CardView infoCardView, @NonNull SmileyRatingView itchLevel1Layout,
      @NonNull SmileyRatingView itchLevel2Layout, @NonNull SmileyRatingView itchLevel3Layout,
      @NonNull SmileyRatingView itchLevel4Layout, @NonNull SmileyRatingView itchLevel5Layout,
      @NonNull LinearLayout itchinessContainer, @NonNull ProgressBar loadingProgressView,
      @NonNull Group loadingUpdateGroup, @NonNull CheckBox medicationUsedCheckBox,
      @NonNull ProgressBar savingProgressView, @NonNull MaterialButton skipOrCancelButton,
      @NonNull TextView textViewDate, @NonNull TextView textViewSubtitle,
      @NonNull ViewToolbarFragmentBinding toolbarAllergyTracking) {
    this.rootView = rootView;
    this.allergy1Layout = allergy1Layout;
    this.allergy2Layout = allergy2Layout;
    this.allergy3Layout = allergy3Layout;
    this.allergy4Layout = allergy4Layout;
    this.allergy5Layout = allergy5Layout;
    this.allergyContainer = allergyContainer;
    this.cardViewButton = cardViewButton;
    this.cardViewText = cardViewText;
    this.cardViewTitle = cardViewTitle;
    this.continueButton = continueButton;
    this.coordinatorLayout = coordinatorLayout;
    this.editSettingsButton = editSettingsButton;
    this.infoCardView = infoCardView;
    this.itchLevel1Layout = itchLevel1Layout;
    this.itchLevel2Layout = itchLevel2Layout;
    this.itchLevel3Layout = itchLevel3Layout;
    this.itchLevel4Layout = itchLevel4Layout;
    this.itchLevel5Layout = itchLevel5Layout;
    this.itchinessContainer = itchinessContainer;
    this.loadingProgressView = loadingProgressView;
    this.loadingUpdateGroup = loadingUpdateGroup;
    this.medicationUsedCheckBox = medicationUsedCheckBox;
    this.savingProgressView = savingProgressView;
    this.skipOrCancelButton = skipOrCancelButton;
    this.textViewDate = textViewDate;
    this.textViewSubtitle = textViewSubtitle;
    this.toolbarAllergyTracking = toolbarAllergyTracking;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllergyTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout params in the root element are not resolved against
    // any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllergyTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root; the parent only
    // supplies layout params and is added to explicitly below. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_allergy_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllergyTrackingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for lookup failures: break leaves id holding the id
    // that was not found, and the code after the block turns it into the error.
    missingId: {
      id = R.id.allergy1Layout;
      SmileyRatingView allergy1Layout = ViewBindings.findChildViewById(rootView, id);
      if (allergy1Layout == null) {
        break missingId;
      }

      id = R.id.allergy2Layout;
      SmileyRatingView allergy2Layout = ViewBindings.findChildViewById(rootView, id);
      if (allergy2Layout == null) {
        break missingId;
      }

      id = R.id.allergy3Layout;
      SmileyRatingView allergy3Layout = ViewBindings.findChildViewById(rootView, id);
      if (allergy3Layout == null) {
        break missingId;
      }

      id = R.id.allergy4Layout;
      SmileyRatingView allergy4Layout = ViewBindings.findChildViewById(rootView, id);
      if (allergy4Layout == null) {
        break missingId;
      }

      id = R.id.allergy5Layout;
      SmileyRatingView allergy5Layout = ViewBindings.findChildViewById(rootView, id);
      if (allergy5Layout == null) {
        break missingId;
      }

      id = R.id.allergyContainer;
      LinearLayout allergyContainer = ViewBindings.findChildViewById(rootView, id);
      if (allergyContainer == null) {
        break missingId;
      }

      id = R.id.cardViewButton;
      AppCompatButton cardViewButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewButton == null) {
        break missingId;
      }

      id = R.id.cardViewText;
      TextView cardViewText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewText == null) {
        break missingId;
      }

      id = R.id.cardViewTitle;
      TextView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast sits between the continueButton and editSettingsButton lookups, so a root of the
      // wrong type throws ClassCastException only after the first ten lookups succeed and before
      // any later id is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.editSettingsButton;
      MaterialButton editSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (editSettingsButton == null) {
        break missingId;
      }

      id = R.id.infoCardView;
      CardView infoCardView = ViewBindings.findChildViewById(rootView, id);
      if (infoCardView == null) {
        break missingId;
      }

      id = R.id.itchLevel1Layout;
      SmileyRatingView itchLevel1Layout = ViewBindings.findChildViewById(rootView, id);
      if (itchLevel1Layout == null) {
        break missingId;
      }

      id = R.id.itchLevel2Layout;
      SmileyRatingView itchLevel2Layout = ViewBindings.findChildViewById(rootView, id);
      if (itchLevel2Layout == null) {
        break missingId;
      }

      id = R.id.itchLevel3Layout;
      SmileyRatingView itchLevel3Layout = ViewBindings.findChildViewById(rootView, id);
      if (itchLevel3Layout == null) {
        break missingId;
      }

      id = R.id.itchLevel4Layout;
      SmileyRatingView itchLevel4Layout = ViewBindings.findChildViewById(rootView, id);
      if (itchLevel4Layout == null) {
        break missingId;
      }

      id = R.id.itchLevel5Layout;
      SmileyRatingView itchLevel5Layout = ViewBindings.findChildViewById(rootView, id);
      if (itchLevel5Layout == null) {
        break missingId;
      }

      id = R.id.itchinessContainer;
      LinearLayout itchinessContainer = ViewBindings.findChildViewById(rootView, id);
      if (itchinessContainer == null) {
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

      id = R.id.medicationUsedCheckBox;
      CheckBox medicationUsedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (medicationUsedCheckBox == null) {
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

      // The id name textView_date differs from the field name textViewDate, and the same holds for
      // textView_subtitle below, so search the layout by id name, not field name.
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

      // Fails like any other lookup if the include's root id is absent; the included view is
      // wrapped only after it is found.
      id = R.id.toolbarAllergyTracking;
      View toolbarAllergyTracking = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllergyTracking == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarAllergyTracking = ViewToolbarFragmentBinding.bind(toolbarAllergyTracking);

      return new FragmentAllergyTrackingBinding((CoordinatorLayout) rootView, allergy1Layout,
          allergy2Layout, allergy3Layout, allergy4Layout, allergy5Layout, allergyContainer,
          cardViewButton, cardViewText, cardViewTitle, continueButton, coordinatorLayout,
          editSettingsButton, infoCardView, itchLevel1Layout, itchLevel2Layout, itchLevel3Layout,
          itchLevel4Layout, itchLevel5Layout, itchinessContainer, loadingProgressView,
          loadingUpdateGroup, medicationUsedCheckBox, savingProgressView, skipOrCancelButton,
          textViewDate, textViewSubtitle, binding_toolbarAllergyTracking);
    }
    // Trace: if only itchLevel3Layout is absent, the lookups from allergy1Layout through
    // itchLevel2Layout succeed, the next break leaves id as R.id.itchLevel3Layout, and the message
    // names that id's full resource name. getResourceName throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
