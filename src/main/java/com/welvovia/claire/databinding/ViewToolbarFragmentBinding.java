/*
 * Wraps the fragment toolbar layout, whose root is an AppBarLayout, and keeps typed references to
 * its toolbar, back button, dismiss button and title. inflate builds the view tree, attaches it to
 * a parent if asked, and passes it to bind. bind checks the four children one by one and throws a
 * NullPointerException that names the first missing ID. The same root object is returned by
 * getRoot() and exposed as toolbarLayout.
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

public final class ViewToolbarFragmentBinding implements ViewBinding {
  private final AppBarLayout rootView;

  public final Toolbar fragmentToolbar;

  public final ImageButton fragmentToolbarBackButton;

  public final ImageButton fragmentToolbarDismissButton;

  public final TextView fragmentToolbarTitle;

  public final AppBarLayout toolbarLayout;

  private ViewToolbarFragmentBinding(AppBarLayout rootView, Toolbar fragmentToolbar,
      ImageButton fragmentToolbarBackButton, ImageButton fragmentToolbarDismissButton,
      TextView fragmentToolbarTitle, AppBarLayout toolbarLayout) {
    this.rootView = rootView;
    this.fragmentToolbar = fragmentToolbar;
    this.fragmentToolbarBackButton = fragmentToolbarBackButton;
    this.fragmentToolbarDismissButton = fragmentToolbarDismissButton;
    this.fragmentToolbarTitle = fragmentToolbarTitle;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static ViewToolbarFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewToolbarFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params during inflation, and attaching happens separately through
    // addView. That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_toolbar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewToolbarFragmentBinding bind(View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each lookup records its ID before searching, and a null result breaks out of this labelled
    // block. The lines after the block therefore run only on failure, with id naming the missing
    // view. For example, if the title is missing, id is R.id.fragmentToolbar_title when control
    // leaves the block.
    missingId: {
      id = R.id.fragmentToolbar;
      Toolbar fragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbar == null) {
        break missingId;
      }

      id = R.id.fragmentToolbar_back_button;
      ImageButton fragmentToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.fragmentToolbar_dismiss_button;
      ImageButton fragmentToolbarDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbarDismissButton == null) {
        break missingId;
      }

      id = R.id.fragmentToolbar_title;
      TextView fragmentToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentToolbarTitle == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a missing child is reported before a wrong
      // root type. A wrong root type then raises ClassCastException.
      AppBarLayout toolbarLayout = (AppBarLayout) rootView;

      return new ViewToolbarFragmentBinding((AppBarLayout) rootView, fragmentToolbar,
          fragmentToolbarBackButton, fragmentToolbarDismissButton, fragmentToolbarTitle,
          toolbarLayout);
    }
    // Turns the numeric ID into its package:type/entry name so the message identifies the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
