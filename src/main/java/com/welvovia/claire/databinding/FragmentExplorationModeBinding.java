/*
 * Holds typed references to thirty-three views found by ID in the fragment_exploration_mode
 * layout, so callers can reach them without repeated lookups. Either inflate overload creates the
 * layout from its resource and passes the root to bind, or a caller hands an already inflated root
 * straight to bind. bind looks up each view from that root, and only when every lookup succeeds
 * does it call the private constructor, which stores the views in final fields. If any view is
 * absent, bind throws a NullPointerException naming that view's resource, so it never returns a
 * half-filled binding.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances exist only through bind, because the constructor is private and bind is the only place
 * that calls it. Every field is final, so a binding keeps referring to the same view objects for
 * its whole life, even if one of them is later removed from the hierarchy.
 */
public final class FragmentExplorationModeBinding implements ViewBinding {
   /**
    * The layout's top-level view, exposed only through getRoot; bind casts the root it receives to
    * ConstraintLayout, so a root of another class fails there with ClassCastException.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * Declared as plain View, so any view class under this ID is accepted. The other fields are
    * typed to concrete widgets, and because findChildViewById is generic, an incompatible class
    * under their IDs fails at the assignment in bind with ClassCastException.
    */
   @NonNull
   public final View blurView;

   @NonNull
   public final TextView cardViewBody;

   @NonNull
   public final ImageView cardViewImage;

   @NonNull
   public final TextView cardViewTitle;

   @NonNull
   public final ImageButton dismissButton;

   @NonNull
   public final AppCompatButton dismissIntroductionButton;

   @NonNull
   public final Space endHiddenSpace;

   @NonNull
   public final Space endHiddenSpaceSnapShot;

   @NonNull
   public final Guideline guideline;

   @NonNull
   public final ImageButton infoButton;

   @NonNull
   public final CardView infoCardView;

   @NonNull
   public final AppCompatButton infoConfirmationButton;

   @NonNull
   public final TextView introductionLabelOne;

   @NonNull
   public final TextView introductionLabelTwo;

   @NonNull
   public final ConstraintLayout introductionView;

   @NonNull
   public final TextView lightModeLabel;

   @NonNull
   public final LinearLayout lightingButtonsContainer;

   @NonNull
   public final ProgressBar lightingProgressBar;

   /**
    * liveView and snapShotImageView use CircleImageView rather than a platform ImageView, so the
    * layout must keep that class under these two IDs or bind fails on the assignment.
    */
   @NonNull
   public final CircleImageView liveView;

   @NonNull
   public final ImageButton polarizedLightButton;

   @NonNull
   public final MaterialButton returnButton;

   @NonNull
   public final ImageButton snapShotDismissButton;

   @NonNull
   public final CircleImageView snapShotImageView;

   @NonNull
   public final ConstraintLayout snapShotView;

   @NonNull
   public final TextView snapshotDateTextView;

   @NonNull
   public final TextView snapshotTitleTextView;

   @NonNull
   public final Space startHiddenSpace;

   @NonNull
   public final Space startHiddenSpaceSnapShot;

   @NonNull
   public final TextView stepOneIndicator;

   @NonNull
   public final TextView stepTwoIndicator;

   @NonNull
   public final TextView titleTextView;

   @NonNull
   public final ImageButton uvLightButton;

   @NonNull
   public final ImageButton whiteLightButton;

   /**
    * Only stores references and checks nothing itself; it relies on bind having confirmed that
    * each argument is non-null before the call.
    */
   private FragmentExplorationModeBinding(@NonNull ConstraintLayout rootView, @NonNull View blurView,
       @NonNull TextView cardViewBody, @NonNull ImageView cardViewImage,
       @NonNull TextView cardViewTitle, @NonNull ImageButton dismissButton,
       @NonNull AppCompatButton dismissIntroductionButton, @NonNull Space endHiddenSpace,
       @NonNull Space endHiddenSpaceSnapShot, @NonNull Guideline guideline,
       @NonNull ImageButton infoButton, @NonNull CardView infoCardView,
       @NonNull AppCompatButton infoConfirmationButton, @NonNull TextView introductionLabelOne,
       @NonNull TextView introductionLabelTwo, @NonNull ConstraintLayout introductionView,
       @NonNull TextView lightModeLabel, @NonNull LinearLayout lightingButtonsContainer,
       @NonNull ProgressBar lightingProgressBar, @NonNull CircleImageView liveView,
       @NonNull ImageButton polarizedLightButton, @NonNull MaterialButton returnButton,
       @NonNull ImageButton snapShotDismissButton, @NonNull CircleImageView snapShotImageView,
       @NonNull ConstraintLayout snapShotView, @NonNull TextView snapshotDateTextView,
       @NonNull TextView snapshotTitleTextView, @NonNull Space startHiddenSpace,
       @NonNull Space startHiddenSpaceSnapShot, @NonNull TextView stepOneIndicator,
       @NonNull TextView stepTwoIndicator, @NonNull TextView titleTextView,
       @NonNull ImageButton uvLightButton, @NonNull ImageButton whiteLightButton) {
     this.rootView = rootView;
     this.blurView = blurView;
     this.cardViewBody = cardViewBody;
     this.cardViewImage = cardViewImage;
     this.cardViewTitle = cardViewTitle;
     this.dismissButton = dismissButton;
     this.dismissIntroductionButton = dismissIntroductionButton;
     this.endHiddenSpace = endHiddenSpace;
     this.endHiddenSpaceSnapShot = endHiddenSpaceSnapShot;
     this.guideline = guideline;
     this.infoButton = infoButton;
     this.infoCardView = infoCardView;
     this.infoConfirmationButton = infoConfirmationButton;
     this.introductionLabelOne = introductionLabelOne;
     this.introductionLabelTwo = introductionLabelTwo;
     this.introductionView = introductionView;
     this.lightModeLabel = lightModeLabel;
     this.lightingButtonsContainer = lightingButtonsContainer;
     this.lightingProgressBar = lightingProgressBar;
     this.liveView = liveView;
     this.polarizedLightButton = polarizedLightButton;
     this.returnButton = returnButton;
     this.snapShotDismissButton = snapShotDismissButton;
     this.snapShotImageView = snapShotImageView;
     this.snapShotView = snapShotView;
     this.snapshotDateTextView = snapshotDateTextView;
     this.snapshotTitleTextView = snapshotTitleTextView;
     this.startHiddenSpace = startHiddenSpace;
     this.startHiddenSpaceSnapShot = startHiddenSpaceSnapShot;
     this.stepOneIndicator = stepOneIndicator;
     this.stepTwoIndicator = stepTwoIndicator;
     this.titleTextView = titleTextView;
     this.uvLightButton = uvLightButton;
     this.whiteLightButton = whiteLightButton;
   }

   /**
    * Returns the same ConstraintLayout that bind received; through the inflate overloads, this is
    * the root created from the layout resource.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Same as inflate(inflater, null, false): with no parent, the root's layout attributes from the
    * XML are not resolved against a container, and the caller must attach the returned root
    * itself.
    */
   @NonNull
   public static FragmentExplorationModeBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null, because the root is added with
    * parent.addView; a null parent in that case throws NullPointerException after inflation has
    * already happened.
    */
   @NonNull
   public static FragmentExplorationModeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false here, so parent only supplies layout parameters. Attaching
     // separately makes the call return the layout's own root rather than the parent, which is the
     // view bind needs.
     View root = inflater.inflate(R.layout.fragment_exploration_mode, parent, false);
     if (attachToParent) {
       // addView appends the root as the parent's last child, using the layout parameters
       // generated during inflation.
       parent.addView(root);
     }
     // Binding runs after any attaching, so a missing view still throws even though the root may
     // already sit inside the parent.
     return bind(root);
   }

   /**
    * Accepts any root whose subtree holds all thirty-three IDs with compatible classes. Each
    * search starts from rootView through ViewBindings.findChildViewById, and the order of the
    * checks only decides which ID the error reports. For example, if both cardViewBody and
    * guideline are missing, the message names cardViewBody, because it is checked second and
    * guideline ninth.
    */
   @NonNull
   public static FragmentExplorationModeBinding bind(@NonNull View rootView) {
     // The first missing view records its ID and leaves the block to the error below.
     int id;
     // The labelled block lets each failed check jump past the constructor call to the shared
     // error code. id is definitely assigned on every path that reaches that code, because each
     // break comes right after an assignment to it.
     missingId: {
       View blurView = ViewBindings.findChildViewById(rootView, R.id.blurView);
       if (blurView == null) {
         id = R.id.blurView;
         break missingId;
       }

       TextView cardViewBody = ViewBindings.findChildViewById(rootView, R.id.cardViewBody);
       if (cardViewBody == null) {
         id = R.id.cardViewBody;
         break missingId;
       }

       ImageView cardViewImage = ViewBindings.findChildViewById(rootView, R.id.cardViewImage);
       if (cardViewImage == null) {
         id = R.id.cardViewImage;
         break missingId;
       }

       TextView cardViewTitle = ViewBindings.findChildViewById(rootView, R.id.cardViewTitle);
       if (cardViewTitle == null) {
         id = R.id.cardViewTitle;
         break missingId;
       }

       ImageButton dismissButton = ViewBindings.findChildViewById(rootView, R.id.dismissButton);
       if (dismissButton == null) {
         id = R.id.dismissButton;
         break missingId;
       }

       AppCompatButton dismissIntroductionButton = ViewBindings.findChildViewById(rootView, R.id.dismissIntroductionButton);
       if (dismissIntroductionButton == null) {
         id = R.id.dismissIntroductionButton;
         break missingId;
       }

       Space endHiddenSpace = ViewBindings.findChildViewById(rootView, R.id.endHiddenSpace);
       if (endHiddenSpace == null) {
         id = R.id.endHiddenSpace;
         break missingId;
       }

       Space endHiddenSpaceSnapShot = ViewBindings.findChildViewById(rootView, R.id.endHiddenSpaceSnapShot);
       if (endHiddenSpaceSnapShot == null) {
         id = R.id.endHiddenSpaceSnapShot;
         break missingId;
       }

       Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
       if (guideline == null) {
         id = R.id.guideline;
         break missingId;
       }

       ImageButton infoButton = ViewBindings.findChildViewById(rootView, R.id.infoButton);
       if (infoButton == null) {
         id = R.id.infoButton;
         break missingId;
       }

       CardView infoCardView = ViewBindings.findChildViewById(rootView, R.id.infoCardView);
       if (infoCardView == null) {
         id = R.id.infoCardView;
         break missingId;
       }

       AppCompatButton infoConfirmationButton = ViewBindings.findChildViewById(rootView, R.id.infoConfirmationButton);
       if (infoConfirmationButton == null) {
         id = R.id.infoConfirmationButton;
         break missingId;
       }

       TextView introductionLabelOne = ViewBindings.findChildViewById(rootView, R.id.introductionLabelOne);
       if (introductionLabelOne == null) {
         id = R.id.introductionLabelOne;
         break missingId;
       }

       TextView introductionLabelTwo = ViewBindings.findChildViewById(rootView, R.id.introductionLabelTwo);
       if (introductionLabelTwo == null) {
         id = R.id.introductionLabelTwo;
         break missingId;
       }

       ConstraintLayout introductionView = ViewBindings.findChildViewById(rootView, R.id.introductionView);
       if (introductionView == null) {
         id = R.id.introductionView;
         break missingId;
       }

       TextView lightModeLabel = ViewBindings.findChildViewById(rootView, R.id.lightModeLabel);
       if (lightModeLabel == null) {
         id = R.id.lightModeLabel;
         break missingId;
       }

       LinearLayout lightingButtonsContainer = ViewBindings.findChildViewById(rootView, R.id.lightingButtonsContainer);
       if (lightingButtonsContainer == null) {
         id = R.id.lightingButtonsContainer;
         break missingId;
       }

       ProgressBar lightingProgressBar = ViewBindings.findChildViewById(rootView, R.id.lightingProgressBar);
       if (lightingProgressBar == null) {
         id = R.id.lightingProgressBar;
         break missingId;
       }

       CircleImageView liveView = ViewBindings.findChildViewById(rootView, R.id.liveView);
       if (liveView == null) {
         id = R.id.liveView;
         break missingId;
       }

       ImageButton polarizedLightButton = ViewBindings.findChildViewById(rootView, R.id.polarizedLightButton);
       if (polarizedLightButton == null) {
         id = R.id.polarizedLightButton;
         break missingId;
       }

       MaterialButton returnButton = ViewBindings.findChildViewById(rootView, R.id.returnButton);
       if (returnButton == null) {
         id = R.id.returnButton;
         break missingId;
       }

       ImageButton snapShotDismissButton = ViewBindings.findChildViewById(rootView, R.id.snapShotDismissButton);
       if (snapShotDismissButton == null) {
         id = R.id.snapShotDismissButton;
         break missingId;
       }

       CircleImageView snapShotImageView = ViewBindings.findChildViewById(rootView, R.id.snapShotImageView);
       if (snapShotImageView == null) {
         id = R.id.snapShotImageView;
         break missingId;
       }

       ConstraintLayout snapShotView = ViewBindings.findChildViewById(rootView, R.id.snapShotView);
       if (snapShotView == null) {
         id = R.id.snapShotView;
         break missingId;
       }

       TextView snapshotDateTextView = ViewBindings.findChildViewById(rootView, R.id.snapshotDateTextView);
       if (snapshotDateTextView == null) {
         id = R.id.snapshotDateTextView;
         break missingId;
       }

       TextView snapshotTitleTextView = ViewBindings.findChildViewById(rootView, R.id.snapshotTitleTextView);
       if (snapshotTitleTextView == null) {
         id = R.id.snapshotTitleTextView;
         break missingId;
       }

       Space startHiddenSpace = ViewBindings.findChildViewById(rootView, R.id.startHiddenSpace);
       if (startHiddenSpace == null) {
         id = R.id.startHiddenSpace;
         break missingId;
       }

       Space startHiddenSpaceSnapShot = ViewBindings.findChildViewById(rootView, R.id.startHiddenSpaceSnapShot);
       if (startHiddenSpaceSnapShot == null) {
         id = R.id.startHiddenSpaceSnapShot;
         break missingId;
       }

       TextView stepOneIndicator = ViewBindings.findChildViewById(rootView, R.id.stepOneIndicator);
       if (stepOneIndicator == null) {
         id = R.id.stepOneIndicator;
         break missingId;
       }

       TextView stepTwoIndicator = ViewBindings.findChildViewById(rootView, R.id.stepTwoIndicator);
       if (stepTwoIndicator == null) {
         id = R.id.stepTwoIndicator;
         break missingId;
       }

       TextView titleTextView = ViewBindings.findChildViewById(rootView, R.id.titleTextView);
       if (titleTextView == null) {
         id = R.id.titleTextView;
         break missingId;
       }

       ImageButton uvLightButton = ViewBindings.findChildViewById(rootView, R.id.uvLightButton);
       if (uvLightButton == null) {
         id = R.id.uvLightButton;
         break missingId;
       }

       // This is the last lookup; once it passes, every local declared above in this block is
       // non-null.
       ImageButton whiteLightButton = ViewBindings.findChildViewById(rootView, R.id.whiteLightButton);
       if (whiteLightButton == null) {
         id = R.id.whiteLightButton;
         break missingId;
       }

       // Reached only when every check has passed. The cast to ConstraintLayout comes after all
       // the lookups, so a root of the wrong class is reported with ClassCastException only when
       // all the child IDs were found.
       return new FragmentExplorationModeBinding((ConstraintLayout) rootView, blurView, cardViewBody,
           cardViewImage, cardViewTitle, dismissButton, dismissIntroductionButton, endHiddenSpace,
           endHiddenSpaceSnapShot, guideline, infoButton, infoCardView, infoConfirmationButton,
           introductionLabelOne, introductionLabelTwo, introductionView, lightModeLabel,
           lightingButtonsContainer, lightingProgressBar, liveView, polarizedLightButton,
           returnButton, snapShotDismissButton, snapShotImageView, snapShotView,
           snapshotDateTextView, snapshotTitleTextView, startHiddenSpace, startHiddenSpaceSnapShot,
           stepOneIndicator, stepTwoIndicator, titleTextView, uvLightButton, whiteLightButton);
     }
     // getResourceName turns the integer ID into its package:type/entry name, so the message shows
     // which view was missing rather than a raw number.
     String missingId = rootView.getResources().getResourceName(id);
     // Nothing in bind catches this, so the caller gets the exception instead of a binding with a
     // missing field.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
