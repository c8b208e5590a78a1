/*
 * Binds the skin card history tab layout, whose CoordinatorLayout root holds an app bar with a
 * toolbar, title and back button, a TabLayout and a ViewPager2. inflate builds
 * R.layout.fragment_skin_card_history_tab and calls bind. bind resolves each child by ID in a
 * fixed order and fails on the first one absent. The public coordinatorLayout field and the
 * private root are the same object: it is taken from rootView by a cast rather than found by a
 * lookup.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvovia.claire.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSkinCardHistoryTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Same instance as rootView, so callers can reach the root either through this field or through
   * getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ImageButton toolbarBackButton;

  @NonNull
  public final Toolbar toolbarSkinReport;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentSkinCardHistoryTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TabLayout tabs, @NonNull ImageButton toolbarBackButton,
      @NonNull Toolbar toolbarSkinReport, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.tabs = tabs;
    this.toolbarBackButton = toolbarBackButton;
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
  public static FragmentSkinCardHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSkinCardHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout's own root rather than the parent; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_skin_card_history_tab, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkinCardHistoryTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root is taken by a cast instead.
      // That cast throws ClassCastException here, before the later lookups, if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbarBackButton;
      ImageButton toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      // The resource IDs toolbar_skinReport and toolbar_title carry underscores that the field
      // names drop, so search the layout by the ID, not by the field name.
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

      return new FragmentSkinCardHistoryTabBinding((CoordinatorLayout) rootView, appBarLayout,
          coordinatorLayout, tabs, toolbarBackButton, toolbarSkinReport, toolbarTitle, viewPager);
    }
    // id still holds the ID whose lookup returned null, so the message names that view, for
    // example tabs when the TabLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
