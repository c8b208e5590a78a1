/*
 * Wraps view_mood_quality, inflated directly into a caller's parent, exposing an ImageButton and a
 * TextView. inflate fills the parent and binds it. bind finds both IDs in order and throws a
 * NullPointerException naming the first missing one.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class ViewMoodQualityBinding implements ViewBinding {
  /**
   * The same view the children were searched under: the parent from inflate or the argument to
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton moodButton;

  @NonNull
  public final TextView moodQualityTextView;

  private ViewMoodQualityBinding(@NonNull View rootView, @NonNull ImageButton moodButton,
      @NonNull TextView moodQualityTextView) {
    this.rootView = rootView;
    this.moodButton = moodButton;
    this.moodQualityTextView = moodQualityTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoodQualityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, the views are added to parent, so parent becomes the bound
    // root.
    inflater.inflate(R.layout.view_mood_quality, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMoodQualityBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      ImageButton moodButton = ViewBindings.findChildViewById(rootView, id = R.id.moodButton);
      if (moodButton == null) {
        break missingId;
      }

      // Reached only when moodButton was found; if both are missing, the message names moodButton.
      TextView moodQualityTextView = ViewBindings.findChildViewById(rootView, id = R.id.moodQualityTextView);
      if (moodQualityTextView == null) {
        break missingId;
      }

      return new ViewMoodQualityBinding(rootView, moodButton, moodQualityTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
