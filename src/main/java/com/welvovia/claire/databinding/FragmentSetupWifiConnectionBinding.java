/*
 * Binds the views of the fragment_setup_wifi_connection layout into one object whose public fields
 * a fragment reads instead of searching the view tree. The inflate overloads inflate that layout
 * and delegate to bind, which does all the work. bind looks each child up by id in declaration
 * order and wraps the toolbar and hint-box includes in their own binding classes. It reuses the
 * root itself as coordinatorLayout and stops at the first absent child with a NullPointerException
 * naming that id. The two Group fields come from ConstraintLayout, where setting a Group's
 * visibility applies it to every view the Group references.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSetupWifiConnectionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View backgroundWifiView;

  @NonNull
  public final Button continueToQrCodeButton;

  /**
   * Not a separate child: bind fills it with the root, so it is the same object as rootView, just
   * exposed publicly.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout, but they are bound like any
   * other child, and a missing one fails bind just the same.
   */
  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final TextView invalidNetworkTextView;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final TextInputLayout passwordTextLayout;

  @NonNull
  public final TextView setupWifiConnectionPleaseConnectTextView;

  @NonNull
  public final TextView setupWifiConnectionSubtitleTextView;

  @NonNull
  public final View spaceSetupWifi;

  @NonNull
  public final TextView ssidTextView;

  /**
   * Binding of an included toolbar layout, built by ViewToolbarFragmentBinding.bind from the child
   * with R.id.toolbarSetupWifiConnection.
   */
  @NonNull
  public final ViewToolbarFragmentBinding toolbarSetupWifiConnection;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of each view it references.
   */
  @NonNull
  public final Group wifiAvailableGroup;

  /**
   * Included hint box, found by id like the toolbar and then wrapped through
   * HintBoxDownLeftBinding.bind.
   */
  @NonNull
  public final HintBoxDownLeftBinding wifiConnectHintBox;

  @NonNull
  public final ImageView wifiSymbolImageView;

  @NonNull
  public final Group wifiUnavailableGroup;

  private FragmentSetupWifiConnectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View backgroundWifiView, @NonNull Button continueToQrCodeButton,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull Guideline guidelineBegin,
      @NonNull Guideline guidelineEnd, @NonNull TextView invalidNetworkTextView,
      @NonNull TextInputEditText passwordText, @NonNull TextInputLayout passwordTextLayout,
      @NonNull TextView setupWifiConnectionPleaseConnectTextView,
      @NonNull TextView setupWifiConnectionSubtitleTextView, @NonNull View spaceSetupWifi,
      @NonNull TextView ssidTextView,
      @NonNull ViewToolbarFragmentBinding toolbarSetupWifiConnection,
      @NonNull Group wifiAvailableGroup, @NonNull HintBoxDownLeftBinding wifiConnectHintBox,
      @NonNull ImageView wifiSymbolImageView, @NonNull Group wifiUnavailableGroup) {
    this.rootView = rootView;
    this.backgroundWifiView = backgroundWifiView;
    this.continueToQrCodeButton = continueToQrCodeButton;
    this.coordinatorLayout = coordinatorLayout;
    this.guidelineBegin = guidelineBegin;
    this.guidelineEnd = guidelineEnd;
    this.invalidNetworkTextView = invalidNetworkTextView;
    this.passwordText = passwordText;
    this.passwordTextLayout = passwordTextLayout;
    this.setupWifiConnectionPleaseConnectTextView = setupWifiConnectionPleaseConnectTextView;
    this.setupWifiConnectionSubtitleTextView = setupWifiConnectionSubtitleTextView;
    this.spaceSetupWifi = spaceSetupWifi;
    this.ssidTextView = ssidTextView;
    this.toolbarSetupWifiConnection = toolbarSetupWifiConnection;
    this.wifiAvailableGroup = wifiAvailableGroup;
    this.wifiConnectHintBox = wifiConnectHintBox;
    this.wifiSymbolImageView = wifiSymbolImageView;
    this.wifiUnavailableGroup = wifiUnavailableGroup;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupWifiConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root's layout params from
    // the XML get no parent to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupWifiConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the inflated root itself rather
    // than parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_setup_wifi_connection, parent, false);
    // Attaching by hand keeps root as the value passed to bind; a null parent with attachToParent
    // true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupWifiConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives one shared failure exit. Each lookup assigns id before searching, so
    // a break leaves id at the missing view. The success path returns inside the block, so the
    // throw below is reached only after a break.
    missingId: {
      id = R.id.backgroundWifiView;
      View backgroundWifiView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWifiView == null) {
        break missingId;
      }

      id = R.id.continueToQrCodeButton;
      Button continueToQrCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (continueToQrCodeButton == null) {
        break missingId;
      }

      // The root doubles as coordinatorLayout and is cast without an id lookup, so id is not
      // changed. A root of another type throws ClassCastException here instead of producing the
      // missing-view message.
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

      id = R.id.invalidNetworkTextView;
      TextView invalidNetworkTextView = ViewBindings.findChildViewById(rootView, id);
      if (invalidNetworkTextView == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.passwordTextLayout;
      TextInputLayout passwordTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextLayout == null) {
        break missingId;
      }

      id = R.id.setupWifiConnectionPleaseConnectTextView;
      TextView setupWifiConnectionPleaseConnectTextView = ViewBindings.findChildViewById(rootView, id);
      if (setupWifiConnectionPleaseConnectTextView == null) {
        break missingId;
      }

      id = R.id.setupWifiConnectionSubtitleTextView;
      TextView setupWifiConnectionSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (setupWifiConnectionSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.spaceSetupWifi;
      View spaceSetupWifi = ViewBindings.findChildViewById(rootView, id);
      if (spaceSetupWifi == null) {
        break missingId;
      }

      id = R.id.ssidTextView;
      TextView ssidTextView = ViewBindings.findChildViewById(rootView, id);
      if (ssidTextView == null) {
        break missingId;
      }

      id = R.id.toolbarSetupWifiConnection;
      View toolbarSetupWifiConnection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetupWifiConnection == null) {
        break missingId;
      }
      // The include's view reaches its own binding class only after the null check, so
      // ViewToolbarFragmentBinding.bind never receives null from here.
      ViewToolbarFragmentBinding binding_toolbarSetupWifiConnection = ViewToolbarFragmentBinding.bind(toolbarSetupWifiConnection);

      id = R.id.wifiAvailableGroup;
      Group wifiAvailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (wifiAvailableGroup == null) {
        break missingId;
      }

      id = R.id.wifiConnectHintBox;
      View wifiConnectHintBox = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnectHintBox == null) {
        break missingId;
      }
      HintBoxDownLeftBinding binding_wifiConnectHintBox = HintBoxDownLeftBinding.bind(wifiConnectHintBox);

      id = R.id.wifiSymbolImageView;
      ImageView wifiSymbolImageView = ViewBindings.findChildViewById(rootView, id);
      if (wifiSymbolImageView == null) {
        break missingId;
      }

      id = R.id.wifiUnavailableGroup;
      Group wifiUnavailableGroup = ViewBindings.findChildViewById(rootView, id);
      if (wifiUnavailableGroup == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments found by id are non-null;
      // rootView is cast again for the private constructor.
      return new FragmentSetupWifiConnectionBinding((CoordinatorLayout) rootView, backgroundWifiView,
          continueToQrCodeButton, coordinatorLayout, guidelineBegin, guidelineEnd,
          invalidNetworkTextView, passwordText, passwordTextLayout,
          setupWifiConnectionPleaseConnectTextView, setupWifiConnectionSubtitleTextView,
          spaceSetupWifi, ssidTextView, binding_toolbarSetupWifiConnection, wifiAvailableGroup,
          binding_wifiConnectHintBox, wifiSymbolImageView, wifiUnavailableGroup);
    }
    // For example, if every lookup up to ssidTextView succeeds but the toolbar include is absent,
    // id holds R.id.toolbarSetupWifiConnection. The message is then built from its resource name,
    // of the form package:id/toolbarSetupWifiConnection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
