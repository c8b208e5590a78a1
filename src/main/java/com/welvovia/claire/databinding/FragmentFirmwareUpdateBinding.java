/*
 * Holds direct references to the views of the firmware update layout so callers avoid repeated id
 * lookups. inflate builds R.layout.fragment_firmware_update and passes the root to bind. bind
 * looks up the fifteen child views by id and hands them to the private constructor, and it is also
 * the entry point when the root view already exists. Every field is fixed at construction and
 * instances share no state. A layout lacking any of the expected ids makes bind throw rather than
 * return a partly filled object.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentFirmwareUpdateBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as the concrete
   * ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and every public view field below are set once, by bind, from views that bind has already
   * checked are present, so none is null on a constructed instance.
   */
  @NonNull
  public final TextView cardViewBody;

  @NonNull
  public final AppCompatButton cardViewCancelButton;

  @NonNull
  public final AppCompatButton cardViewConfirmButton;

  @NonNull
  public final ImageView cardViewImage;

  @NonNull
  public final FrameLayout cardViewLayout;

  @NonNull
  public final TextView cardViewTitle;

  @NonNull
  public final ImageView claireImageView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ProgressBar progressView;

  /**
   * The three step images are independent fields, each tied to its own id, so code that treats
   * them as a sequence has to list them itself.
   */
  @NonNull
  public final ImageView step1ImageView;

  @NonNull
  public final ImageView step2ImageView;

  @NonNull
  public final ImageView step3ImageView;

  @NonNull
  public final TextView subMessageTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to obtain an instance; it assigns its arguments unchecked and
   * relies on bind having rejected any missing view.
   */
  private FragmentFirmwareUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardViewBody, @NonNull AppCompatButton cardViewCancelButton,
      @NonNull AppCompatButton cardViewConfirmButton, @NonNull ImageView cardViewImage,
      @NonNull FrameLayout cardViewLayout, @NonNull TextView cardViewTitle,
      @NonNull ImageView claireImageView, @NonNull AppCompatButton continueButton,
      @NonNull TextView descriptionTextView, @NonNull ProgressBar progressView,
      @NonNull ImageView step1ImageView, @NonNull ImageView step2ImageView,
      @NonNull ImageView step3ImageView, @NonNull TextView subMessageTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardViewBody = cardViewBody;
    this.cardViewCancelButton = cardViewCancelButton;
    this.cardViewConfirmButton = cardViewConfirmButton;
    this.cardViewImage = cardViewImage;
    this.cardViewLayout = cardViewLayout;
    this.cardViewTitle = cardViewTitle;
    this.claireImageView = claireImageView;
    this.continueButton = continueButton;
    this.descriptionTextView = descriptionTextView;
    this.progressView = progressView;
    this.step1ImageView = step1ImageView;
    this.step2ImageView = step2ImageView;
    this.step3ImageView = step3ImageView;
    this.subMessageTextView = subMessageTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to resolve against
   * and the root is not attached anywhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because LayoutInflater.inflate with true returns
    // the parent instead of the new root and bind needs the root; passing parent still lets the
    // root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_firmware_update, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view whose subtree holds all fifteen ids; findChildViewById
   * searches below rootView rather than rootView itself, and rootView must be a ConstraintLayout
   * or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentFirmwareUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming exactly the
    // absent view. Lookups run in field order and stop at the first miss: if cardViewBody is found
    // but cardViewCancelButton is not, only the cancel button's id is reported, even if later
    // views are also absent.
    missingId: {
      id = R.id.cardViewBody;
      TextView cardViewBody = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBody == null) {
        break missingId;
      }

      id = R.id.cardViewCancelButton;
      AppCompatButton cardViewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCancelButton == null) {
        break missingId;
      }

      id = R.id.cardViewConfirmButton;
      AppCompatButton cardViewConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (cardViewConfirmButton == null) {
        break missingId;
      }

      id = R.id.cardViewImage;
      ImageView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      FrameLayout cardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.cardViewTitle;
      TextView cardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTitle == null) {
        break missingId;
      }

      id = R.id.claireImageView;
      ImageView claireImageView = ViewBindings.findChildViewById(rootView, id);
      if (claireImageView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.step1ImageView;
      ImageView step1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step1ImageView == null) {
        break missingId;
      }

      id = R.id.step2ImageView;
      ImageView step2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step2ImageView == null) {
        break missingId;
      }

      id = R.id.step3ImageView;
      ImageView step3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (step3ImageView == null) {
        break missingId;
      }

      id = R.id.subMessageTextView;
      TextView subMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (subMessageTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded, so every argument is non-null.
      return new FragmentFirmwareUpdateBinding((ConstraintLayout) rootView, cardViewBody,
          cardViewCancelButton, cardViewConfirmButton, cardViewImage, cardViewLayout, cardViewTitle,
          claireImageView, continueButton, descriptionTextView, progressView, step1ImageView,
          step2ImageView, step3ImageView, subMessageTextView, titleTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout and binding mismatch at bind time, not later at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
