/*
 * Wraps the view_comparisons layout so callers get its RecyclerView as a typed field instead of
 * looking it up themselves. inflate adds the layout's views into a caller-given parent, then bind
 * searches that parent for the RecyclerView and throws a NullPointerException naming the ID if it
 * is absent.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewComparisonsBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind; the binding never creates a
   * root of its own.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView comparisonRecyclerView;

  private ViewComparisonsBinding(@NonNull View rootView,
      @NonNull RecyclerView comparisonRecyclerView) {
    this.rootView = rootView;
    this.comparisonRecyclerView = comparisonRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComparisonsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the inflated views straight
    // into parent, so parent itself is the root handed to bind.
    inflater.inflate(R.layout.view_comparisons, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewComparisonsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      RecyclerView comparisonRecyclerView = ViewBindings.findChildViewById(rootView, id = R.id.comparisonRecyclerView);
      if (comparisonRecyclerView == null) {
        break missingId;
      }

      return new ViewComparisonsBinding(rootView, comparisonRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
