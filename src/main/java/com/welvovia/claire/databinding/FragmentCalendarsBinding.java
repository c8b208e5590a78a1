/*
 * Wraps one inflated layout in an object that holds typed references to its root and to seventeen
 * public view fields, one of which is the root itself, so callers reach views as fields instead of
 * by repeated id lookups. Both inflate overloads end in bind, and bind can also be used alone on a
 * view tree inflated elsewhere. bind checks each required id in a fixed order. On the first one it
 * cannot find, it throws a NullPointerException naming that id's resource; otherwise it passes
 * every view it found to the private constructor.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welvovia.claire.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and assigned once in the constructor, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class FragmentCalendarsBinding implements ViewBinding {
  /**
   * This is the view bind was given, and getRoot returns it; the public coordinatorLayout field
   * refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton buttonDismissHintbox;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The seven day indicators come from seven separate ids, and bind requires every one of them,
   * checked in order from 1 to 7.
   */
  @NonNull
  public final TextView dayIndicator1;

  @NonNull
  public final TextView dayIndicator2;

  @NonNull
  public final TextView dayIndicator3;

  @NonNull
  public final TextView dayIndicator4;

  @NonNull
  public final TextView dayIndicator5;

  @NonNull
  public final TextView dayIndicator6;

  @NonNull
  public final TextView dayIndicator7;

  @NonNull
  public final ConstraintLayout layoutCalendarUnavailable;

  @NonNull
  public final FrameLayout layoutHintbox;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbarCalendars;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private FragmentCalendarsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton buttonDismissHintbox,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView dayIndicator1,
      @NonNull TextView dayIndicator2, @NonNull TextView dayIndicator3,
      @NonNull TextView dayIndicator4, @NonNull TextView dayIndicator5,
      @NonNull TextView dayIndicator6, @NonNull TextView dayIndicator7,
      @NonNull ConstraintLayout layoutCalendarUnavailable, @NonNull FrameLayout layoutHintbox,
      @NonNull TabLayout tabs, @NonNull TextView textView3, @NonNull Toolbar toolbarCalendars,
      @NonNull TextView toolbarTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDismissHintbox = buttonDismissHintbox;
    this.coordinatorLayout = coordinatorLayout;
    this.dayIndicator1 = dayIndicator1;
    this.dayIndicator2 = dayIndicator2;
    this.dayIndicator3 = dayIndicator3;
    this.dayIndicator4 = dayIndicator4;
    this.dayIndicator5 = dayIndicator5;
    this.dayIndicator6 = dayIndicator6;
    this.dayIndicator7 = dayIndicator7;
    this.layoutCalendarUnavailable = layoutCalendarUnavailable;
    this.layoutHintbox = layoutHintbox;
    this.tabs = tabs;
    this.textView3 = textView3;
    this.toolbarCalendars = toolbarCalendars;
    this.toolbarTitle = toolbarTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the view bind was called with rather than inflating again, so repeated calls give
    // the same object.
    return rootView;
  }

  @NonNull
  public static FragmentCalendarsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachToRoot is always false and attaching is done below instead. When attachToParent is
    // true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_calendars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Fails in one of two ways: with the NullPointerException at the end if an id is missing, or
   * with a ClassCastException if the root is not a CoordinatorLayout.
   */
  @NonNull
  public static FragmentCalendarsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break the id holds the one that
      // failed. For example, if tabs is missing and the eleven lookups before it succeed, the
      // message names the tabs resource.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_dismiss_hintbox;
      AppCompatButton buttonDismissHintbox = ViewBindings.findChildViewById(rootView, id);
      if (buttonDismissHintbox == null) {
        break missingId;
      }

      // The root fills coordinatorLayout with no id lookup. This cast runs after the first two
      // lookups, so a missing appBarLayout or dismiss button is reported before a root of the
      // wrong type throws.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dayIndicator1;
      TextView dayIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator1 == null) {
        break missingId;
      }

      id = R.id.dayIndicator2;
      TextView dayIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator2 == null) {
        break missingId;
      }

      id = R.id.dayIndicator3;
      TextView dayIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator3 == null) {
        break missingId;
      }

      id = R.id.dayIndicator4;
      TextView dayIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator4 == null) {
        break missingId;
      }

      id = R.id.dayIndicator5;
      TextView dayIndicator5 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator5 == null) {
        break missingId;
      }

      id = R.id.dayIndicator6;
      TextView dayIndicator6 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator6 == null) {
        break missingId;
      }

      id = R.id.dayIndicator7;
      TextView dayIndicator7 = ViewBindings.findChildViewById(rootView, id);
      if (dayIndicator7 == null) {
        break missingId;
      }

      id = R.id.layoutCalendarUnavailable;
      ConstraintLayout layoutCalendarUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendarUnavailable == null) {
        break missingId;
      }

      id = R.id.layout_hintbox;
      FrameLayout layoutHintbox = ViewBindings.findChildViewById(rootView, id);
      if (layoutHintbox == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar_calendars;
      Toolbar toolbarCalendars = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCalendars == null) {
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

      // Reached only when all sixteen id lookups found a view; the root is cast again for the
      // rootView parameter.
      return new FragmentCalendarsBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonDismissHintbox, coordinatorLayout, dayIndicator1, dayIndicator2, dayIndicator3,
          dayIndicator4, dayIndicator5, dayIndicator6, dayIndicator7, layoutCalendarUnavailable,
          layoutHintbox, tabs, textView3, toolbarCalendars, toolbarTitle, viewPager);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing null was dereferenced, so
    // code that wants to recover from an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
