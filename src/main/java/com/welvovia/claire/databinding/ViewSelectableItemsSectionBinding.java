/*
 * Gives typed access to the view_selectable_items_section layout: a title, an edit button, a
 * separator, a linear container and a RecyclerView. inflate does not create a separate root. It
 * puts the layout's children straight into the caller's parent and then binds that parent, so the
 * parent becomes the binding's root. bind fetches the five children in a fixed order and throws on
 * the first one that is absent.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewSelectableItemsSectionBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sectionContainerView;

  @NonNull
  public final View separatorView;

  @NonNull
  public final TextView titleTextView;

  private ViewSelectableItemsSectionBinding(@NonNull View rootView,
      @NonNull AppCompatButton editButton, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout sectionContainerView, @NonNull View separatorView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.recyclerView = recyclerView;
    this.sectionContainerView = sectionContainerView;
    this.separatorView = separatorView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectableItemsSectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not block null at runtime. This check fails early, naming the argument,
    // rather than failing later inside the inflater or in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, so its
    // result is not needed.
    inflater.inflate(R.layout.view_selectable_items_section, parent);
    // Lookups then search under parent, where the views just added now live.
    return bind(parent);
  }

  @NonNull
  public static ViewSelectableItemsSectionBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.editButton;
      AppCompatButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionContainerView;
      LinearLayout sectionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainerView == null) {
        break missingId;
      }

      id = R.id.separatorView;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // No cast is applied, so any View can serve as the root here.
      return new ViewSelectableItemsSectionBinding(rootView, editButton, recyclerView,
          sectionContainerView, separatorView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
