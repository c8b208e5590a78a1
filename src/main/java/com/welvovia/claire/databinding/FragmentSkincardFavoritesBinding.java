/*
 * Binds the views of the fragment_skincard_favorites layout to final fields, along the same
 * inflate-then-bind path: inflate builds the tree, then bind looks each child up by id in order. A
 * missing child aborts with its resource name. The view with id toolbar_include is not stored as a
 * plain view but wrapped in its own ViewToolbarFragmentBinding, so callers reach its children
 * through toolbarInclude.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentSkincardFavoritesBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element has to be one or
   * construction fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView favoritesRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatButton saveButton;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView subTitle;

  /**
   * Nested binding built by ViewToolbarFragmentBinding.bind from the toolbar_include view. It is
   * created only after the five plain lookups have succeeded.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarInclude;

  private FragmentSkincardFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView favoritesRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull AppCompatButton saveButton, @NonNull TextView sectionTitle,
      @NonNull TextView subTitle, @NonNull ViewToolbarFragmentBinding toolbarInclude) {
    this.rootView = rootView;
    this.favoritesRecyclerView = favoritesRecyclerView;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.sectionTitle = sectionTitle;
    this.subTitle = subTitle;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSkincardFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so bind receives the layout's own root rather than the parent, then adds
   * that root to parent itself when asked; parent still supplies the root's layout params.
   */
  @NonNull
  public static FragmentSkincardFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_skincard_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSkincardFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.favoritesRecyclerView;
      RecyclerView favoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Looked up as a plain View, because only its id is checked here. A null at this point
      // reports toolbar_include itself, and its typed children are resolved by the nested bind
      // below.
      id = R.id.toolbar_include;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      ViewToolbarFragmentBinding binding_toolbarInclude = ViewToolbarFragmentBinding.bind(toolbarInclude);

      // The cast to CoordinatorLayout happens only after all lookups, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-view message.
      return new FragmentSkincardFavoritesBinding((CoordinatorLayout) rootView,
          favoritesRecyclerView, progressBar, saveButton, sectionTitle, subTitle,
          binding_toolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
