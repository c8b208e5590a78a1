/*
 * Binds the fragment_fallback layout. inflate creates the layout, and bind collects an ImageView,
 * a ProgressBar and an AppCompatButton, plus two included sections that it wraps in their own
 * bindings, HintBoxBinding and ViewToolbarFragmentBinding. Every lookup must succeed before the
 * private constructor runs, and the first missing ID ends bind with a NullPointerException that
 * names it. Views inside the included sections are reached through the hintBox and toolbarFallback
 * bindings, not through fields of this class.
 */
package com.welvovia.claire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welvovia.claire.R;

public final class FragmentFallbackBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView claireLogoImageView;

   @NonNull
   public final ProgressBar fallbackProgressBar;

   /**
    * Holds the object that HintBoxBinding.bind built from the view under R.id.hintBox, not that
    * view itself.
    */
   @NonNull
   public final HintBoxBinding hintBox;

   @NonNull
   public final AppCompatButton startButton;

   @NonNull
   public final ViewToolbarFragmentBinding toolbarFallback;

   private FragmentFallbackBinding(@NonNull ConstraintLayout rootView,
       @NonNull ImageView claireLogoImageView, @NonNull ProgressBar fallbackProgressBar,
       @NonNull HintBoxBinding hintBox, @NonNull AppCompatButton startButton,
       @NonNull ViewToolbarFragmentBinding toolbarFallback) {
     this.rootView = rootView;
     this.claireLogoImageView = claireLogoImageView;
     this.fallbackProgressBar = fallbackProgressBar;
     this.hintBox = hintBox;
     this.startButton = startButton;
     this.toolbarFallback = toolbarFallback;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static FragmentFallbackBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentFallbackBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // As in the other bindings, attachToRoot is false, so the returned view is this layout's
     // root. Attaching to parent happens separately afterwards, and parent must then be non-null.
     View root = inflater.inflate(R.layout.fragment_fallback, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static FragmentFallbackBinding bind(@NonNull View rootView) {
     // The first missing view records its ID and leaves the block to the error below.
     int id;
     missingId: {
       ImageView claireLogoImageView = ViewBindings.findChildViewById(rootView, R.id.claireLogoImageView);
       if (claireLogoImageView == null) {
         id = R.id.claireLogoImageView;
         break missingId;
       }

       ProgressBar fallbackProgressBar = ViewBindings.findChildViewById(rootView, R.id.fallbackProgressBar);
       if (fallbackProgressBar == null) {
         id = R.id.fallbackProgressBar;
         break missingId;
       }

       View hintBox = ViewBindings.findChildViewById(rootView, R.id.hintBox);
       if (hintBox == null) {
         id = R.id.hintBox;
         break missingId;
       }
       // The included view is bound at once, before startButton is looked up. Anything
       // HintBoxBinding.bind throws leaves this method directly, without going through the
       // missingId error path.
       HintBoxBinding binding_hintBox = HintBoxBinding.bind(hintBox);

       AppCompatButton startButton = ViewBindings.findChildViewById(rootView, R.id.startButton);
       if (startButton == null) {
         id = R.id.startButton;
         break missingId;
       }

       View toolbarFallback = ViewBindings.findChildViewById(rootView, R.id.toolbarFallback);
       if (toolbarFallback == null) {
         id = R.id.toolbarFallback;
         break missingId;
       }
       // The same nested step for the toolbar section, applied to the view found under
       // R.id.toolbarFallback in this root.
       ViewToolbarFragmentBinding binding_toolbarFallback = ViewToolbarFragmentBinding.bind(toolbarFallback);

       // The constructor receives the nested binding objects, not the raw included views.
       return new FragmentFallbackBinding((ConstraintLayout) rootView, claireLogoImageView,
           fallbackProgressBar, binding_hintBox, startButton, binding_toolbarFallback);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
