package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

/**
 * Typed references for drawer_main. The profile image section is held as its own nested binding,
 * not as a plain View.
 */
public final class DrawerMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button aboutButtonMenu;

  @NonNull
  public final Button achievementsButtonMenu;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final Button contactUsButtonMenu;

  @NonNull
  public final Button faqButtonMenu;

  @NonNull
  public final ImageView firmwareUpdateBadgeImageView;

  @NonNull
  public final Button firmwareUpdateButtonMenu;

  @NonNull
  public final LinearLayout firmwareUpdateLayout;

  @NonNull
  public final Guideline guidelineBegin;

  @NonNull
  public final Button legalNoticeButtonMenu;

  @NonNull
  public final Button privacyButtonMenu;

  @NonNull
  public final ViewProfileImageBinding profileImageLayout;

  @NonNull
  public final Button settingsButtonMenu;

  @NonNull
  public final Button termsButtonMenu;

  private DrawerMainBinding(@NonNull ScrollView rootView, @NonNull Button aboutButtonMenu,
      @NonNull Button achievementsButtonMenu, @NonNull LinearLayout buttonContainer,
      @NonNull Button contactUsButtonMenu, @NonNull Button faqButtonMenu,
      @NonNull ImageView firmwareUpdateBadgeImageView, @NonNull Button firmwareUpdateButtonMenu,
      @NonNull LinearLayout firmwareUpdateLayout, @NonNull Guideline guidelineBegin,
      @NonNull Button legalNoticeButtonMenu, @NonNull Button privacyButtonMenu,
      @NonNull ViewProfileImageBinding profileImageLayout, @NonNull Button settingsButtonMenu,
      @NonNull Button termsButtonMenu) {
    this.rootView = rootView;
    this.aboutButtonMenu = aboutButtonMenu;
    this.achievementsButtonMenu = achievementsButtonMenu;
    this.buttonContainer = buttonContainer;
    this.contactUsButtonMenu = contactUsButtonMenu;
    this.faqButtonMenu = faqButtonMenu;
    this.firmwareUpdateBadgeImageView = firmwareUpdateBadgeImageView;
    this.firmwareUpdateButtonMenu = firmwareUpdateButtonMenu;
    this.firmwareUpdateLayout = firmwareUpdateLayout;
    this.guidelineBegin = guidelineBegin;
    this.legalNoticeButtonMenu = legalNoticeButtonMenu;
    this.privacyButtonMenu = privacyButtonMenu;
    this.profileImageLayout = profileImageLayout;
    this.settingsButtonMenu = settingsButtonMenu;
    this.termsButtonMenu = termsButtonMenu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static DrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerMainBinding bind(@NonNull View rootView) {
    // Checks required children in order. The first one missing ends the search and is named in the
    // thrown exception.
    int id;
    missingId: {
      id = R.id.aboutButtonMenu;
      Button aboutButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (aboutButtonMenu == null) {
        break missingId;
      }

      id = R.id.achievementsButtonMenu;
      Button achievementsButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (achievementsButtonMenu == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.contactUsButtonMenu;
      Button contactUsButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButtonMenu == null) {
        break missingId;
      }

      id = R.id.faqButtonMenu;
      Button faqButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (faqButtonMenu == null) {
        break missingId;
      }

      id = R.id.firmwareUpdateBadgeImageView;
      ImageView firmwareUpdateBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateBadgeImageView == null) {
        break missingId;
      }

      id = R.id.firmwareUpdateButtonMenu;
      Button firmwareUpdateButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateButtonMenu == null) {
        break missingId;
      }

      id = R.id.firmwareUpdateLayout;
      LinearLayout firmwareUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (firmwareUpdateLayout == null) {
        break missingId;
      }

      // The resource ID is guideline_begin while the field is guidelineBegin. This lookup follows
      // the ID in the layout, not the field name.
      id = R.id.guideline_begin;
      Guideline guidelineBegin = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBegin == null) {
        break missingId;
      }

      id = R.id.legalNoticeButtonMenu;
      Button legalNoticeButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (legalNoticeButtonMenu == null) {
        break missingId;
      }

      id = R.id.privacyButtonMenu;
      Button privacyButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (privacyButtonMenu == null) {
        break missingId;
      }

      id = R.id.profile_image_layout;
      // The included layout is found as a plain View first. That way its absence goes through the
      // same missing-ID report as the other views.
      View profileImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileImageLayout == null) {
        break missingId;
      }
      // Wraps the found view in its own binding. Any exception thrown here leaves bind before the
      // settings and terms buttons are checked.
      ViewProfileImageBinding binding_profileImageLayout = ViewProfileImageBinding.bind(profileImageLayout);

      id = R.id.settingsButtonMenu;
      Button settingsButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (settingsButtonMenu == null) {
        break missingId;
      }

      id = R.id.termsButtonMenu;
      Button termsButtonMenu = ViewBindings.findChildViewById(rootView, id);
      if (termsButtonMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView. profileImageLayout receives the
      // nested binding, not the found View.
      return new DrawerMainBinding((ScrollView) rootView, aboutButtonMenu, achievementsButtonMenu,
          buttonContainer, contactUsButtonMenu, faqButtonMenu, firmwareUpdateBadgeImageView,
          firmwareUpdateButtonMenu, firmwareUpdateLayout, guidelineBegin, legalNoticeButtonMenu,
          privacyButtonMenu, binding_profileImageLayout, settingsButtonMenu, termsButtonMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
