/*
 * Wraps the toolbar layout, whose root is an AppBarLayout, and keeps typed references to its
 * toolbar, its two image buttons and its title. inflate builds the view tree, attaches it to a
 * parent if asked, and hands it to bind. bind looks up each required child in a fixed order. At
 * the first one that is missing it stops and throws a NullPointerException naming that view's ID.
 * The root object itself is also exposed as toolbarLayout.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewToolbarBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final Toolbar toolbar;

  public final ImageButton toolbarCustomBackbutton;

  public final ImageButton toolbarDismissButton;

  public final AppBarLayout toolbarLayout;

  public final TextView toolbarTitle;

  private ViewToolbarBinding(AppBarLayout rootView, Toolbar toolbar,
      ImageButton toolbarCustomBackbutton, ImageButton toolbarDismissButton,
      AppBarLayout toolbarLayout, TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarCustomBackbutton = toolbarCustomBackbutton;
    this.toolbarDismissButton = toolbarDismissButton;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static ViewToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching still takes layout params from parent, and addView then attaches
    // the view only on request. A null parent together with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewToolbarBinding bind(View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of this
    // labelled block. The code after the block therefore runs only on failure. For example, if the
    // dismiss button is absent, the first two lookups succeed, id holds
    // R.id.toolbar_dismiss_button, and that name goes into the exception.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_custom_backbutton;
      ImageButton toolbarCustomBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomBackbutton == null) {
        break missingId;
      }

      id = R.id.toolbar_dismiss_button;
      ImageButton toolbarDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDismissButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not an AppBarLayout throws
      // ClassCastException only after the first three children have been found.
      AppBarLayout toolbarLayout = (AppBarLayout) rootView;

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all four children are non-null.
      return new ViewToolbarBinding((AppBarLayout) rootView, toolbar, toolbarCustomBackbutton,
          toolbarDismissButton, toolbarLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
