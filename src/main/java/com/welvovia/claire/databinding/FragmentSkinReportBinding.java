/*
 * Binds the skin report layout: a CoordinatorLayout root with an app bar, toolbar and title, a
 * TabLayout, a ViewPager2, and two ConstraintLayout sections. One section holds the available
 * report; the other holds its title and subtitle for when none is available. inflate builds
 * R.layout.fragment_skin_report and calls bind. bind resolves each child by ID and passes them to
 * the private constructor. Both sections are required, so the layout must contain all their listed
 * views whichever one is shown. The coordinatorLayout field is the root itself.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvovia.claire.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSkinReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same object as rootView: bind assigns it from the root by a cast.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout layoutSkinReportAvailable;

  @NonNull
  public final ConstraintLayout layoutSkinReportUnavailable;

  @NonNull
  public final TextView skinReportUnavailableSubtitle;

  @NonNull
  public final TextView skinReportUnavailableTitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbarSkinReport;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSkinReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout layoutSkinReportAvailable,
      @NonNull ConstraintLayout layoutSkinReportUnavailable,
      @NonNull TextView skinReportUnavailableSubtitle,
      @NonNull TextView skinReportUnavailableTitle, @NonNull TabLayout tabs,
      @NonNull Toolbar toolbarSkinReport, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutSkinReportAvailable = layoutSkinReportAvailable;
    this.layoutSkinReportUnavailable = layoutSkinReportUnavailable;
    this.skinReportUnavailableSubtitle = skinReportUnavailableSubtitle;
    this.skinReportUnavailableTitle = skinReportUnavailableTitle;
    this.tabs = tabs;
    this.toolbarSkinReport = toolbarSkinReport;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkinReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_skin_report, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinReportBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id is set before every lookup, so after a break it names the first absent view in this
    // order. If both unavailable text views are absent, the subtitle is reported, because it is
    // looked up first.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById never returns the root itself, hence the cast. A root that is not a
      // CoordinatorLayout throws ClassCastException here, after the app bar check.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Both the available and the unavailable sections must exist; bind does not treat either as
      // optional.
      id = R.id.layoutSkinReportAvailable;
      ConstraintLayout layoutSkinReportAvailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkinReportAvailable == null) {
        break missingId;
      }

      id = R.id.layoutSkinReportUnavailable;
      ConstraintLayout layoutSkinReportUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkinReportUnavailable == null) {
        break missingId;
      }

      id = R.id.skinReportUnavailableSubtitle;
      TextView skinReportUnavailableSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (skinReportUnavailableSubtitle == null) {
        break missingId;
      }

      id = R.id.skinReportUnavailableTitle;
      TextView skinReportUnavailableTitle = ViewBindings.findChildViewById(rootView, id);
      if (skinReportUnavailableTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The IDs toolbar_skinReport and toolbar_title differ from their field names by underscores;
      // edit the layout by the ID.
      id = R.id.toolbar_skinReport;
      Toolbar toolbarSkinReport = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSkinReport == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all lookups succeed, so each field passed here is non-null.
      return new FragmentSkinReportBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, layoutSkinReportAvailable, layoutSkinReportUnavailable,
          skinReportUnavailableSubtitle, skinReportUnavailableTitle, tabs, toolbarSkinReport,
          toolbarTitle, viewPager);
    }
    // getResourceName yields the full package:type/entry name, which the NullPointerException
    // message carries so the absent view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
