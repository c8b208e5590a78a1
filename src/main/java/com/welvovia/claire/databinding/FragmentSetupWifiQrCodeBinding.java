/*
 * Collects the views of the fragment_setup_wifi_qr_code layout into final public fields for a
 * fragment to use. inflate inflates the layout and calls bind, which first casts the root to
 * CoordinatorLayout. bind then finds each remaining child by id in order and passes the toolbar
 * include to ViewToolbarFragmentBinding.bind. The first child not found ends binding with a
 * NullPointerException naming its id, so no partly filled instance is ever returned.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentSetupWifiQrCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView scanCodeMessage;

  @NonNull
  public final TextView scanCodeTitle;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ViewToolbarFragmentBinding toolbarSetupWifiQrCode;

  @NonNull
  public final ImageView view;

  private FragmentSetupWifiQrCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull ImageView imageView3,
      @NonNull ImageView qrCodeImageView, @NonNull TextView scanCodeMessage,
      @NonNull TextView scanCodeTitle, @NonNull TextView textView2,
      @NonNull ViewToolbarFragmentBinding toolbarSetupWifiQrCode, @NonNull ImageView view) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.imageView3 = imageView3;
    this.qrCodeImageView = qrCodeImageView;
    this.scanCodeMessage = scanCodeMessage;
    this.scanCodeTitle = scanCodeTitle;
    this.textView2 = textView2;
    this.toolbarSetupWifiQrCode = toolbarSetupWifiQrCode;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupWifiQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and attachToParent false, so nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupWifiQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root bind expects, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_setup_wifi_qr_code, parent, false);
    // ViewGroup.addView with one argument appends the root as parent's last child; parent must be
    // non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupWifiQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Unlike the other lookups, the root cast comes before any id is set. Because it cannot break
    // out of the block, id is always assigned on every path that reaches the code after the block.
    missingId: {
      // Throws ClassCastException, not the missing-view message, when the layout root is not a
      // CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.guideline_begin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.scanCodeMessage;
      TextView scanCodeMessage = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeMessage == null) {
        break missingId;
      }

      id = R.id.scanCodeTitle;
      TextView scanCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (scanCodeTitle == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolbarSetupWifiQrCode;
      View toolbarSetupWifiQrCode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetupWifiQrCode == null) {
        break missingId;
      }
      // Any exception from the include's own bind propagates from here, before the child with
      // R.id.view is looked up.
      ViewToolbarFragmentBinding binding_toolbarSetupWifiQrCode = ViewToolbarFragmentBinding.bind(toolbarSetupWifiQrCode);

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentSetupWifiQrCodeBinding((CoordinatorLayout) rootView, coordinatorLayout,
          guidelineBegin, guidelineEnd, imageView3, qrCodeImageView, scanCodeMessage, scanCodeTitle,
          textView2, binding_toolbarSetupWifiQrCode, view);
    }
    // For example, if guidelineBegin through textView2 are found but no child has
    // R.id.toolbarSetupWifiQrCode, that id is the one resolved into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
